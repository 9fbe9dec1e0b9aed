/*
 * Supplies coroutine scopes that run on the IO dispatcher, combined with the context returned by
 * JsonUtils.getDefaultContext().
 */
package app.network2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ApiScopeProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * This is the shared zero-argument instance. It holds no state, and each invoke builds a new
     * scope instead of returning a cached one.
     */
    public static final ApiScopeProvider INSTANCE = new ApiScopeProvider(0);

    public ApiScopeProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(Dispatchers.getIO(), JsonUtils.getDefaultContext()));
    }
}
