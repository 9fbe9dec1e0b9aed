/*
 * Posts an OTP verification body to v5.0/verify-otp with the Authorization header removed, and the
 * class wraps that suspend call as a coroutine block that takes a scope.
 */
package app.auth.login

import app.network2.CoroutineApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun verifyPhoneOTP(
    body: JSONObject,
    onResult: (error: String?, data: JSONObject?, statusError: JSONObject?) -> Unit
){
    CoroutineApiManager().also {
        it.headers.remove("Authorization")
        it.setEndpoint("v5.0/verify-otp")
        // The failure handler's text and JSON fill the first two callback slots, while the success
        // JSON arrives in the third.
        it.requestJson(body, { text,code,errorJson -> onResult(text,errorJson,null)}, {onResult(null,null,it)})
    }
}

/** Runs [verifyPhoneOTP] as a coroutine job, as the OTP screen launches it. */
class VerifyPhoneOtp(
    private val body: JSONObject,
    private val onResult: (error: String?, data: JSONObject?, statusError: JSONObject?) -> Unit,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyPhoneOTP(body, onResult)
}
