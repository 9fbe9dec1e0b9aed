/*
 * Folds one page of wishlist outlets into the view model's paging state, then hands the raw
 * response and any error to onResult. An error marks the list as finished and clears the loading
 * and refreshing flags. A response restarts at page zero when refreshing, clears outlets on page
 * zero, appends the page and advances offset.
 */
package app.wishlist.details;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;
import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WishlistPageLoadCallback extends Lambda implements Function2 {
    public final WishlistViewModel viewModel;
    public final Function2<JSONObject, String, Unit> onResult;

    public WishlistPageLoadCallback(WishlistViewModel viewModel, Function2 onResult) {
        super(2);
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        JSONObject object = (JSONObject) o;
        String s = (String) o1;
        Function2<JSONObject, String, Unit> callback = this.onResult;
        WishlistViewModel model = this.viewModel;
        if (s != null) {
            // The error path leaves outlets and offset untouched.
            model.isLastPage = true;
            model.isLoading = false;
            model.isRefreshing = false;
        } else {
            if (object != null) {
                // A refresh drops back to page zero, so the list below is cleared instead of
                // appended to.
                if (model.isRefreshing) {
                    model.offset = 0;
                    model.isRefreshing = false;
                }
                int page = model.offset;
                ArrayList<Outlet> outlets = model.outlets;
                if (page == 0) {
                    outlets.clear();
                }
                JSONArray array = JsonUtils.getJsonArray("data", object);
                int length = array.length();
                // A short page means there is nothing more to load.
                if (length < model.pageSize) {
                    model.isLastPage = true;
                }
                for (int i = 0; i < length; i++) {
                    outlets.add(new Outlet(JsonUtils.getJsonObjectAt(array, i)));
                }
                // offset counts pages, not items: after pages 0 and 1, it is 2.
                model.offset++;
            }
            model.isLoading = false;
            s = null;
        }
        // onResult receives the same response object on both paths, and the error only on failure.
        callback.invoke(object, s);
        return Unit.INSTANCE;
    }
}
