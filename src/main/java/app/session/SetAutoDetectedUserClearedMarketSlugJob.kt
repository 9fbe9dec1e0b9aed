package app.session

import androidx.datastore.preferences.core.edit

class SetAutoDetectedUserClearedMarketSlugJob(
    private val sessionManager: SessionManager,
    private val slug: String
) {
    suspend fun run() {
        // Overwrites any earlier slug; an empty slug is stored as given.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PreferenceKeys.userClearedMarketSlug] = slug
        }
    }
}
