package startup

import android.content.Context
import app.network.ApiClient
import app.session.SessionManager
import com.pelridor.morecravings.DataHelper
import network.JsonUtils
import org.json.JSONObject

/**
 * Opens a session for a visitor without an account: a stored token is kept, otherwise a guest
 * login gets a token and guest id, which go into [session]. [onDone] then gets "" on success or
 * the error message.
 */
class SessionInitJob(
    private val context: Context,
    private val onDone: (String) -> Unit,
    private val session: SessionManager
) {
    fun run() {
        if (session.hasToken()) {
            onDone("")
            return
        }
        val client = ApiClient(context, 0L, 4)
        client.setEndpoint("auth/v1.0/guestLogin")
        val body = JSONObject()
        body.put("email", DataHelper.guestMail())
        body.put("password", DataHelper.guestPassword())
        client.postJson(
            body,
            { error: String?, _: String?, _: Boolean?, _: JSONObject? ->
                onDone(if (error.isNullOrEmpty()) "Guest login failed" else error)
            },
            { response: JSONObject? ->
                val data = JsonUtils.optJSONObject("data", response ?: JSONObject())
                session.setGuestSession(
                    JsonUtils.optString("accessToken", "", data),
                    JsonUtils.optString("guestID", "", data)
                )
                onDone("")
            }
        )
    }
}
