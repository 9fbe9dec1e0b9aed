package app.home3

import app.network2.CoroutineApiManager
import kotlinx.coroutines.CoroutineScope
import network.JsonUtils
import org.json.JSONObject

/**
 * Asks for the outlet counts of the home screen's campaigns and vouchers (body: campign_ids,
 * voucher_ids, market) as a coroutine block, the form Java callers launch. The callback gets the
 * market asked for and the response's data, or null on failure.
 */
class CampaignFetch(
    completion: kotlin.coroutines.Continuation<*>?,
    private val callback: (String, JSONObject?) -> Unit,
    private val body: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val market = body.optString("market")
        val api = CoroutineApiManager()
        api.setEndpoint("campaign/v1.0/outlet-counts")
        api.requestJson(body, { _, _, _ -> callback(market, null) }) { response ->
            callback(market, JsonUtils.getJsonObject("data", response))
        }
    }
}
