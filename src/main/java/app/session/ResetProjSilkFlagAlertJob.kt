package app.session

import androidx.datastore.preferences.core.edit

class ResetProjSilkFlagAlertJob(private val sessionManager: SessionManager) {
    suspend fun run() {
        // Count and flag are written in one edit, so they change together.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PreferenceKeys.projSilkDialogVisibilityCount] = 0
            prefs[PreferenceKeys.projSilkDialogFlag] = true
        }
    }
}
