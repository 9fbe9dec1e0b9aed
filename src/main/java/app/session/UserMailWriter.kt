/*
 * Overwrites the stored mail value in preferences when applied as a DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class UserMailWriter(private val mail: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.mail] = mail
    }
}
