package app.wishlist

import app.network2.CoroutineApiManager
import app.session.FavoriteOutletStore
import org.json.JSONObject

suspend fun addRemoveWishlist(
    isAddWishlist:Boolean,
    outletId: String,
    wishlistId: String,
    callback: (data: JSONObject?, error: String?) -> Unit
) {
    CoroutineApiManager().also {
        it.setEndpoint(if(isAddWishlist) "wishlist/v1.0/add-outlet" else "wishlist/v1.0/remove-outlet")
        val body = JSONObject().apply {
            put("outletSlug", outletId)
            put("wishlistId", wishlistId)
        }
        // Text from successHandler goes to the callback's error slot; statusErrorHandler's JSON
        // arrives as data, after FavoriteOutletStore is marked initialized.
        it.requestJson(body, successHandler = { text,code,errorJson ->
            callback(null, text)},
            statusErrorHandler = {
                FavoriteOutletStore.initialized = true
                callback(it, null)
            })
    }
}
