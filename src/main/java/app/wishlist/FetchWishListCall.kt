/*
 * Asks the wishlist listing endpoint for one window of entries, chosen by offset and limit, from
 * inside the caller's coroutine scope. The callback gets the response JSON with a null string, or
 * a null object with the onResult message.
 */
package app.wishlist

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchWishListCall(
    private val offset: Int,
    private val limit: Int,
    private val callback: (JSONObject?, String?) -> Unit,
    completion: Any? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.newRequest(scope, "wishlist/v2.0/listing").apply {
            // The body carries just these two numbers, e.g. offset 20 and limit 10 send
            // {"offset":20,"limit":10}.
            JSONObject().apply {
                put("offset", offset)
                put("limit", limit)
            }.let {
                requestJson(
                    obj = it,
                    onResult = { result: String, _: Boolean, _: JSONObject -> callback.invoke(null, result) },
                    onSuccess = { error -> callback.invoke(error, null) }
                )
            }
        }
    }
}
