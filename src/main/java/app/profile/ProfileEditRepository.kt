/*
 * Builds request bodies that ask the generate-otp endpoint for a one-time code, sent either to an
 * email address or to a phone number. Each method fills a JSONObject and then launches a coroutine
 * in the constructor's scope. The two bodies differ only in the source type and the phone body's
 * country code.
 */
package app.profile

import com.pelridor.morecravings.DataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import api.ApiRequests
import org.json.JSONObject

class ProfileEditRepository(private val scope: CoroutineScope) {

    // callback gets (message, response, null) on success and (null, null, error) on failure
    fun sendEmailOTP(
        mail: String,
        otpIdToken: String,
        confirm: Boolean,
        resend: Boolean,
        callback: (String?, JSONObject?, JSONObject?) -> Unit,
    ) {
        val body =
            JSONObject()
                .apply {
                    put("verificationSource", mail)
                    put("verificationSourceType", "email")
                    // The confirm flag picks the action: true sends "confirm" and false sends
                    // "change".
                    put("action", if (confirm) "confirm" else "change")
                    put(DataHelper.appTokenParamName(), otpIdToken)
                    put("locale", "en")
                    // The resend key is added only when resend is true. Otherwise it is left out
                    // of the body, not sent as false.
                    if (resend) put("resend", true)
                }

        // The method returns before the request runs, so the caller learns the result only through
        // callback.
        scope.launch {
            ApiRequests
                .coroutineApi("user/v5.0/generate-otp")
                .requestJson(
                    body,
                    { msg, _, json -> callback(msg, json, null) },
                    { json -> callback(null, null, json) },
                )
        }
    }

    fun sendPhoneOTP(
        mobile: String?,
        countryCode: String,
        otpIdToken: String,
        confirm: Boolean,
        resend: Boolean,
        callback: (String?, JSONObject?, JSONObject?) -> Unit,
    ) {
        val body =
            JSONObject()
                .apply {
                    // With org.json, putting a null value removes the key. A null mobile therefore
                    // leaves verificationSource out of the body.
                    put("verificationSource", mobile)
                    put("verificationSourceType", "mobile")
                    put("action", if (confirm) "confirm" else "change")
                    put(DataHelper.appTokenParamName(), otpIdToken)
                    put("mobileCountryCode", countryCode)
                    put("locale", "en")
                    if (resend) put("resend", true)
                }

        scope.launch {
            ApiRequests
                .coroutineApi("user/v5.0/generate-otp")
                .requestJson(
                    body,
                    { msg, _, json -> callback(msg, json, null) },
                    { json -> callback(null, null, json) },
                )
        }
    }
}
