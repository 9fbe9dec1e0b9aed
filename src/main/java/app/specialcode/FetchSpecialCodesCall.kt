package app.specialcode

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * List special codes
 *
 * Calls special-code/v1.0/listing with an empty body `{}`.
 *
 * On success callback receives the response [JSONObject].
 *
 * On failure callback receives an error message string.
 */
class FetchSpecialCodesCall(
    private val callback: (JSONObject?, String?) -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        val apiRequests = ApiRequests.create(scope, url = "special-code/v1.0/listing")
        // The body is an empty object, so nothing from the caller goes into the request.
        val req = JSONObject()

        // Success passes the response with a null error. Failure passes null with only the first
        // onFailure argument.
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
