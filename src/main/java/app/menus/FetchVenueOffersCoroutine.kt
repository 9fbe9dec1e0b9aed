package app.menus

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import network.JsonUtils
import org.json.JSONObject

/**
 * The callback takes the error first and the response second. On success it receives only the
 * "data" object of the response.
 */
class FetchVenueOffersCoroutine(private val outletSlug: String, private val callback: (error: String?, response: JSONObject?) -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        
        val apiManager = ApiRequests.createManager(scope, 0L, 3, "outlet/v1.0/details/offers/listing")
        
        val data = JSONObject()
        
        data.put("outletSlug", outletSlug)
        
        // First handler receives the error message, second the response
        apiManager.requestJson(
            data,
            { err, _, _ -> callback(err, null) },
            { response -> callback(null, JsonUtils.getJsonObject("data", response)) }
        )
    }
    
}
