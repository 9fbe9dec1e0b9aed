/*
 * Sends JSON POST requests through a Retrofit service and routes each outcome to two caller
 * callbacks. Construction fills a shared header map from the session token and subscription key.
 * setEndpoint must be called before requestJson, since it stores the path and sets or removes the
 * device id header. requestJson turns transport exceptions into user-facing messages and passes
 * HTTP responses to handleResponse, which uses parseResponse to read a 200 body's own statusCode.
 * Deleted-account and unauthenticated replies for a logged-in user reset session, time-logger and
 * analytics state and reopen the login screen instead of calling back.
 */
package app.network2

import android.util.Log
import android.widget.Toast
import app.network.ApiClient
import app.session.AnalyticsTracker
import app.session.DeviceIdManager
import app.session.SessionManager
import app.session.TimeLoggerStore
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.DataHelper
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.splash.MainActivity
import network.JsonUtils
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class CoroutineApiManager @JvmOverloads constructor(timeout: Long = 80) {

    private val api = ApiClient
        .RetrofitFactory
        .buildRetrofit(false, timeout)
        .create(CoroutineApiService::class.java)

    /**
     * Every request made by this instance reuses this public map. setEndpoint and requestJson
     * change it in place, so their changes carry over to later requests.
     */
    val headers = HashMap<String, String>()

    /**
     * requestJson posts to whatever value is stored here when it is called.
     */
    private var endpoint = ""
    val state = lazy(ApiScopeProvider.INSTANCE)

    init {
        // A missing session or an empty token leaves out the Authorization header entirely rather
        // than sending an empty bearer value.
        val token = SessionManager.instance?.state?.token ?: ""
        if (token.isNotEmpty()) {
            headers["Authorization"] = "Bearer $token"
        }
        headers["Device-Type"] = "android"
        val apiSubscriptionKey = DataHelper.apiSubscriptionKey()
        headers["Ocp-Apim-Subscription-Key"] = apiSubscriptionKey
    }

    suspend fun requestJson(
            obj: JSONObject,
            onResult: suspend (msg: String, hasError: Boolean, obj: JSONObject) -> Unit,
            onSuccess: suspend (obj: JSONObject) -> Unit) = run {
        headers["Content-Type"] = "application/json"
        // For every endpoint except guest login, "locale" is written into the caller's own
        // JSONObject, so the caller's object changes too.
        when (endpoint) {
            "auth/v1.0/guestLogin" -> {}
            else -> obj.put("locale", "en")
        }
        try {
            val response = api.postRequest(endpoint, headers, obj.toString())
            handleResponse(response, onResult, onSuccess)

        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // reported as a connection failure.
            if (e is CancellationException) throw e

            // Catch the exception
            val msg = when (e) {
                is UnknownHostException -> {
                    "No internet connection. Please check your network connectivity and try again."
                }
                is SocketTimeoutException -> {
                    "The connection has timed out. Please try again."
                }
                else -> {
                    when (e) {
                        is mf.w_2, is CancellationException -> ""
                        else -> "Connection failed. Please check your internet connection and try again."

                    }
                }
            }

            Log.d("msg", "Error message :: ${e.message} ${e.javaClass.name}")
            e.printStackTrace()
            // Transport errors always report hasError true with an empty object, and onSuccess is
            // not called.
            onResult(msg, true, JSONObject())
        }
    }

    private suspend fun handleResponse(
            response: Response<String>,
            onResult: suspend (msg: String, hasError: Boolean, obj: JSONObject) -> Unit,
            onSuccess: suspend (obj: JSONObject) -> Unit) {

        val msgCode = response.code()
        Log.d("msg", "Response Code is : $msgCode --")

        // Only code 200 has its body parsed. A 201, for example, takes the error branch and, with
        // no error body, reports "Network error occurred!".
        when (msgCode) {
             HttpURLConnection.HTTP_OK -> {
                // A null body becomes "{}", which has no statusCode, so onSuccess receives an
                // empty object.
                parseResponse(response.body() ?: "{}") { o, msg ->
                    if (msg != null) {
                        // statusCode isn't 200 or the body couldn't be parsed
                        if (msg == "deleted_account") {
                            // A deleted_account reply to the delete request itself counts as
                            // success. On any other endpoint it forces a logout, and only for a
                            // logged-in user.
                            when (endpoint) {
                                "v1.0/account/delete" -> {
                                    onSuccess(JSONObject())
                                }
                                else -> if (SessionManager.instance?.hasUserId() == true) {
                                    // logged-in user: clear the session and return to login
                                    SessionManager.instance?.clear()
                                    TimeLoggerStore.instance?.reset()
                                    AnalyticsTracker.instance?.mixpanel?.reset()
                                    // With no current activity, the lambda returns after the state
                                    // is already cleared, and neither callback runs.
                                    val activity = MCVApplication
                                            .CurrentActivity
                                            .getCurrentActivity()
                                            ?: return@parseResponse
                                    Toast.makeText(activity, "This account has been deleted.", Toast.LENGTH_LONG).show()
                                    val intent = MainActivity
                                        .IntentFactory
                                        .createIntent(activity, R.id.loginMobileFragment)
                                    intent.putExtra("open_as_login", false)
                                    activity.startActivity(intent)
                                    (activity as? BaseActivity)?.finish()

                                }
                            }
                        } else {
                            // Server-reported errors reach onResult with hasError false and the
                            // parsed object, which lets callers tell them apart from transport
                            // errors.
                            onResult(msg, false, o)
                        }
                    } else {
                        // success
                        onSuccess(o)
                    }
                }
            }
            else -> {
                val errorMsg = JsonUtils.getString("message", "Network error occurred!",
                        JsonUtils.parseObject(response.errorBody()?.string() ?: "{}"))
                Log.d("msg", "Other response code msg: $errorMsg")
                // An "Unauthenticated" message never reaches the callbacks, whether or not a user
                // is logged in.
                if (errorMsg == "Unauthenticated") {
                    if (SessionManager.instance?.hasUserId() == true) {
                        // logged-in user: clear the session and return to login
                        SessionManager.instance?.clear()
                        TimeLoggerStore.instance?.reset()
                        AnalyticsTracker.instance?.mixpanel?.reset()
                        val activity = MCVApplication
                                    .CurrentActivity
                                    .getCurrentActivity()
                                    ?: return
                        Toast.makeText(activity, "Your login session has been expired. Please login again.", Toast.LENGTH_LONG).show()
                        val intent = MainActivity
                            .IntentFactory
                            .createIntent(activity, R.id.loginMobileFragment)
                        intent.putExtra("open_as_login", false)
                        activity.startActivity(intent)
                        (activity as? BaseActivity)?.finish()
                    }
                   return
                }
                onResult(errorMsg, true, JSONObject())
            }
        }
    }

    private suspend fun parseResponse(s: String,
                                      handler: suspend (obj: JSONObject, msg: String?) -> Unit) {
        Log.d("msg", "Response is : $s")
        try {
            val obj = JSONObject(s)
            // For example, {"statusCode":404,"message":"x"} calls the handler with "x", while
            // {"statusCode":200} or a body without that key calls it with null.
            if (obj.has("statusCode")) {
                val statusCode = JsonUtils.getInt(obj, "statusCode", 200);
                if (statusCode != 200) {
                    val msg = JsonUtils.getString("message", "Unknown error occurred", obj)
                    handler(obj, msg)
                    return
                }
                handler(obj, null)
                return
            } else {
                handler(obj, null)
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val obj = JSONObject()
            // A body that is not a JSON object arrives in handleResponse as a message with an
            // empty object, so it goes to onResult with hasError false.
            handler(obj, "Unknown error occurred")
        }
    }

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
        // The three endpoints listed below remove the device id header. Every other endpoint sets
        // it, using an empty string when no device id is available.
        when (endpoint) {
            "v1.0/forceUpdate",
            "market/v1.0/country/listings",
            "location/v1.0/data" -> {
                // no device id header for these endpoints
                headers.remove("Device-MC-ID")
            }
            else -> {
                // This header is set in the shared map for every endpoint not listed above.
                headers["Device-MC-ID"] = DeviceIdManager.instance?.getDeviceId().orEmpty()
            }
        }
    }
}
