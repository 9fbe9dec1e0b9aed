/*
 * Handles the reply to loading wishlists for the add-wishlist dialog: it dismisses the loading
 * indicator and builds the dialog from the response's data array.
 */
package app.wishlist2;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WishlistFetchCallback extends ne.l_2 implements me.p_2 {
    public final AddWishlistDialog this$0;

    public WishlistFetchCallback(AddWishlistDialog addWishlistDialog) {
        super(2);
        this.this$0 = addWishlistDialog;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        JSONObject jSONObject2 = (JSONObject) obj;
        String str2 = (String) obj2;
        AddWishlistDialog addWishlistDialog = this.this$0;
        try {
            addWishlistDialog.activity.dismissLoading();
            JSONArray jSONArray;
            // A null response or one without a data array falls back to an empty array, so
            // setupDialog still runs; an exception from either call is printed and swallowed.
            if (jSONObject2 == null || (jSONArray = JsonUtils.getJSONArray("data", jSONObject2)) == null) {
                jSONArray = new JSONArray();
            }
            addWishlistDialog.setupDialog(jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ae.m_2.a;
    }
}
