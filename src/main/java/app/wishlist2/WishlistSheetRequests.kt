package app.wishlist2

import androidx.lifecycle.viewModelScope
import app.actions.OutletWishlistRepository
import app.wishlist.FetchWishListWithOutletStatus
import app.wishlist.GetWishlistSuggestions
import app.wishlist.WishListItemsCallback
import kotlinx.coroutines.launch
import org.json.JSONObject

// The wishlist sheet's requests, launched in the view model's scope.

/** Loads the user's wishlists, each telling whether [outletSlug] is in it: items, response, error. */
fun OutletWishlistRepository.fetchWishlists(
    outletSlug: String,
    callback: (List<WishlistItem>?, JSONObject?, String?) -> Unit
) {
    val itemsCallback = WishListItemsCallback(me.q_2<List<WishlistItem>?, JSONObject?, String?, ae.m_2> { items, json, error ->
        callback(items, json, error)
    })
    viewModelScope.launch {
        with(FetchWishListWithOutletStatus(outletSlug) { json, error -> itemsCallback.i(json, error) }) { execute() }
    }
}

/** Loads the suggested names for a new wishlist that will hold [outletSlug]. */
fun OutletWishlistRepository.fetchWishlistSuggestions(outletSlug: String, callback: WishlistFetchCallback) {
    viewModelScope.launch {
        with(GetWishlistSuggestions(outletSlug) { json, error -> callback.i(json, error) }) { execute() }
    }
}
