/*
 * Robolectric tests of the gallery flow: the grid shows every picture with its title, a tapped
 * cell starts ImageViewerActivity with its position, and the viewer pages over all pictures and
 * finishes on Up. Grid checks go through StartApp.showPictures, so ImageLoader's background loads
 * have arrived before asserting.
 */
package com.app.vs.software.govindraju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vs.software.govindraju.util.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * JUnit builds a new instance per test, so each test runs against a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void galleryShowsEachPictureWithItsTitleInTwoColumns() throws Exception {
        ViewGroup grid = StartApp.showPictures(activity);
        assertEquals(2, ((GridView) grid).getNumColumns());
        assertEquals(Constants.IMAGES.length, grid.getChildCount());
        for (int k = 0; k < grid.getChildCount(); k++) {
            View cell = grid.getChildAt(k);
            // Child k is taken to be position k, which holds while the grid is unscrolled.
            assertEquals(Constants.image_titles[k], ((TextView) cell.findViewById(R.id.title)).getText().toString());
            ImageView img = cell.findViewById(R.id.img);
            assertEquals(img.getMeasuredWidth(), img.getMeasuredHeight());
            // The shown bitmap must be one that ImageLoader holds in memory for this cell's URI,
            // so each cell got its own picture through the loader.
            assertTrue(MemoryCacheUtils.findCachedBitmapsForImageUri(Constants.IMAGES[k], ImageLoader.getInstance().getMemoryCache())
                    .contains(((BitmapDrawable) img.getDrawable()).getBitmap()));
        }
    }

    @Test
    public void tappedCellStartsViewerAtItsPosition() throws Exception {
        StartApp.showPictures(activity).getChildAt(3).findViewById(R.id.img).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of passing as some position.
        assertEquals(3, started.getIntExtra("position", -1));
    }

    @Test
    public void viewerOpensAtPositionWithAllPicturesAndUpFinishesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("position", 2);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Constants.image_ids.length, pager.getAdapter().getCount());
        for (int i = 0; i < pager.getChildCount(); i++) { // each page laid out shows the picture of its position
            ImageView page = (ImageView) pager.getChildAt(i);
            // Pages lie side by side, each one pager width wide, so left divided by width is the
            // page's position: at width 480, a page at left 960 gives position 2.
            assertEquals((int) Constants.image_ids[page.getLeft() / pager.getWidth()], shadowOf(page.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Gallery", viewer.getActionBar().getTitle());
        assertTrue((viewer.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem reports whether the activity handled the Up item, and handling it must
        // also finish the viewer.
        assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }
}
