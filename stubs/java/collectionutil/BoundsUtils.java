// Stand-in for kotlin.collections.CollectionsKt (arrayListOf) under another name.
package collectionutil;

import java.util.ArrayList;

public final class BoundsUtils {
    private BoundsUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return kotlin.collections.CollectionsKt.arrayListOf(items);
    }
}
