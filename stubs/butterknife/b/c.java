// Stand-in for ButterKnife's shrunk view lookup (Utils.findRequiredViewAsType).
package butterknife.b;

import android.view.View;

public final class c {
    /** Finds a required view by id; fails naming the field when it is absent. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }
}
