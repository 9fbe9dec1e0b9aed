// Stand-in for kotlin.collections.CollectionsKt under its short name.
package be;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    /** joinToString(separator, prefix, postfix, transform = transform); the last argument is the defaults mask. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String K(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** toList() */
    public static <T> List<T> Q(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
