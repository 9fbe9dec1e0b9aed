/*
 * Handles the reply of the trending-outlets request. An error string goes straight to onResult.
 * Otherwise, the view model's trendingOutlets list is rebuilt from the data.top_of_week array
 * before onResult is called with null.
 */
package app.wishlist.details;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;
import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrendingLoadCallback extends Lambda implements Function2 {
    public final Function1<String, Unit> onResult;
    public final WishlistViewModel viewModel;

    public TrendingLoadCallback(Function1 onResult, WishlistViewModel viewModel) {
        super(2);
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        JSONObject object = (JSONObject) o;
        String s = (String) o1;
        Function1<String, Unit> onResult = this.onResult;
        // On error, the existing trending list is kept as it was.
        if (s != null) {
            onResult.invoke(s);
        } else {
            // A null response with no error leaves the list untouched but still reports success
            // with null.
            if (object != null) {
                WishlistViewModel model = viewModel;
                model.trendingOutlets.clear();
                JSONArray array = JsonUtils.getJsonArray("top_of_week", JsonUtils.getJsonObject("data", object));
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    model.trendingOutlets.add(new Outlet(JsonUtils.getJsonObjectAt(array, i)));
                }
            }
            onResult.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
