/*
 * Stores the home nearby-fetch coordinates as a JSON string in preferences, usable as a DataStore
 * edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

class NearbyFetchLocationWriter(private val coordinates: JSONObject) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.homeNearbyFetchCoordinate] = coordinates.toString()
    }
}
