package app.wishlist

import app.network2.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Callback receives (error, result, flag): success sends a null error with the server's flag; an
 * API error sends a null result and false.
 */
class DeleteWishlistCall(private val wishlistId: String, private val callback: (JSONObject?, String?, Boolean?) -> Unit) {

    suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "wishlist/v1.0/delete").apply {
            JSONObject().apply {
                put("id", wishlistId)
            }.let {
                requestJson(
                    params = it,
                    onSuccess = { result: String, flag: Boolean, _: JSONObject -> callback.invoke(null, result, flag) },
                    onApiError = { error -> callback.invoke(error, null, false) }
                )
            }
        }
    }
}
