package app.offers2

import app.network2.CoroutineApiManager
import network.JsonUtils
import offers.Offer
import org.json.JSONObject

/**
 * Loads one page of a promo category (body: marketSlug, categorySlug, offset, limit) and hands the
 * items, or null and the error, to onLoaded together with the slug the page was asked for.
 */
class LoadCategoryOffersJob(
    private val body: JSONObject,
    private val onLoaded: (List<*>?, String?, String) -> Unit,
    private val promoSlug: String
) {
    suspend fun run() {
        val request = CoroutineApiManager()
        request.setEndpoint("offer/v1.0/category/listings")
        request.requestJson(body, { message, _, _ -> onLoaded(null, message, promoSlug) }) { response ->
            val data = JsonUtils.getJSONArray("data", response)
            val items = ArrayList<Any>()
            for (i in 0 until data.length()) {
                val json = JsonUtils.getJSONObject(data, i)
                items.add(
                    when (JsonUtils.optString("moduleType", "campaign", json)) {
                        "campaign" -> Offer(json)
                        "promotion" -> PromotionItem(json)
                        else -> Voucher(json)
                    }
                )
            }
            onLoaded(items, null, promoSlug)
        }
    }
}
