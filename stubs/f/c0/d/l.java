// Stand-in for the shrunk name of kotlin.jvm.internal.Intrinsics' null checks.
package f.c0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l {
    /** Parameter null check. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Expression null check. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
