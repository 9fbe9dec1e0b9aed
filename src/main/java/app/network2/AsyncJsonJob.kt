/*
 * Sends a JSON request through the manager's API and copies the outcome into caller-owned Ref
 * holders on the main dispatcher. The first callback fills the response text, success flag and
 * JSON, while the second sets only the JSON. Any exception instead becomes a user-facing message
 * written to the response holder.
 */
package app.network2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mf.w_2 as PreferenceKeys
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class AsyncJsonJob(
    private val manager: CoroutineAPIManager,
    private val request: JSONObject,
    private val responseRef: Ref.ObjectRef<String?>,
    private val successRef: Ref.BooleanRef,
    private val jsonRef: Ref.ObjectRef<JSONObject?>
) {
    suspend fun run() {
        try {
            val jsonString = request.toString()
            val call = manager.api.postRequest(manager.endpoint, manager.headers, jsonString)
            // Both callbacks switch to Dispatchers.Main before writing, so the Ref fields are
            // updated on the main thread rather than in the calling coroutine's context.
            manager.handleResponse(call, { successRes: String, success: Boolean, jsonRes: JSONObject ->
                withContext(Dispatchers.Main) {
                    responseRef.element = successRes
                    successRef.element = success
                    jsonRef.element = jsonRes
                }
            }, { jsonRes: JSONObject ->
                withContext(Dispatchers.Main) {
                    jsonRef.element = jsonRes
                }
            })
        } catch (e: Exception) {
            // Unknown-host and timeout failures get their own messages; PreferenceKeys and
            // CancellationException yield an empty string, and every other exception gets a
            // generic connection message.
            val message = when (e) {
                is UnknownHostException -> "No internet connection. Please check your network connectivity and try again."
                is SocketTimeoutException -> "The connection has timed out. Please try again."
                else -> if (e is PreferenceKeys || e is CancellationException) "" else "Connection failed. Please check your internet connection and try again."
            }
            val errorMessage = "Error message :: " + e.message + " " + e::class.java.name
            e.printStackTrace()

            // Only responseRef is set on failure, so successRef and jsonRef keep whatever values
            // they already held.
            withContext(Dispatchers.Main) {
                responseRef.element = message
            }
        }
    }
}
