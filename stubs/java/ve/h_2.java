// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under its short name (v, x, u are initCancellability, invokeOnCancellation, getResult).
package ve;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class h_2<T> extends CancellableContinuationImpl<T> {
    public h_2(int resumeMode, Continuation<?> delegate) {
        super((Continuation<? super T>) delegate, resumeMode);
    }

    public void v() {
        initCancellability();
    }

    public void x(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public Object u() {
        return getResult();
    }
}
