/*
 * Runs once a new wishlist has been created on the server. It records an analytics event, turns
 * the response's "data" object into a WishList, puts it in front of the view model's shared
 * wishlists list and refreshes the fragment, then shows a confirmation toast. The fragment,
 * response, activity and name given at construction are used only inside d().
 */
package app.wishlist;

import app.session.AnalyticsTracker;
import app.ui.widgets.ToastView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import network.JsonUtils;
import org.json.JSONObject;

public final class CreateWishlistAction extends ne.l_2 implements me.a_2 {

    public final WishListFragment fragment;
    public final JSONObject json;
    public final androidx.fragment.app.FragmentActivity activity;
    public final String name;

    public CreateWishlistAction(WishListFragment wishListFragment, JSONObject jSONObject, androidx.fragment.app.FragmentActivity activity, String string) {
        super(0);
        this.fragment = wishListFragment;
        this.json = jSONObject;
        this.activity = activity;
        this.name = string;
    }

    @Override
    public final Object d() {
        // Nothing happens when the fragment's getContext() is null.
        if (this.fragment.getContext() != null) {
            // When no tracker instance exists the event is skipped, not deferred, and the list is
            // still added.
            final AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker != null) {
                final JSONObject properties = androidx.activity.h_2.q("Wishlist Name", this.name, "List Type", "New Custom");
                tracker.track("Create_New_Wishlist", properties);
            }
            WishList wishList = new WishList(JsonUtils.optJSONObject("data", this.json));
            // The type is forced to "custom" whatever the response's nameType holds.
            wishList.nameType = "custom";
            // The new list goes to the top
            if (this.fragment.wishlistViewModel.wishlists.isEmpty()) {
                this.fragment.wishlistViewModel.wishlists.add(wishList);
            } else {
                this.fragment.wishlistViewModel.wishlists.add(0, wishList);
            }
            this.fragment.showWishlist();
            this.fragment.binding.recyclerView.b0(0);
            ToastView.ToastFactory.show(this.activity, this.fragment.getString(R.string.wishlist_name_created, this.name), Integer.valueOf(R.drawable.ic_add_sec_gray));
        }
        return ae.m_2.a;
    }
}
