package app.voucher

import api.ApiRequests
import org.json.JSONObject

/** Fetches the user's redemptions one page ([limit] items) at a time. */
class RedemptionsRepository(private val limit: Int) {

    /** Posts page [page] and hands (response, null) on success or (null, message) on failure to [onPage]. */
    suspend fun fetchPage(page: Int, onPage: suspend (JSONObject?, String?) -> Unit) {
        val body = JSONObject().apply {
            put("offset", page)
            put("limit", limit)
        }
        ApiRequests.create("vouchers/v1.0/redemptions").requestJson(
            body,
            { msg, _, _ -> onPage(null, msg) },
            { json -> onPage(json, null) }
        )
    }
}
