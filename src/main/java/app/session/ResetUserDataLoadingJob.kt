package app.session

import androidx.datastore.preferences.core.edit

class ResetUserDataLoadingJob(private val sessionManager: SessionManager) {
    suspend fun run() {
        // Writes false rather than removing the key, so the value is explicit.
        sessionManager.dataStore2.edit { prefs ->
            prefs[PreferenceKeys.userDataLoadedOnce] = false
        }
    }
}
