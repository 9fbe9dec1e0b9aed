/*
 * Generic abstract base that declares two operations on a b_2 target: a boolean check and one
 * returning a Continuation array.
 */
package ze;

import kotlin.coroutines.Continuation;

public abstract class d_2<F> {
    public abstract boolean a(b_2 target);

    public abstract Continuation[] b(b_2 target);
}
