// Stand-in for kotlinx.coroutines.internal.ContextScope under its short name: a scope over a given context.
package af;

import kotlin.coroutines.CoroutineContext;

public final class f_2 implements ve.b0_2 {
    private final CoroutineContext context;

    public f_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
