package app.wishlist

import app.network2.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchTrendingCall(private val requestBody: JSONObject, private val callback: (JSONObject?, String?) -> Unit) {

    /**
     * Callback gets the result with a null error, or the error JSON with a null result; the
     * success flag is dropped.
     */
    suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "v2.0/home/details").apply {
            requestJson(
                params = requestBody,
                onSuccess = { result: String, _: Boolean, _: JSONObject -> callback.invoke(null, result) },
                onApiError = { error -> callback.invoke(error, null) }
            )
        }
    }
}
