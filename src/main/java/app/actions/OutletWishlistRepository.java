package app.actions;

import app.wishlist.AddRemoveWishlist;
import app.wishlist.WishListViewModel;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import scopes.ViewModelScopes;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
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
    // The silk details alert's origin screen and loaded tile, kept while the alert is shown.
    public String menuId;
    public JSONObject wishlistData;
    // A pending notice for the screen (title, message, link, extra); BaseActivity shows it again
    // after the screen is recreated when all four are set.
    public String alertTitle;
    public String alertMessage;
    public String alertLink;
    public String alertExtra;
    // Silk filters waiting for the venue list to apply them; it clears them once applied.
    public JSONArray silkFilters;
    // The silk alert's loaded venues, kept while the alert is shown; dismiss clears it.
    public JSONObject silkVenuesJson;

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

    // --- The names BaseActivity calls these requests by ---

    /**
     * Looks up a deep link's menu, outlet or market; callback gets the outlet name and slug, both
     * null when the lookup fails.
     */
    public final void resolveDeepLink(String marketSlug, String outletSlug, String menuId, Function2<? super String, ? super String, Unit> callback) {
        fetchOutletMenu(marketSlug, outletSlug, menuId, new Function4<JSONObject, String, String, String, Unit>() {
            @Override
            public Unit invoke(JSONObject data, String slug, String name, String error) {
                callback.invoke(name, slug);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Adds the outlet to (add true) or removes it from the wishlist wishListId; callback gets the
     * error message, or null and the outlet slug when it worked.
     */
    public final void getOutlet(boolean add, String outletSlug, String wishListId, Function2<? super String, ? super String, Unit> callback) {
        fetchWishlist(add, outletSlug, wishListId, new Function2<JSONObject, String, Unit>() {
            @Override
            public Unit invoke(JSONObject result, String error) {
                callback.invoke(error, error == null ? outletSlug : null);
                return Unit.INSTANCE;
            }
        });
    }

    /** Loads the filters of a market; callback gets the response, or null when it failed. */
    public final void loadFilters(String marketSlug, Function1<? super JSONObject, Unit> callback) {
        app.network.ApiClient client = new app.network.ApiClient(com.pelridor.morecravings.MCVApplication.instance, 0L, 6);
        client.setEndpoint("v1.0/filters");
        JSONObject body = new JSONObject();
        try {
            body.put("market", marketSlug);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        client.postJson(body, (error, tag, connectError, json) -> {
            callback.invoke(null);
            return Unit.INSTANCE;
        }, response -> {
            callback.invoke(response);
            return Unit.INSTANCE;
        });
    }
}
