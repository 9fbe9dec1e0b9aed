package app.specialcode

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Delete an applied special code (remove)
 *
 * Calls special-code/v1.0/remove with body `{ "specialCode": "<code>" }`.
 *
 * On success callback receives the response JSON.
 *
 * On failure callback receives an error message string.
 */
class DeleteSpecialCodeCall(
    private val specialCode: String,
    private val callback: (JSONObject?, String?) -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        val apiRequests = ApiRequests.create(scope, url = "special-code/v1.0/remove")
        // The body has the same shape as the add call, and the code is passed unchanged.
        val req = JSONObject().apply { put("specialCode", specialCode) }

        // Of the three onFailure arguments only the first reaches the callback; the response and
        // the error are never both set.
        apiRequests.requestJson(
            obj = req,
            onResult = { errorMessage, _, _ ->
                callback(null, errorMessage)
            },
            onSuccess = { responseJson ->
                callback(responseJson, null)
            }
        )
    }
}
