// Stand-in for kotlin.collections listOf/arrayListOf (kotlin-stdlib CollectionsKt) under a short name; hands on to CollectionsKt.
package util;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BoundsUtils {
    private BoundsUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
