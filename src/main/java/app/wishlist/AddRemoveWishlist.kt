/*
 * Adds an outlet to a wishlist or removes it, by posting the outlet slug and wishlist id and
 * reporting either the response JSON or an error text. The class lets callers launch the same
 * request as a coroutine block.
 */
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
        // The flag only picks the endpoint, and both endpoints get the same body, so one function
        // serves both actions.
        it.setEndpoint(if(isAddWishlist) "wishlist/v1.0/add-outlet" else "wishlist/v1.0/remove-outlet")
        val body = JSONObject().apply {
            put("outletSlug", outletId)
            put("wishlistId", wishlistId)
        }
        // Only a successful response marks FavoriteOutletStore as initialized, and it does so
        // before the callback sees the data.
        it.requestJson(body, onResult = { text, code, errorJson ->
            callback(null, text)},
            onSuccess = {
                FavoriteOutletStore.initialized = true
                callback(it, null)
            })
    }
}

/** The request above as a coroutine block, the form Java callers launch. */
class AddRemoveWishlist(
    private val isAddWishlist: Boolean,
    private val outletId: String,
    private val wishlistId: String,
    private val callback: (data: JSONObject?, error: String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        addRemoveWishlist(isAddWishlist, outletId, wishlistId, callback)
}
