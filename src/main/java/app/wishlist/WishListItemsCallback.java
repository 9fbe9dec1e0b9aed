/*
 * Turns a JSON-or-error reply into a list of WishlistItem and forwards it, with the raw JSON and
 * the error, to a three-argument callback.
 */
package app.wishlist;

import java.util.ArrayList;
import java.util.List;

import app.wishlist2.WishlistItem;
import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WishListItemsCallback extends ne.l_2 implements me.p_2 {

    public final me.q_2<List<WishlistItem>, JSONObject, String, ae.m_2> callback;

    public WishListItemsCallback(me.q_2<? super List<WishlistItem>, ? super JSONObject, ? super String, ae.m_2> object) {
        super(2);
        this.callback = (me.q_2<List<WishlistItem>, JSONObject, String, ae.m_2>) object;
    }

    @Override
    public final Object i(Object object, Object object2) {
        final JSONObject json = (JSONObject) object;
        final String error = (String) object2;
        // On error the list is null and the JSON is still passed along.
        if (error != null) {
            this.callback.h(null, json, error);
        } else {
            ArrayList<WishlistItem> items;
            // Each entry of the "data" array becomes one WishlistItem, in order. A null json with
            // no error gives a null list and a null error, so the callback has to tell that case
            // apart from an empty list.
            if (json != null) {
                items = new ArrayList<WishlistItem>();
                JSONArray v = JsonUtils.optJSONArray("data", json);
                int length = v.length();
                for (int i = 0; i < length; i++) {
                    items.add(new WishlistItem(JsonUtils.objectAt(v, i)));
                }
            } else {
                items = null;
            }
            this.callback.h(items, json, null);
        }
        return ae.m_2.a;
    }
}
