package app.session

import androidx.datastore.preferences.core.edit
import org.json.JSONArray

class SetAvailableCountriesJob(
    private val sessionManager: SessionManager,
    private val countriesJson: JSONArray
) {
    suspend fun run() {
        // Preferences cannot hold a JSONArray, so its JSON text is stored instead.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PreferenceKeys.cityListingJson] = countriesJson.toString()
        }
    }
}
