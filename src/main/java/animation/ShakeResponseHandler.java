/*
 * Success callback for the shake suggestion request: it clears the loading indicator, takes the
 * data object from the response and passes only that to the stored callback.
 */
package animation;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import network.JsonUtils;

public final class ShakeResponseHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {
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
        this.controller.activity.dismissLoading();
        // The callback never sees the outer response, only its data member.
        JSONObject data = JsonUtils.getJsonObject("data", it);
        this.callback.invoke(data);
        return Unit.INSTANCE;
    }
}
