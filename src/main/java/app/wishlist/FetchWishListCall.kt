package app.wishlist

import app.network2.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchWishListCall(
    private val offset: Int,
    private val limit: Int,
    private val callback: (JSONObject?, String?) -> Unit) {

    suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "wishlist/v2.0/listing").apply {
            // offset and limit are sent exactly as given, with no range checks.
            JSONObject().apply {
                put("offset", offset)
                put("limit", limit)
            }.let {
                // The success flag is ignored; callback gets (null, result), or (error, null) on
                // an API error.
                requestJson(
                    params = it,
                    onSuccess = { result: String, _: Boolean, _: JSONObject -> callback.invoke(null, result) },
                    onApiError = { error -> callback.invoke(error, null) }
                )
            }
        }
    }
}
