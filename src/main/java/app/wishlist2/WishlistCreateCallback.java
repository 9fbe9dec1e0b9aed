/*
 * Handles the reply to creating a wishlist from the add-wishlist dialog, given the response JSON,
 * an error message and a flag. It first dismisses the loading indicator. An error message goes
 * onto the name field when the flag is false or into a toast when true; otherwise the response's
 * data object is tagged with nameType, tracked as Create_New_Wishlist, stored on the dialog as a
 * WishlistItem, and the dialog is hidden.
 */
package app.wishlist2;

import app.session.AnalyticsTracker;

import app.ui.binding.AddWishlistBinding;

import network.JsonUtils;

import org.json.JSONObject;

public final class WishlistCreateCallback extends ne.l_2 implements me.q_2 {
    public final AddWishlistDialog this$0;

    public WishlistCreateCallback(AddWishlistDialog addWishlistDialog) {
        super(3);
        this.this$0 = addWishlistDialog;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        try {
            JSONObject jSONObject2 = (JSONObject) obj;
            String str2 = (String) obj2;
            // The flag is unboxed here, so a null third argument throws through sneakyThrow before
            // loading is dismissed.
            boolean booleanValue = (Boolean) obj3;
            this.this$0.activity.dismissLoading();
            if (str2 != null) {
                if (!booleanValue) {
                    AddWishlistBinding addWishlistBinding = this.this$0.binding;
                    addWishlistBinding.nameET.setError(str2);
                } else {
                    this.this$0.activity.showToast(str2);
                }
            } else if (jSONObject2 != null) {
                JSONObject jSONObject3 = JsonUtils.getJSONObject("data", jSONObject2);
                // A reply without a data object does nothing further: the dialog stays open and
                // wishlistItem keeps its previous value.
                if (jSONObject3 != null) {
                    jSONObject3.put("nameType", this.this$0.suggestionKind);
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    if (analytics != null) {
                        JSONObject jSONObject4 = new JSONObject();
                        jSONObject4.put("Wishlist Name", this.this$0.typedName);
                        if ("custom".equals(this.this$0.suggestionKind)) {
                            str2 = "New Custom";
                        } else {
                            str2 = "New Suggestion";
                        }
                        jSONObject4.put("List Type", str2);
                        ae.m_2 unit = ae.m_2.a;
                        analytics.track("Create_New_Wishlist", jSONObject4);
                    }
                    AddWishlistDialog addWishlistDialog = this.this$0;
                    // WishlistAnimationEndListener only reports and delivers a result when
                    // wishlistItem is non-null, so it is set before the dialog is hidden.
                    addWishlistDialog.wishlistItem = new WishlistItem(jSONObject3);
                    this.this$0.hideDialog();
                }
            }
            return ae.m_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
