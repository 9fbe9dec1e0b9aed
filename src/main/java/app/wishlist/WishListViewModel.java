/*
 * Holds the wishlist screen's state: the shared wishlists list, the next page number, the loading
 * and end flags that WishListPageCallback updates, and a fixed page size of 10. createWishlist
 * starts a CreateWishlist job and hands its reply to the caller through CreateWishlistCallback.
 */
package app.wishlist;

import androidx.lifecycle.h0_2;

import java.util.ArrayList;

import network.JsonUtils;
import org.json.JSONObject;

public class WishListViewModel extends h0_2 {

    public boolean isEndReached;
    public boolean isLoading;
    public int page;
    public final int pageSize;
    public final ArrayList<WishList> wishlists;

    public WishListViewModel() {
        super();
        this.pageSize = 10;
        this.wishlists = new ArrayList<WishList>();
    }

    public final void createWishlist(final String name, final String nameType, final me.q_2<? super JSONObject, ? super String, ? super Boolean, ae.m_2> function3) {
        ne.k_2.f("name", name);
        ne.k_2.f("nameType", nameType);
        JsonUtils.launch(a5.b_2.o(this), null, new CreateWishlist(name, nameType, new CreateWishlistCallback(function3), null), 3);
    }

    public int getPageSize() {
        return this.pageSize;
    }
}
