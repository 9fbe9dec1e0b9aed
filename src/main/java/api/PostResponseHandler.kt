package api

import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs when a request job ends: an error text (or a failed job) goes to [onError] with the
 * error body, otherwise the reply goes to [onSuccess].
 */
open class PostResponseHandler(
    private val errorText: Ref.ObjectRef<String?>,
    private val onSuccess: (JSONObject) -> Unit,
    private val pending: Ref.BooleanRef,
    private val response: Ref.ObjectRef<JSONObject?>,
    private val onError: (String, Boolean, JSONObject) -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        pending.element = false
        val error = errorText.element ?: cause?.let { it.message ?: "" }
        if (error != null) {
            onError(error, false, response.element ?: JSONObject())
        } else {
            onSuccess(response.element ?: JSONObject())
        }
    }
}
