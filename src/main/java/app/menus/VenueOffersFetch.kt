package app.menus

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.fetchVenueOffers(outletSlug: String, callback: (JSONObject?, String?) -> Unit) {
    // The request body key here is outletSlug, not slug as in the details request.
    ApiRequests.coroutineApi(this, 0L, 3, "outlet/v1.0/details/offers").requestJson(
        JSONObject().apply { put("outletSlug", outletSlug) },
        onResult = { m, _, _ -> callback(null, m) },
        onSuccess = { json -> callback(json, null) }
    )
}

/** The offers request as a block for launch; the callback is that of fetchVenueOffers. */
fun VenueOffersFetch(outletSlug: String, callback: Function2<JSONObject?, String?, Any?>): suspend CoroutineScope.() -> Unit =
    { fetchVenueOffers(outletSlug) { json, msg -> callback(json, msg) } }
