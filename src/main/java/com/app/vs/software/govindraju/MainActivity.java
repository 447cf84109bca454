/*
 * Fills the whole content view with a GalleryFragment, adding it only on a fresh start, since a
 * recreated activity restores its fragment.
 */
package com.app.vs.software.govindraju;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new GalleryFragment()).commit();
        }
    }
}
