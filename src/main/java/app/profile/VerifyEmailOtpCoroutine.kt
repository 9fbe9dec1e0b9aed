/*
 * Posts the caller's params unchanged to the update-verification-source endpoint and maps the
 * response onto a three-slot callback. A class wraps this call as a suspend function value that
 * takes a scope.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import api.ApiRequests
import org.json.JSONObject

suspend fun CoroutineScope.verifyEmailOTP(
    params: JSONObject,
    callback: (String?, JSONObject?, JSONObject?) -> Unit,
) {
    ApiRequests
        .coroutineApi("user/v5.0/update-verification-source")
        .requestJson(
            obj = params,
            onResult = { msg, _, json ->
                callback(msg, json, null)
            },
            onSuccess = { json ->
                callback(null, null, json)
            },
        )
}

/** Runs [verifyEmailOTP] as a coroutine job, as the OTP screen launches it. */
class VerifyEmailOtpCoroutine(
    private val params: JSONObject,
    private val callback: (String?, JSONObject?, JSONObject?) -> Unit,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.verifyEmailOTP(params, callback)
}
