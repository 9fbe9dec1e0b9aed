package app.offers2

import app.network2.CoroutineApiManager
import app.session.SessionManager
import network.JsonUtils
import org.json.JSONObject

/**
 * Loads the market's promo categories into the view model's promos (replacing them), then tells
 * the updater's onResult whether the load succeeded.
 */
class LoadCategoriesJob(private val updater: PromoListUpdater) {
    suspend fun run() {
        val viewModel = updater.viewModel
        val body = JSONObject()
        body.put("marketSlug", SessionManager.instance?.getMarketSlug() ?: "")
        val request = CoroutineApiManager()
        request.setEndpoint("offer/v1.0/categories")
        request.requestJson(body, { _, _, _ -> updater.onResult.invoke(false) }) { response ->
            val data = JsonUtils.getJSONArray("data", response)
            viewModel.promos.clear()
            for (i in 0 until data.length()) {
                viewModel.promos.add(OfferCategory(JsonUtils.getJSONObject(data, i)))
            }
            updater.onResult.invoke(true)
        }
    }
}
