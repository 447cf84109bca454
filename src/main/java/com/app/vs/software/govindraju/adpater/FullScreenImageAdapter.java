/*
 * Feeds a ViewPager one ImageView per drawable resource ID in the list, built from the given
 * context. instantiateItem creates and attaches the view for a position and returns that same view
 * as the page key. This is why isViewFromObject compares identity, and why destroyItem can cast
 * the key back to a View to detach it.
 */
package com.app.vs.software.govindraju.adpater;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {

    private List<Integer> imageIDList;
    private Context context;

    public FullScreenImageAdapter(Activity activity, List<Integer> imageIDList, Context context) {
        this.imageIDList = imageIDList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIDList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageIDList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
