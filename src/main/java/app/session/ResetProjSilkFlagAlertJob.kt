/*
 * Resets the projSilk dialog state: its visibility count goes back to zero and its flag is set to
 * true.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit

class ResetProjSilkFlagAlertJob(private val sessionManager: SessionManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both keys change in one DataStore transaction, so readers never see one updated without
        // the other.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PrefKeys.projSilkDialogVisibilityCount] = 0
            prefs[PrefKeys.projSilkDialogFlag] = true
        }
    }
}
