package app.home3

import app.network2.CoroutineApiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.JsonUtils
import org.json.JSONObject

/** Loads the home screen's lists (top of the week, nearby) for a market. */
class HomeRepository {
    companion object {
        /** Posts [body] to the home endpoint; [callback] gets the response's data, or null. */
        @JvmStatic
        fun fetchHome(scope: CoroutineScope, body: JSONObject, callback: (JSONObject?) -> Unit) {
            scope.launch {
                val api = CoroutineApiManager()
                api.setEndpoint("v2.0/home/details")
                api.requestJson(body,
                    { _: String, _: Boolean, _: JSONObject -> callback(null) },
                    { response: JSONObject -> callback(JsonUtils.optJSONObject("data", response)) })
            }
        }
    }
}
