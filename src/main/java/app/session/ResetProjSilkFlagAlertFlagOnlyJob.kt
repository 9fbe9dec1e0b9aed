package app.session

import androidx.datastore.preferences.core.edit

class ResetProjSilkFlagAlertFlagOnlyJob(private val sessionManager: SessionManager) {
    suspend fun run() {
        // Sets only the flag; the visibility count keeps its stored value.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PreferenceKeys.projSilkDialogFlag] = true
        }
    }
}
