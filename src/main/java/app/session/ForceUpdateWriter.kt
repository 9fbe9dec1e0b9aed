/*
 * Stores the force-update configuration object as a JSON string in preferences, usable as a
 * DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

class ForceUpdateWriter(private val config: JSONObject) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.forceUpdateConfig] = config.toString()
    }
}
