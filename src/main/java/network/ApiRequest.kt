package network

import android.content.Context
import app.network.ApiClient
import org.json.JSONObject

/** A POST to one endpoint of the app's API, through ApiClient (default timeout). */
class ApiRequest(context: Context) {
    private val client = ApiClient(context, 0L, 4)

    fun endpoint(path: String) = client.setEndpoint(path)

    fun post(
        body: JSONObject,
        onError: (String?, String?, Boolean, JSONObject?) -> Unit,
        onSuccess: (JSONObject) -> Unit
    ) {
        client.postJson(body, onError, onSuccess)
    }
}
