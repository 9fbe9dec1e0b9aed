/*
 * Posts a prepared registration body to the register-user endpoint without the Authorization
 * header and reports the outcome through a two-argument callback. Because it is a suspend function
 * type, it can be handed straight to a coroutine builder, and the scope it receives is ignored.
 */
package app.auth.login

import app.network2.CoroutineApiManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class UserRegisterCoroutine(
    private val body: JSONObject,
    private val callback:
        (status: String?, response: JSONObject?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The argument order the register screen launches it with. */
    constructor(completion: Any?, callback: (status: String?, response: JSONObject?) -> Unit, body: JSONObject) : this(body, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val api = CoroutineApiManager()
        // Registration is sent without the Authorization header
        api.headers.remove("Authorization")
        api.setEndpoint("v5.0/register-user")
        // On failure the error JSON arrives in the response slot with a null status, so status
        // alone separates the two outcomes.
        api.requestJson(body, { status, _, response ->
            callback(status, response)
        }, { response ->
            callback(null, response)
        })
    }
}
