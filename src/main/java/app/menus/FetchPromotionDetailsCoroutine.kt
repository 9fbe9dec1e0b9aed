package app.menus

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import network.JsonUtils
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The callback takes the error first and the response second. On success it gets only the
 * response's "data" object.
 */
class FetchPromotionDetailsCoroutine(private val outletSlug: String, private val promotionId: String, private val callback: (error: String?, response: JSONObject?) -> Unit) :
    (CoroutineScope, Continuation<in Unit>) -> Any? {

    /** The form Java code launches it by; launch supplies the continuation, so the last one is unused. */
    constructor(outletSlug: String, promotionId: String, callback: (error: String?, response: JSONObject?) -> Unit, continuation: Continuation<*>?) :
        this(outletSlug, promotionId, callback)

    /** Runs the request as the coroutine body when launched. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { run(scope) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run(scope: CoroutineScope) {
        
        val apiManager = ApiRequests.createManager(scope, 0L, 3, "outlet/v1.0/details/promotion")
        
        val data = JSONObject()
        
        data.put("outletSlug", outletSlug)
        // The request keys must match the endpoint's spelling exactly, including "promotionID".
        data.put("promotionID", promotionId)
        
        // First handler receives the error message, second the response
        apiManager.requestJson(
            data,
            { err, _, _ -> callback(err, null) },
            { response -> callback(null, JsonUtils.getJsonObject("data", response)) }
        )
    }
    
}
