package api

import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs when a GET job ends; see [PostResponseHandler]. */
class GetResponseHandler(
    errorText: Ref.ObjectRef<String?>,
    onSuccess: (JSONObject) -> Unit,
    pending: Ref.BooleanRef,
    response: Ref.ObjectRef<JSONObject?>,
    onError: (String, Boolean, JSONObject) -> Unit
) : PostResponseHandler(errorText, onSuccess, pending, response, onError)
