package animation;

import me.Function1;
import ae.Unit;
import ne.Intrinsics;
import ne.Lambda;

import org.json.JSONObject;

import network.JsonUtils;

/**
 * Success path: hides loading and passes the response's "data" object to the card-building
 * callback.
 */
public final class ShakeResponseHandler extends Lambda implements Function1<JSONObject, Unit> {
    public final ShakeSuggestionController controller;
    public final Function1<JSONObject, Unit> callback;

    public ShakeResponseHandler(ShakeSuggestionController shakeSuggestionController, Function1<JSONObject, Unit> function1) {
        super(1);
        this.controller = shakeSuggestionController;
        this.callback = function1;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject) {
        JSONObject it = jSONObject;
        Intrinsics.f("response", it);
        this.controller.activity.hideLoading();
        // Only the "data" member is forwarded; the rest of the response is ignored.
        JSONObject data = JsonUtils.getJsonObject("data", it);
        this.callback.invoke(data);
        return Unit.INSTANCE;
    }
}
