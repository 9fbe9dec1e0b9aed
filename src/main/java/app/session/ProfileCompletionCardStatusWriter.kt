/*
 * Sets the profile completion card status flag in preferences when applied as a DataStore edit
 * transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class ProfileCompletionCardStatusWriter(private val status: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.profileCardStatus] = status
    }
}
