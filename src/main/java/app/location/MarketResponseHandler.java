/*
 * Success callback for show's market request: it dismisses the loading indicator, then passes the
 * response's data array to the callback that builds the picker. Dismissal comes first, so the
 * indicator is gone before the layout is inflated.
 */
package app.location;

import network.JsonUtils;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarketResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<JSONArray, Unit> $onMarketsLoaded;
    public final LocationPicker $picker;

    public MarketResponseHandler(LocationPicker locationPicker, kotlin.jvm.functions.Function1<JSONArray, Unit> function1) {
        super(1);
        this.$picker = locationPicker;
        this.$onMarketsLoaded = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        internal.Intrinsics.checkNotNullParameter("response", jSONObject);
        this.$picker.activity.dismissLoading();
        JSONArray array = JsonUtils.getArray("data", jSONObject);
        this.$onMarketsLoaded.invoke(array);
        return Unit.INSTANCE;
    }
}
