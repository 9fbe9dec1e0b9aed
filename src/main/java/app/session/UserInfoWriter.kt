/*
 * Stores a login token with the user's first name, last name and mail in preferences, and blanks
 * the guest id, as a DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class UserInfoWriter(
    private val token: String,
    private val firstName: String,
    private val lastName: String,
    private val mail: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.token] = token
        p[PrefKeys.firstName] = firstName
        p[PrefKeys.lastName] = lastName
        p[PrefKeys.mail] = mail
        // The guest id is overwritten with an empty string rather than removed.
        p[PrefKeys.guestId] = ""
    }
}
