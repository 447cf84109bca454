/*
 * Opens a full-screen pager over every image id in Constants and starts it on the page passed in
 * the "position" extra. It closes when the action bar's up button is pressed.
 */
package com.app.vs.software.govindraju;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.app.vs.software.govindraju.adpater.FullScreenImageAdapter;
import com.app.vs.software.govindraju.util.Constants;

import java.util.Arrays;
import java.util.List;

public class ImageViewerActivity extends AppCompatActivity{

	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewer);

		viewPager = findViewById(R.id.pager);

        // Arrays.asList gives a fixed-size list backed by the constants array rather than a copy.
        List<Integer> imageIDList = Arrays.asList(Constants.image_ids);
		
		Intent i = getIntent();
		// Defaults to the first page when started without the extra.
		int position = i.getIntExtra("position", 0);
		
		adapter = new FullScreenImageAdapter(ImageViewerActivity.this, imageIDList, this);
		
		// The adapter must be set before setCurrentItem, because ViewPager ignores the selection
		// while it has no pages.
		viewPager.setAdapter(adapter);
		
		// displaying selected image first
		viewPager.setCurrentItem(position);

		// enabling the action bar up button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.gallery));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up finishes this activity, which uncovers the screen that started it.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
