package app.menus

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Callback gets the response JSON with a null message on success, or null JSON with the error
 * message.
 */
suspend fun CoroutineScope.fetchVenueDetails(slug: String, callback: (JSONObject?, String?) -> Unit) {
    ApiRequests.coroutineApi(this, 0L, 3, "outlet/v1.0/details").requestJson(
        JSONObject().apply { put("slug", slug) },
        onResult = { msg, _, _ -> callback(null, msg) },
        onSuccess = { json -> callback(json, null) }
    )
}

/** The details request as a block for launch; the callback is that of fetchVenueDetails. */
fun VenueDetailsFetch(slug: String, callback: Function2<JSONObject?, String?, Any?>): suspend CoroutineScope.() -> Unit =
    { fetchVenueDetails(slug) { json, msg -> callback(json, msg) } }
