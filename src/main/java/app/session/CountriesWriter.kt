/*
 * Serializes the countries JSON array to a string and stores it in preferences, usable as a
 * DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONArray

class CountriesWriter(private val countries: JSONArray) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.countriesJsonV1] = countries.toString()
    }
}
