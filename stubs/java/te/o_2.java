// Stand-in for kotlin.sequences.SequencesKt (toList) under its short name.
package te;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> D(Sequence<? extends T> sequence) {
        return SequencesKt.toList((Sequence<T>) sequence);
    }
}
