/*
 * Sends the market as a JSON body to the v1.0/filters endpoint and reports the outcome once
 * through the callback.
 */
package app.actions

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchFiltersCoroutine(private val market: String, private val callback: (response: JSONObject?, error: String?) -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        
        // A new manager is created on every run and bound to the caller's scope.
        val apiManager = ApiRequests.createManager(scope, 0L, 3, "v1.0/filters")
        
        val data = JSONObject()
        
        data.put("market", market)
        
        // First handler receives the error message, second the response
        apiManager.requestJson(
            data,
            { err, _, _ -> callback(null, err) },
            { response -> callback(response, null) }
        )
    }
    
}
