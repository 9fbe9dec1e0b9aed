package app.network2;

import ee.CoroutineContext;
import me.Function0;
import ne.Lambda;
import network.JsonUtils;
import ve.CoroutineScopeKt;
import ve.Dispatchers;

/**
 * Every call builds a fresh scope on Dispatchers.IO combined with JsonUtils.getDefaultContext().
 */
public final class ApiScopeProvider extends Lambda implements Function0<Object> {
    public static final ApiScopeProvider INSTANCE = new ApiScopeProvider(0);

    public ApiScopeProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(Dispatchers.IO, JsonUtils.getDefaultContext()));
    }
}
