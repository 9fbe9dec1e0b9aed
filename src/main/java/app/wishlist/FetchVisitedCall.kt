package app.wishlist

import app.network2.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchVisitedCall(private val requestBody: JSONObject, private val callback: (JSONObject?, String?) -> Unit) {

    /**
     * requestBody goes out as the params; callback gets (null, result) on success or (error, null)
     * on an API error.
     */
    suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "outlet/v2.0/listings").apply {
            requestJson(
                params = requestBody,
                onSuccess = { result: String, _: Boolean, _: JSONObject -> callback.invoke(null, result) },
                onApiError = { error -> callback.invoke(error, null) }
            )
        }
    }
}
