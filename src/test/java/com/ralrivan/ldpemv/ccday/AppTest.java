/*
 * Gives the Robolectric screen tests small helpers that act on real views and then advance the
 * main looper, so asynchronous work such as fragment commits finishes before assertions run.
 */
package com.ralrivan.ldpemv.ccday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.ldpemv.ccday.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** What the screen tests share: start a screen, tap, let posted work run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static void idle() {
        // One simulated second runs everything posted on the main looper within that span,
        // including delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** MainActivity with the tab of that id tapped. */
    static MainActivity main(int tab) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(tab).performClick();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The row must already be laid out; findViewHolderForAdapterPosition returns null for one that
     * is not.
     */
    static void tap(View list, int position) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Intent next(Activity activity) {
        // Returns null when the activity has started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
