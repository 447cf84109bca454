package com.app.vs.software.govindraju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.vs.software.govindraju.util.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, the Android host here: the README's start command runs it with -Dtest=StartApp.
 * It launches MainActivity, waits for the gallery's pictures, draws the window to target/gallery.png and prints its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        showPictures(activity);
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels at the window's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Relative to the working directory, and FileOutputStream throws if target/ does not
        // exist.
        File png = new File("target/gallery.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }

    // ImageLoader decodes on its own threads and posts each picture to the main looper
    static ViewGroup showPictures(Activity activity) throws InterruptedException {
        ViewGroup grid = activity.findViewById(R.id.imagegallery);
        // At most 200 rounds of 50 ms, about 10 s, then it returns anyway and callers' assertions
        // decide.
        for (int i = 0; i < 200 && loading(grid); i++) {
            Thread.sleep(50);
            // Runs the posted display tasks, and without this, decoded pictures never reach the
            // views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }

    private static boolean loading(ViewGroup grid) {
        // Still loading while cells are missing or any cell has a pending URI.
        boolean loading = grid.getChildCount() < Constants.IMAGES.length;
        for (int k = 0; k < grid.getChildCount(); k++) {
            loading |= ImageLoader.getInstance().getLoadingUriForView((ImageView) grid.getChildAt(k).findViewById(R.id.img)) != null;
        }
        return loading;
    }
}
