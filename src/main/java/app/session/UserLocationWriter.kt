/*
 * Saves a Location's latitude and longitude as decimal strings under two separate preference keys,
 * usable as a DataStore edit transform.
 */
package app.session

import android.location.Location
import androidx.datastore.preferences.core.MutablePreferences

class UserLocationWriter(private val location: Location) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.latitude] = location.latitude.toString()
        p[PrefKeys.longitude] = location.longitude.toString()
    }
}
