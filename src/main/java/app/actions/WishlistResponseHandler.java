/*
 * Handles a wishlist response after hiding the loading indicator. An error is passed to onResult
 * as its first argument. Otherwise any returned wishlistedOutlets are saved to the favourites
 * store, a broadcast carries the wishlist id, and that id goes to onResult as the second argument.
 */
package app.actions;

import android.content.Intent;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.SlugListCallback;

import org.json.JSONObject;

import app.session.FavoriteOutletStore;
import network.JsonUtils;

public final class WishlistResponseHandler extends ne.l_2 implements me.p_2 {
    public final BaseActivity activity;
    public final me.p_2<String, String, ae.m_2> onResult;

    public WishlistResponseHandler(BaseActivity activity, SlugListCallback onResult) {
        super(2);
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final Object i(Object responseArg, Object errorArg) {
        JSONObject response = (JSONObject) responseArg;
        String error = (String) errorArg;
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        me.p_2<String, String, ae.m_2> onResult = this.onResult;
        if (error != null) {
            onResult.i(error, null);
        } else {
            // With a null response, no broadcast is sent and onResult receives (null, null).
            String wishlistId = null;
            if (response != null) {
                JSONObject data = JsonUtils.getJSONObject("data", response);
                // Favourites are replaced only when data holds a wishlistedOutlets key. Otherwise
                // the stored favourites stay as they are.
                if (data != null && data.has("wishlistedOutlets")) {
                    FavoriteOutletStore favoriteOutletStore = activity.favouritesManager;
                    if (favoriteOutletStore != null) {
                        favoriteOutletStore.saveFavorites(JsonUtils.getJSONArray("wishlistedOutlets", data));
                    } else {
                        ne.k_2.l("favOutletManager");
                        throw null;
                    }
                }
                wishlistId = JsonUtils.getString("wishlistId", "", data);
                try {
                    // The broadcast is sent even when wishlistId is empty. A send failure is only
                    // logged, so onResult still runs.
                    Intent intent = new Intent("com.pelridor.morecravings.favourite_change_filter");
                    intent.putExtra("wishlist_id", wishlistId);
                    activity.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            onResult.i(null, wishlistId);
        }
        return ae.m_2.a;
    }
}
