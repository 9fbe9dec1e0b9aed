package app.wishlist

import app.network2.CoroutineApiManager
import org.json.JSONObject

suspend fun createWishlist(
    name: String,
    nameType: String,
    callback: (data: JSONObject?, error: String?, isAddOutlet: Boolean) -> Unit
) {
    CoroutineApiManager().also {
        it.setEndpoint("wishlist/v1.0/create")
        val body = JSONObject().apply {
            put("name", name)
            put("nameType", nameType)
        }
        // The handler's second value is forwarded as isAddOutlet; the status-error path always
        // reports false.
        it.requestJson(body, successHandler = { text,isAdd,errorJson ->
            callback(null, text,isAdd)},
            statusErrorHandler = {callback(it, null,false)})
    }
}
