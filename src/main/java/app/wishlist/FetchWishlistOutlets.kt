/*
 * Requests one page of a wishlist's outlets, chosen by offset and limit. The result goes to the
 * callback as either the response with a null error, or null with the error message.
 */
package app.wishlist

import app.api.newApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchWishlistOutlets(private val offset: Int,
                           private val limit: Int,
                           private val wishlistId: String,
                           private val callback: (JSONObject?, String?) -> Unit,
                           completion: Any? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets an instance be passed wherever a suspend
     * (CoroutineScope) -> Unit is expected; invoke just runs execute on the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.execute()

    suspend fun CoroutineScope.execute() {

        val apiCoroutineManager = newApiManager(path = "wishlist/v1.0/outlets")

        val jsonObject = JSONObject().apply {
            put("offset", offset)
            put("limit", limit)
            put("wishlistId", wishlistId)
        }
        apiCoroutineManager.requestJson(jsonObject, {
                errorMessage: String, _: Boolean, _: JSONObject ->
            callback(null, errorMessage)
        }, { jsonObjectResponse: JSONObject ->
            callback(jsonObjectResponse, null)
        })
    }
}
