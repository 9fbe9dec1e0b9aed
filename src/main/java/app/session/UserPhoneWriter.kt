/*
 * Overwrites the stored mobile value in preferences when applied as a DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class UserPhoneWriter(private val mobile: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.mobile] = mobile
    }
}
