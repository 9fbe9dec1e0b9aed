/*
 * A coroutine context that keeps a Throwable next to a wrapped context. get, plus, minusKey and
 * fold all forward unchanged to the wrapped context.
 */
package ze;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class e_2 implements CoroutineContext {
    public final Throwable t;
    public final CoroutineContext u;

    public e_2(CoroutineContext u, Throwable t) {
        this.t = t;
        this.u = u;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.u.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // plus and minusKey return contexts derived from the wrapped context alone, so the
        // throwable is not part of them.
        return this.u.plus(context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.u.minusKey(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.u.fold(initial, operation);
    }
}
