/*
 * Posts the outlet slug to the gallery-images endpoint and passes the result, or the error
 * message, to the callback.
 */
package app.menus

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchGalleryImagesCoroutine(private val outletSlug: String, private val callback: (response: JSONObject?, error: String?) -> Unit) {

    /**
     * The callback takes (response, error): the response is null on failure, and the error is null
     * on success.
     */
    suspend fun run(scope: CoroutineScope) {
        
        val apiManager = ApiRequests.createManager(scope, 0L, 3, "outlet/v1.0/details/gallery-images")
        
        val data = JSONObject()
        
        data.put("outletSlug", outletSlug)
        
        // First handler receives the error message, second the response
        apiManager.requestJson(
            data,
            { err, _, _ -> callback(null, err) },
            { response -> callback(response, null) }
        )
    }
    
}
