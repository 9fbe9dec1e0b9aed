package app.session

import androidx.datastore.preferences.core.edit

class SetMixPanelUserCreationFlagJob(
    private val sessionManager: SessionManager,
    private val value: Boolean
) {
    suspend fun run() {
        // edit suspends until the new value has been written to disk.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PreferenceKeys.mixPanelUserCreationFlag] = value
        }
    }
}
