/*
 * Posts a caller-built JSON body to the home details endpoint from inside the given coroutine
 * scope. The callback gets either the response JSON with a null string, or a null object with the
 * message from onResult.
 */
package app.wishlist

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchTrendingCall(private val requestBody: JSONObject, private val callback: (JSONObject?, String?) -> Unit) : suspend (CoroutineScope) -> Unit {
    /** The form the screens launch it in: (completion, callback, body). */
    constructor(completion: Any?, callback: (JSONObject?, String?) -> Unit, requestBody: JSONObject) : this(requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "v2.0/home/details").apply {
            // Only the message reaches the callback from onResult; its flag and JSON are dropped,
            // so a null first argument is how callers spot that path.
            requestJson(
                obj = requestBody,
                onResult = { result: String, _: Boolean, _: JSONObject -> callback.invoke(null, result) },
                onSuccess = { error -> callback.invoke(error, null) }
            )
        }
    }
}
