// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its short name.
package be;

import java.util.Collection;

public final class h_2 {
    private h_2() {
    }

    /** collectionSizeOrDefault(10) */
    public static int B(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
