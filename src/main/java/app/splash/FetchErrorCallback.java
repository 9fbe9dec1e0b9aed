/*
 * Adapts a three-argument error callback to ConfigFetchHandler by dropping the error details and
 * passing a null response. The handler then skips parsing but still runs its completion callback.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class FetchErrorCallback extends Lambda implements Function3 {
    public final Function1<JSONObject, Unit> callback;

    public FetchErrorCallback(ConfigFetchHandler configFetchHandler) {
        super(3);
        this.callback = configFetchHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ne.k_2.f("error", (String) obj);
        ((Boolean) obj2).booleanValue();
        ne.k_2.f("json", (JSONObject) obj3);
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
