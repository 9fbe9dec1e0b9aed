/*
 * Posts a market-details request keyed by exactly one identifier and reports the reply through a
 * callback with a JSON slot and a string slot. The class wraps the suspend function as a coroutine
 * block that Java callers can launch.
 */
package app.actions

import api.ApiRequests
import org.json.JSONObject

internal suspend fun fetchMarketDetailsCoroutine(menuId: String, outletSlug: String, marketSlug: String, callback: (JSONObject?, String?) -> Unit) {
    val request = ApiRequests.createRequest(endpoint = "market/v1.0/details")
    val payload = JSONObject()
    // Only one key is sent. A non-empty menuId wins, then a non-empty outletSlug, and otherwise
    // marketSlug. For example, menuId "" and outletSlug "x" sends only outletSlug.
    if (menuId.isNotEmpty()) {
        payload.put("menuID", menuId)
    } else if (outletSlug.isNotEmpty()) {
        payload.put("outletSlug", outletSlug)
    } else {
        payload.put("marketSlug", marketSlug)
    }
    val onSuccess = SlugFetchSuccessHandler(callback)
    val onError = SlugFetchResultHandler(callback)
    // The (String, Boolean, JSONObject) handler fills the callback's string slot, and the
    // JSONObject handler fills its JSON slot.
    request.requestJson(payload, onSuccess, onError)
}

/** The lookup above as a coroutine block, the form Java callers launch. */
class FetchMarketDetailsCoroutine(
    private val menuId: String,
    private val outletSlug: String,
    private val marketSlug: String,
    private val callback: (JSONObject?, String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs the request in the caller's coroutine with the stored arguments.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        fetchMarketDetailsCoroutine(menuId, outletSlug, marketSlug, callback)
}
