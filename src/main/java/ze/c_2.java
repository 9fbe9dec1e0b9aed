/*
 * Holds one shared, empty array of Unit continuations for reuse.
 */
package ze;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class c_2 {
    public static final Continuation<Unit>[] a = new Continuation[0];
}
