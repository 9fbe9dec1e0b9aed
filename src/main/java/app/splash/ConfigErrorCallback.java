/*
 * Adapts a three-argument error callback to ConfigResponseHandler. The error message is forwarded
 * with a null response, so the handler takes its error branch and reports FALSE to its result
 * listener.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ConfigErrorCallback extends Lambda implements Function3 {
    public final Function2<JSONObject, String, Unit> callback;

    public ConfigErrorCallback(ConfigResponseHandler configResponseHandler) {
        super(3);
        this.callback = configResponseHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ne.k_2.f("error", (String) obj);
        ((Boolean) obj2).booleanValue();
        ne.k_2.f("<anonymous parameter 2>", (JSONObject) obj3);
        // The JSON third argument is not passed on; downstream, only the message decides the
        // outcome.
        this.callback.invoke(null, (String) obj);
        return Unit.INSTANCE;
    }
}
