// Stand-in for Anko's shrunk text colour helper.
package org.jetbrains.anko;

import android.widget.TextView;

public final class c {
    /** Sets the text colour from a colour resource. */
    public static void a(TextView view, int colorRes) {
        view.setTextColor(view.getResources().getColor(colorRes, null));
    }
}
