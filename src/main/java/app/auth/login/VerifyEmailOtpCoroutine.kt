/*
 * Sends an already-built OTP verification body to the verify-otp endpoint without the
 * Authorization header. Invoking it as a suspend function on any scope just runs run(). The
 * completion parameter is accepted but not stored.
 */
package app.auth.login

import app.network2.CoroutineApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class VerifyEmailOtpCoroutine(
    private val body: JSONObject,
    private val callback:
        (status: String?, response: JSONObject?, error: JSONObject?) -> Unit,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val api = CoroutineApiManager()
        // OTP verification is sent without the Authorization header
        api.headers.remove("Authorization")
        api.setEndpoint("v5.0/verify-otp")
        // Success passes status and response with a null error; failure passes only the error.
        api.requestJson(body, { status, _, response ->
            callback(status, response, null)
        }, { error ->
            callback(null, null, error)
        })
    }
}
