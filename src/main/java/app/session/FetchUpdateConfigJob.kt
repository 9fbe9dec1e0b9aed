package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.JsonUtils
import org.json.JSONObject

class FetchUpdateConfigJob(
    private val sessionManager: SessionManager,
    private val holder: Ref.ObjectRef<JSONObject?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // first() reads only the current stored snapshot and stops collecting, so the holder is
        // set once per run.
        holder.element = sessionManager.dataStore2.data
            .map { preferences ->
                // A missing config is read as an empty JSON object
                // The config in memory first: setForceUpdate stores it there at once, while its write here may not have run yet.
                JsonUtils.toJsonObject(sessionManager.state.forceUpdateJson ?: preferences[PrefKeys.forceUpdateConfig] ?: "{}")
            }
            .first()
    }
}
