/*
 * Suspend function object that records a Boolean enrollment card status in preferences, usable as
 * a DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class BonvoyEnrollmentCardStatusWriter(private val status: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.bonvoyEnrollmentCardStatus] = status
    }
}
