package app.actions;

import app.wishlist.AddRemoveWishlist;
import app.wishlist.WishListViewModel;

import network.JsonUtils;

import org.json.JSONObject;

import lifecycle.ViewModelScopes;
import coroutines.CoroutineScope;
import functions.Function2;
import functions.Function4;
import core.Unit;
import internal.Intrinsics;

/**
 * View model that holds outlet fields and launches wishlist and menu requests in its own scope.
 */
public final class OutletWishlistRepository extends WishListViewModel {
    public String outletSlug;
    public String wishListId;
    public String outletName;
    public JSONObject menuJson;
    public JSONObject outletJson;

    @Override
    public final int getPageSize() {
        // Ten items per page.
        return 10;
    }

    /**
     * add chooses between adding and removing; function2 receives the result JSON and an error
     * string.
     */
    public final void fetchWishlist(boolean add, String outletSlug, String wishListId, Function2<? super JSONObject, ? super String, Unit> function2) {
        Intrinsics.checkNotNullParameter("outletSlug", outletSlug);
        Intrinsics.checkNotNullParameter("wishListId", wishListId);
        CoroutineScope scope = ViewModelScopes.getViewModelScope(this);
        WishlistCallback callback = new WishlistCallback(function2);
        JsonUtils.launch(scope, null, new AddRemoveWishlist(add, outletSlug, wishListId, callback, null), 3);
    }

    /**
     * Note the order: the coroutine takes menuSlug, outletSlug, marketSlug, the reverse of this
     * signature. Unlike fetchWishlist, nothing is null-checked here.
     */
    public final void fetchOutletMenu(String marketSlug, String outletSlug, String menuSlug, Function4<? super JSONObject, ? super String, ? super String, ? super String, Unit> function4) {
        CoroutineScope scope = ViewModelScopes.getViewModelScope(this);
        OutletMenuCallback callback = new OutletMenuCallback(function4);
        JsonUtils.launch(scope, null, new FetchMarketDetailsCoroutine(menuSlug, outletSlug, marketSlug, callback, null), 3);
    }
}
