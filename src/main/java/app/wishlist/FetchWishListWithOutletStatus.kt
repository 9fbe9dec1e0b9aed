/*
 * Sends one outlet slug to the wishlist add-remove endpoint and reports through the callback
 * either the response with a null error, or null with the error message.
 */
package app.wishlist

import app.api.newApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchWishListWithOutletStatus(
    private val outletSlug: String,
    private val callback: (JSONObject?, String?) -> Unit
) {
    /**
     * This is a member extension, so a caller needs both this object and a scope, for example
     * with(request) { scope.execute() }.
     */
    suspend fun CoroutineScope.execute() {

        val apiCoroutineManager = newApiManager(path = "wishlist/v2.0/add-remove-outlet-listing")

        val jsonObject = JSONObject().apply {
            put("outletSlug", outletSlug)
        }
        apiCoroutineManager.requestJson(jsonObject, {
                errorMessage: String, _: Boolean, _: JSONObject ->
            callback(null, errorMessage)
        }, { jsonObjectResponse: JSONObject ->
            callback(jsonObjectResponse, null)
        })
    }
}
