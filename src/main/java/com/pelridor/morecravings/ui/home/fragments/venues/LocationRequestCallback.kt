package com.pelridor.morecravings.ui.home.fragments.venues

import org.json.JSONObject

/**
 * Sends the venues request once the location question is settled: with a location (true) the
 * session's current coordinates go into the request first.
 */
class LocationRequestCallback(
    val request: JSONObject,
    val fragment: VenuesListFragment,
    val send: (JSONObject) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(located: Boolean) {
        if (fragment.context == null) return
        if (located) {
            val latitude = fragment.sessionManager.getLatitude()
            val longitude = fragment.sessionManager.getLongitude()
            if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                request.put("coordinates", JSONObject().put("latitude", latitude).put("longitude", longitude))
            }
        }
        send(request)
    }
}
