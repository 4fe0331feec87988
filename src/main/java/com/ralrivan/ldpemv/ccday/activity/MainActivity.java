/*
 * Each tab tap builds a fresh fragment and replaces whatever is in container, with no back stack,
 * so Back leaves the activity.
 */
package com.ralrivan.ldpemv.ccday.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrivan.ldpemv.ccday.fragment.HomeFragment;
import com.ralrivan.ldpemv.ccday.fragment.IconFragment;
import com.ralrivan.ldpemv.ccday.fragment.SignFragment;

import ysyp.ldpemv.ccday.R;

/**
 * The launcher screen: three tabs that show the Home, Icons and editor fragments in one container.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(R.id.tab_icon).setOnClickListener(v -> show(new IconFragment()));
        findViewById(R.id.tab_sign).setOnClickListener(v -> show(new SignFragment()));
        // After recreation the fragment manager restores the fragment that was shown; adding Home
        // again would replace the tab the user was on.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // commit() is asynchronous, so the new fragment appears only after the main looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
