package app.profile

import kotlinx.coroutines.CoroutineScope
import network.ApiRequests
import org.json.JSONObject

suspend fun CoroutineScope.verifyPhoneOTP(
    params: JSONObject,
    callback: (String?, JSONObject?, JSONObject?) -> Unit,
) {
    // Params are sent unchanged. The email flow uses the same endpoint, so params alone decide
    // which source is updated.
    ApiRequests
        .coroutineApi("user/v5.0/update-verification-source")
        .requestJson(
            body = params,
            success = { msg, _, json ->
                callback(msg, json, null)
            },
            failure = { json ->
                callback(null, null, json)
            },
        )
}
