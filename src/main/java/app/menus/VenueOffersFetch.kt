package app.menus

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.fetchVenueOffers(outletSlug: String, callback: (JSONObject?, String?) -> Unit) {
    // The request body key here is outletSlug, not slug as in the details request.
    ApiRequests.coroutineApi(this, 0L, 3, "outlet/v1.0/details/offers").requestJson(
        JSONObject().apply { put("outletSlug", outletSlug) },
        onError = { m, _, _ -> callback(null, m) },
        onSuccess = { json -> callback(json, null) }
    )
}
