/*
 * Creates a named wishlist through wishlist/v1.0/create and reports back through a callback, and
 * the class wraps the call as a coroutine block for launching.
 */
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
        // On failure the handler's second value is passed on as isAddOutlet, while success always
        // reports false there, with the response JSON and no error.
        it.requestJson(body, onResult = { text,isAdd,errorJson ->
            callback(null, text,isAdd)},
            onSuccess = {callback(it, null,false)})
    }
}

/** Runs [createWishlist] as a coroutine job, as the wishlist view model launches it. */
class CreateWishlist(
    private val name: String,
    private val nameType: String,
    private val callback: (JSONObject?, String?, Boolean) -> Unit,
    completion: Any? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = createWishlist(name, nameType, callback)
}
