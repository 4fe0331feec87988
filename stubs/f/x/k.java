// Stand-in for the shrunk name of kotlin's arrayListOf.
package f.x;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class k {
    @SafeVarargs
    public static <T> ArrayList<T> c(T... items) {
        return CollectionsKt.arrayListOf(items);
    }
}
