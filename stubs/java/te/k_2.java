// Stand-in for kotlin.sequences.SequencesKt (asSequence) under its short name.
package te;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    private k_2() {
    }

    /** Iterator.asSequence(): iterable once. */
    public static <T> g_2<T> B(Iterator<? extends T> iterator) {
        Sequence<T> sequence = SequencesKt.asSequence((Iterator<T>) iterator);
        return sequence::iterator;
    }
}
