package app.network2

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import mf.w_2
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import api.ApiRequest

/**
 * Coroutine job that executes a GET request asynchronously.
 *
 * This job handles the lifecycle of a GET request, including:
 * - Request setup with headers and parameters
 * - Response handling on the main thread
 * - Error handling and user feedback
 *
 * @property useCase The API manager containing endpoint and configuration
 * @property params Optional request parameters
 */
class GetRequestJob(
    private val useCase: ApiRequest,
    private val params: HashMap<String, String>?, // Request parameters
    private val error: Ref.ObjectRef<String>,
    private val status: Ref.BooleanRef,
    private val successResponse: Ref.ObjectRef<JSONObject>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Executes the GET request.
     * Publishes the results and errors on the main thread.
     */
    suspend fun run() {
        // Every Exception is caught, so run() never throws. Failures reach the caller only through
        // error, and status and successResponse are left unchanged.
        try {
            // A null params map sends the request with no parameters.
            val reqParams: HashMap<String, String> = params ?: HashMap()

            // Perform GET request; an error reply comes back with its message
            val result = suspendCancellableCoroutine<Triple<String?, Boolean, JSONObject?>> { cont ->
                useCase.get(reqParams,
                    { message, _, flag, json -> if (cont.isActive) cont.resume(Triple(message ?: "", flag ?: true, json)) },
                    { json -> if (cont.isActive) cont.resume(Triple(null, false, json)) })
            }

            // Process the response
            if (result.first != null)
                ResponseHandlerJob(error, status, successResponse).invoke(result.first, result.second, result.third)
            else
                SuccessHandlerJob(successResponse).invoke(result.third)
        } catch (e: Exception) {
            // Specific error messages for different exception types
            var errorMessage = ""
            // For w_2 and cancellation, error is set to an empty string rather than a message.
            when (e) {
                is UnknownHostException ->
                    errorMessage = ("No internet connection. Please check your network connectivity and try again.")

                is SocketTimeoutException ->
                    errorMessage = "The connection has timed out. Please try again."

                is w_2 ->
                    errorMessage = "" // No message for this error

                is CancellationException ->
                    errorMessage = "" // No message for cancellation

                else ->
                    errorMessage =
                        "Connection failed. Please check your internet connection and try again."
            }

            e.printStackTrace()

            // Update error on main thread
            withContext(Dispatchers.Main) { ErrorUpdateJob(error, errorMessage).run() }
        }
    }

    /**
     * Publishes a processed response on the main thread.
     */
    class ResponseHandlerJob(
        private val error: Ref.ObjectRef<String>,
        private val status: Ref.BooleanRef,
        private val successResponse: Ref.ObjectRef<JSONObject>
    ) {
        suspend fun invoke(message: String?, flag: Boolean, response: JSONObject?) {
            withContext(Dispatchers.Main) {
                // Message, flag and response are stored together in one main-thread block, so a
                // main-thread reader never sees them partly updated.
                ResponseUpdateJob(error, message, status, flag, successResponse, response).run()
            }
        }

        /**
         * Stores the response values.
         */
        class ResponseUpdateJob(
            private val error: Ref.ObjectRef<String>,
            private val message: String?,
            private val status: Ref.BooleanRef,
            private val flag: Boolean,
            private val successResponse: Ref.ObjectRef<JSONObject>,
            private val response: JSONObject?
        ) {
            fun run() {
                // A null message clears any earlier error.
                error.element = message
                status.element = flag
                successResponse.element = response
            }
        }
    }

    /**
     * Handles success response updates on the main thread.
     */
    class SuccessHandlerJob(private val successResponse: Ref.ObjectRef<JSONObject>) {
        /**
         * Only successResponse is replaced here. The error and status keep their previous values.
         */
        suspend fun invoke(response: JSONObject?) {
            withContext(Dispatchers.Main) { SuccessUpdateJob(successResponse, response).run() }
        }

        class SuccessUpdateJob(
            private val successResponse: Ref.ObjectRef<JSONObject>,
            private val response: JSONObject?
        ) {
            fun run() {
                successResponse.element = response
            }
        }
    }

    /**
     * Updates error messages on the main thread.
     */
    class ErrorUpdateJob(private val error: Ref.ObjectRef<String>, private val errorMessage: String) {
        fun run() {
            this.error.element = errorMessage
        }
    }
}
