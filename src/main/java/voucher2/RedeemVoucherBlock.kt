package voucher2

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Redeems an instant voucher at an outlet with the outlet's pin. The callback runs on the main
 * thread with the response and a null error, or a null response and the error message.
 */
class RedeemVoucherBlock(
    private val voucherId: String,
    private val outletSlug: String,
    private val otp: String,
    private val callback: (JSONObject?, String?) -> Unit,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { redeem() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun redeem() {
        val body = JSONObject()
            .put("voucher_id", voucherId)
            .put("outlet_slug", outletSlug)
            .put("pin", otp)
        ApiRequests("vouchers/v1.0/instant/redeem").requestJson(
            body,
            { message, _, _ -> withContext(Dispatchers.Main) { callback(null, message) } },
            { response -> withContext(Dispatchers.Main) { callback(response, null) } }
        )
    }
}
