/*
 * Starts the app exactly as the launcher would and checks that clicking each tab puts the expected
 * fragment into R.id.container.
 */
package com.ralrivan.ldpemv.ccday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrivan.ldpemv.ccday.fragment.HomeFragment;
import com.ralrivan.ldpemv.ccday.fragment.IconFragment;
import com.ralrivan.ldpemv.ccday.fragment.SignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ysyp.ldpemv.ccday.R;

/**
 * The README's start: opens the app as the launcher does and prints each tab and the fragment it
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMainActivityAndEachTabShowsItsFragment() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent rather than being named, so the test follows the
        // manifest; asSubclass throws ClassCastException if that activity is not a
        // FragmentActivity.
        Class<? extends FragmentActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        FragmentActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        // tabs and shown are paired by index, and the tabs are clicked in this order.
        int[] tabs = {R.id.tab_home, R.id.tab_icon, R.id.tab_sign};
        Class<?>[] shown = {HomeFragment.class, IconFragment.class, SignFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Button tab = activity.findViewById(tabs[i]);
            tab.performClick();
            // Idling the main looper for a second runs work the click posted or delayed, so the
            // fragment is in place before the container is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            System.out.println("Tab " + tab.getText() + " shows " + fragment.getClass().getSimpleName());
            assertEquals(shown[i], fragment.getClass());
        }
    }
}
