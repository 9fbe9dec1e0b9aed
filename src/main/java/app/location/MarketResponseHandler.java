package app.location;

import json.JsonUtils;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success path of the market listing request. It hides loading first, then hands the response's
 * data array to the picker builder, which inflates and shows the overlay.
 */
public final class MarketResponseHandler extends internal.Lambda implements functions.Function1 {
    public final functions.Function1<JSONArray, Unit> $onMarketsLoaded;
    public final LocationPicker $picker;

    public MarketResponseHandler(LocationPicker locationPicker, functions.Function1<JSONArray, Unit> function1) {
        super(1);
        this.$picker = locationPicker;
        this.$onMarketsLoaded = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        internal.Intrinsics.checkNotNullParameter("response", jSONObject);
        this.$picker.activity.hideLoading();
        JSONArray array = JsonUtils.getArray("data", jSONObject);
        this.$onMarketsLoaded.invoke(array);
        return Unit.INSTANCE;
    }
}
