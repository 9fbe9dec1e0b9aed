/*
 * Adapts a one-argument success callback to ConfigResponseHandler by forwarding the response with
 * a null error. This sends the handler down its parsing branch, which ends in a TRUE result unless
 * the response itself is null.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ConfigSuccessCallback extends Lambda implements Function1 {
    public final Function2<JSONObject, String, Unit> callback;

    public ConfigSuccessCallback(ConfigResponseHandler configResponseHandler) {
        super(1);
        this.callback = configResponseHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ne.k_2.f("response", (JSONObject) obj);
        this.callback.invoke((JSONObject) obj, null);
        return Unit.INSTANCE;
    }
}
