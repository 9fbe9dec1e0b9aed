/*
 * Writes the given Boolean to mixPanelUserCreationFlag, so one job both sets and clears the flag.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit

class SetMixPanelUserCreationFlagJob(
    private val sessionManager: SessionManager,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // invoke finishes only after DataStore has persisted the value.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PrefKeys.mixPanelUserCreationFlag] = value
        }
    }
}
