/*
 * Copies the session state's token and guest id into the preferences DataStore in one
 * transactional edit.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GuestLoginSetup(private val sessionManager: SessionManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        sessionManager.context.dataStore.edit { prefs ->
            prefs[PrefKeys.token] = sessionManager.state.token ?: ""
            prefs[PrefKeys.guestId] = sessionManager.state.guestId ?: ""
        }
    }
}
