// Stand-in for kotlin.collections.ArraysKt under its short name.
package util.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class g_2 {
    private g_2() {
    }

    /** asList() */
    public static <T> List<T> B(T[] items) {
        return ArraysKt.asList(items);
    }

    /** plus(element): a copy of the array with element appended. */
    public static <T> T[] H(T element, T[] items) {
        return ArraysKt.plus(items, element);
    }
}
