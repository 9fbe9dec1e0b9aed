/*
 * Sets the email verification flag in preferences when applied as a DataStore edit transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class EmailVerifyFlagWriter(private val verified: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.emailVerify] = verified
    }
}
