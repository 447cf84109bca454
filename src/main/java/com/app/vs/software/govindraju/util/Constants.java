package com.app.vs.software.govindraju.util;

import com.app.vs.software.govindraju.R;

public class Constants {

    public static final Integer[] image_ids = {
            R.drawable.image_1, R.drawable.image_2, R.drawable.image_3, R.drawable.image_4
    };

    public static final String[] image_titles = {"Picture 1", "Picture 2", "Picture 3", "Picture 4"};

    // the URIs that ImageLoader shows, one per entry of image_ids
    public static final String[] IMAGES = new String[image_ids.length];

    static {
        for (int i = 0; i < image_ids.length; i++) {
            // Each URI ends in the resource ID as decimal text.
            IMAGES[i] = "drawable://" + image_ids[i];
        }
    }
}
