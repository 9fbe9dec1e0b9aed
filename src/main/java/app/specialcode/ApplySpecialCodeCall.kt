package app.specialcode

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Apply special code (add)
 *
 * Calls special-code/v1.0/add with body `{ "specialCode": "<code>" }`.
 *
 * On success callback receives the response JSON.
 *
 * On failure callback receives an error message string.
 */
class ApplySpecialCodeCall(
    private val specialCode: String,
    private val callback: (JSONObject?, String?) -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        val apiRequests = ApiRequests.create(scope, url = "special-code/v1.0/add")
        // The code is sent as given, with no trimming or empty check.
        val req = JSONObject().apply { put("specialCode", specialCode) }

        // Exactly one side of the callback pair is filled: the response with a null error, or null
        // with the error message.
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
