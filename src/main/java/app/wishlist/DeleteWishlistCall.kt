package app.wishlist

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Callback receives (response, message, hasError): a failure sends a null response with the
 * error message; success sends the response JSON, a null message and false.
 */
class DeleteWishlistCall(private val wishlistId: String, private val callback: (JSONObject?, String?, Boolean?) -> Unit) : suspend (CoroutineScope) -> Unit {
    /** The form the screens launch it in: (id, completion, callback). */
    constructor(wishlistId: String, completion: Any?, callback: (JSONObject?, String?, Boolean?) -> Unit) : this(wishlistId, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "wishlist/v1.0/delete").apply {
            JSONObject().apply {
                put("id", wishlistId)
            }.let {
                requestJson(
                    obj = it,
                    onResult = { message: String, hasError: Boolean, _: JSONObject -> callback.invoke(null, message, hasError) },
                    onSuccess = { response -> callback.invoke(response, null, false) }
                )
            }
        }
    }
}
