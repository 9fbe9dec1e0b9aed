/*
 * Asks the name-suggestions endpoint for wishlist names for one outlet slug. On failure the
 * callback gets null and the error message.
 */
package app.wishlist

import app.api.newApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class GetWishlistSuggestions(val outletSlug: String, private val callback: (JSONObject?, String?) -> Unit) {
    suspend fun CoroutineScope.execute() {
        val apiCoroutineManager = newApiManager(path = "wishlist/v1.0/name-suggestions")
        val jsonObject = JSONObject().apply {
            put("outletSlug", outletSlug)
        }

        // The failure handler's Boolean flag and JSONObject are dropped, so callers see only the
        // message.
        apiCoroutineManager.requestJson(jsonObject, { errorMessage: String, _: Boolean, _: JSONObject ->
            callback(null, errorMessage)
        }, { jsonObjectResponse: JSONObject ->
            callback(jsonObjectResponse, null)
        })
    }
}
