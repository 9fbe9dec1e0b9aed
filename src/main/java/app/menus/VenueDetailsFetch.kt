package app.menus

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Callback gets the response JSON with a null message on success, or null JSON with the error
 * message.
 */
suspend fun CoroutineScope.fetchVenueDetails(slug: String, callback: (JSONObject?, String?) -> Unit) {
    ApiRequests.coroutineApi(this, 0L, 3, "outlet/v1.0/details").requestJson(
        JSONObject().apply { put("slug", slug) },
        onError = { msg, _, _ -> callback(null, msg) },
        onSuccess = { json -> callback(json, null) }
    )
}
