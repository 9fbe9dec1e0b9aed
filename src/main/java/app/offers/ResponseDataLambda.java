/*
 * Success callback for the offer request. It takes the response's "data" object out through
 * JsonUtils and passes it to OfferDataCallback with a null error, which selects that callback's
 * content branch. The captured context is only checked, never read.
 */
package app.offers;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import org.json.JSONObject;

/**
 * Response handler that passes the "data" object on to the offer data callback.
 */
public final class ResponseDataLambda extends Lambda implements Function1 {
    public final Function2<JSONObject, String, Unit> callback;
    public final Context context;
    public ResponseDataLambda(Context context2, OfferDataCallback cb) {
        super(1);
        this.context = context2;
        this.callback = cb;
    }
    @Override
    public final Object invoke(Object response) {
        Intrinsics.f("response", (JSONObject) response);
        Context context2 = this.context;
        // A null context drops the response, so OfferDataCallback is not called at all.
        if (context2 != null) {
            JSONObject data = JsonUtils.getJsonObject("data", (JSONObject) response);
            this.callback.invoke(data, null);
        }
        return Unit.INSTANCE;
    }
}
