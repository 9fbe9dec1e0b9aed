// Stand-in for a Room coroutine helper under its short name (w1.d_2): the block launched on the query
// dispatcher that runs the callable and resumes the waiting continuation with its result or failure.
package w1;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Callable callable;
    private final Continuation continuation;

    public d_2(Callable callable, Continuation continuation, Continuation completion) {
        this.callable = callable;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        Object result;
        try {
            result = callable.call();
        } catch (Throwable t) {
            continuation.resumeWith(ResultKt.createFailure(t));
            return Unit.INSTANCE;
        }
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
