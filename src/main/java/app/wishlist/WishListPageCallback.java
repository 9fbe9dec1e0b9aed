/*
 * Applies one page reply to WishListViewModel's shared state, then passes the JSON and error on to
 * the caller's callback. On success it appends the page's wishlists, advances page and clears
 * isLoading; an error instead sets isEndReached and clears isLoading.
 */
package app.wishlist;

import java.util.ArrayList;

import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WishListPageCallback extends ne.l_2 implements me.p_2 {

    public final WishListViewModel viewModel;
    public final me.p_2<JSONObject, String, ae.m_2> callback;

    public WishListPageCallback(WishListViewModel object, me.p_2<JSONObject, String, ae.m_2> function2) {
        super(2);
        this.viewModel = object;
        this.callback = function2;
    }

    @Override
    public final Object i(Object object, Object object2) {
        final JSONObject json = (JSONObject) object;
        String error = (String) object2;
        if (error != null) {
            this.viewModel.isEndReached = true;
            this.viewModel.isLoading = false;
        } else {
            if (json != null) {
                final ArrayList<WishList> wishlists = this.viewModel.wishlists;
                // Page 0 is a fresh load, so the old entries are removed before the first page
                // goes in.
                if (this.viewModel.page == 0) {
                    wishlists.clear();
                }
                final JSONArray array = JsonUtils.optJSONArray("data", json);
                int length = array.length();
                // A page shorter than the page size is the last one
                if (length < this.viewModel.getPageSize()) {
                    // Example with a page size of 10: 10 entries leave more to fetch and 7 mark
                    // the end. A full last page is detected only by one more request that returns
                    // fewer.
                    this.viewModel.isEndReached = true;
                }
                for (int i = 0; i < length; i++) {
                    wishlists.add(new WishList(JsonUtils.objectAt(array, i)));
                }
                // page advances only when json is present; a null json without an error just
                // clears isLoading.
                this.viewModel.page++;
            }
            this.viewModel.isLoading = false;
            error = null;
        }
        this.callback.i(json, error);
        return ae.m_2.a;
    }
}
