/*
 * Sets the stored projSilkDialogFlag preference to true and, unlike ResetProjSilkFlagAlertJob,
 * leaves projSilkDialogVisibilityCount unchanged.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit

class ResetProjSilkFlagAlertFlagOnlyJob(private val sessionManager: SessionManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The edit suspends until DataStore has persisted the change.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PrefKeys.projSilkDialogFlag] = true
        }
    }
}
