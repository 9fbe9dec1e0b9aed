package app.auth.login

import app.network2.CoroutineApiManager
import org.json.JSONObject

suspend fun verifyPhoneOTP(
    body: JSONObject,
    onResult: (error: String?, data: JSONObject?, statusError: JSONObject?) -> Unit
){
    CoroutineApiManager().also {
        // Removed so this request goes out without an Authorization header, whatever the manager
        // sets by default.
        it.headers.remove("Authorization")
        it.setEndpoint("v5.0/verify-otp")
        it.requestJson(body, successHandler = { text,code,errorJson -> onResult(text,errorJson,null)}, statusErrorHandler = {onResult(null,null,it)})
    }
}
