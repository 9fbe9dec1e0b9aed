/*
 * Adapts a one-argument success callback to ConfigFetchHandler by passing the response straight
 * through. There, a non-empty data.android block is applied before the completion callback runs.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class FetchSuccessCallback extends Lambda implements Function1 {
    public final Function1<JSONObject, Unit> callback;

    public FetchSuccessCallback(ConfigFetchHandler configFetchHandler) {
        super(1);
        this.callback = configFetchHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ne.k_2.f("response", (JSONObject) obj);
        this.callback.invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }
}
