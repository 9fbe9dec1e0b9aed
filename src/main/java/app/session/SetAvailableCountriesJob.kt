/*
 * Turns the given JSONArray into its string form and saves it under cityListingJson, overwriting
 * the previously stored list.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit
import org.json.JSONArray

class SetAvailableCountriesJob(
    private val sessionManager: SessionManager,
    private val countriesJson: JSONArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // toString runs inside the edit, so the array's contents at write time are what get
        // stored.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PrefKeys.cityListingJson] = countriesJson.toString()
        }
    }
}
