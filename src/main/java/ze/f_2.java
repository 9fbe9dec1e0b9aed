/*
 * Shared continuation whose context is empty and whose resumeWith ignores every result, success or
 * failure.
 */
package ze;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class f_2 implements Continuation<Object> {
    public static final f_2 t = new f_2();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
