/*
 * Requests one-time-password generation for an email address or a mobile number, sending each
 * request on the injected coroutine scope. Each method builds a JSON body, passes its string form
 * through ActivityMainBinding().encode, wraps the result under "body" and posts it to the
 * generate-otp endpoint. The caller's single callback gets status and response on success, or only
 * the error on failure.
 */
package app.auth.login

import app.network2.CoroutineApiManager
import com.pelridor.morecravings.DataHelper
import databinding.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginRepository(private val scope: CoroutineScope) {

    fun sendEmailOTP(
        mail: String,
        otpIdToken: String,
        resend: Boolean,
        callback: (_status: String?, _response: JSONObject?, _error: JSONObject?) -> Unit
    ) {
        // The token goes under whatever key DataHelper.appTokenParamName() returns; "resend" is
        // added only when true, so a first request has no resend key at all.
        val body = JSONObject().apply {
            put("otpVerificationSource", mail)
            put("otpVerificationType", "email")
            put(DataHelper.appTokenParamName(), otpIdToken)
            put("locale", "en")
            if (resend) put("resend", true)
        }
        // Encoding runs on the calling thread before launch, so the coroutine captures only the
        // encoded string.
        val encodedBody = ActivityMainBinding().encode(body.toString())

        // launch returns at once, so this method returns before any reply; every result reaches
        // the caller through callback.
        scope.launch {
            // A new manager is built for each call before its headers are edited.
            val api = CoroutineApiManager()
            // OTP requests are sent without the Authorization header
            api.headers.remove("Authorization")
            api.setEndpoint("v5.0/generate-otp")
            val params = JSONObject().apply { put("body", encodedBody) }
            // The middle success argument is dropped; on failure status and response are null, so
            // callers tell the cases apart by which argument is non-null.
            api.requestJson(params,
                { status, _, response ->
                    callback(status, response, null)
                }, { error ->
                    callback(null, null, error)
                })
        }
    }

    fun sendPhoneOTP(
        mobile: String?,
        countryCode: String,
        otpIdToken: String,
        resend: Boolean,
        callback: (_status: String?, _response: JSONObject?, _error: JSONObject?) -> Unit
    ) {
        // Same shape as the email body plus "countryCode"; with a null mobile, JSONObject.put
        // removes the key, so the body then has no "otpVerificationSource".
        val body = JSONObject().apply {
            put("otpVerificationSource", mobile)
            put("otpVerificationType", "mobile")
            put(DataHelper.appTokenParamName(), otpIdToken)
            put("countryCode", countryCode)
            put("locale", "en")
            if (resend) put("resend", true)
        }
        val encodedBody = ActivityMainBinding().encode(body.toString())

        scope.launch {
            val api = CoroutineApiManager()
            // OTP requests are sent without the Authorization header
            api.headers.remove("Authorization")
            api.setEndpoint("v5.0/generate-otp")
            val params = JSONObject().apply { put("body", encodedBody) }
            api.requestJson(params,
                { status, _, response ->
                    callback(status, response, null)
                }, { error ->
                    callback(null, null, error)
                })
        }
    }
}
