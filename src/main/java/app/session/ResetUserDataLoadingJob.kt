/*
 * Marks user data as not yet loaded by storing false under userDataLoadedOnce instead of removing
 * the key.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit

class ResetUserDataLoadingJob(private val sessionManager: SessionManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // invoke returns only once the write is persisted.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PrefKeys.userDataLoadedOnce] = false
        }
    }
}
