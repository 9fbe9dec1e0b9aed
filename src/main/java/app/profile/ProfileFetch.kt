/*
 * Requests the user profile and passes either an error string or the response's "data" object to a
 * callback. The class wraps this as a coroutine block.
 */
package app.profile

import af.q_2
import network.JsonUtils
import org.json.JSONObject

suspend fun fetchUserDetails(callback: (String?, JSONObject?)->Unit){
    val apiManager = q_2.o(Unit, 0L, 3, "user/v5.0/view-profile")
    // The request body is an empty JSON object. Exactly one callback argument is non-null: the
    // error on failure, the data on success.
    apiManager.requestJson(JSONObject(), { error, _, _ ->
        callback(error,null)
    }){ jsonResponse ->
        callback(null, JsonUtils.getJsonObject("data", jsonResponse))
    }
}

/** The profile request above as a coroutine block, the form Java callers launch. */
class ProfileFetch(
    private val callback: (String?, JSONObject?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = fetchUserDetails(callback)
}
