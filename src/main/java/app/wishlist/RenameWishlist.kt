/*
 * Renames the wishlist with the given id through the rename endpoint and reports back through a
 * three-argument callback. Like FetchWishlistOutlets, it can run directly as a suspend
 * (CoroutineScope) -> Unit.
 */
package app.wishlist

import app.api.newApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class RenameWishlist(private val id: String, private val name: String, private val callback: (JSONObject?, String?, Boolean) -> Unit, completion: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.execute()
    suspend fun CoroutineScope.execute() {

        val apiCoroutineManager = newApiManager(path = "wishlist/v1.0/rename")

        val jsonObject = JSONObject().apply {
            put("id", id)
            put("name", name)
        }
        // The Boolean comes only from the failure handler's flag, and the success path always
        // passes false, so callers tell the outcomes apart by which of the first two arguments is
        // null.
        apiCoroutineManager.requestJson(jsonObject, {
                errorMessage: String, success: Boolean, _: JSONObject ->
            callback(null, errorMessage, success)
        }, { jsonObjectResponse: JSONObject ->
            callback(jsonObjectResponse, null, false)
        })
    }
}
