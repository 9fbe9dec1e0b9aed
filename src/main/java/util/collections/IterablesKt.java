/*
 * Gives an iterable's size when it is a Collection, and falls back to 10 otherwise.
 */
package util.collections;

import java.util.Collection;

import ne.k_2;
import support.BoundsUtils;

public class IterablesKt extends BoundsUtils {
    public static int collectionSize(Iterable iterable) {
        k_2.f("<this>", iterable);
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
