package api

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Sends [request] as a POST of [body] and waits for the answer: an error text goes to
 * [errorText], a reply to [response]; [pending] stays true until then.
 */
class PostRequestJob(
    private val request: ApiRequest,
    private val body: JSONObject,
    private val errorText: Ref.ObjectRef<String?>,
    private val pending: Ref.BooleanRef,
    private val response: Ref.ObjectRef<JSONObject?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine { cont ->
            request.post(
                body,
                { error, _, _, json ->
                    errorText.element = error ?: ""
                    response.element = json
                    if (cont.isActive) cont.resume(Unit)
                },
                { json ->
                    response.element = json
                    if (cont.isActive) cont.resume(Unit)
                }
            )
        }
    }
}
