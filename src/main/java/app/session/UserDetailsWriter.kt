/*
 * Persists a user profile as one DataStore edit transform, saving the raw JSON whole and copying
 * selected fields into their own keys. Name, mail, mobile and email verification come from
 * sessionManager.state rather than userJson, so that state must already hold current values before
 * this runs.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import network.JsonUtils
import org.json.JSONObject

class UserDetailsWriter(
    private val sessionManager: SessionManager,
    private val userJson: JSONObject
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.userProfileJson] = userJson.toString()

        // A null state value is stored as an empty string.
        p[PrefKeys.firstName] = sessionManager.state.firstName ?: ""
        p[PrefKeys.lastName] = sessionManager.state.lastName ?: ""
        p[PrefKeys.mail] = sessionManager.state.mail ?: ""
        p[PrefKeys.mobile] = sessionManager.state.mobile ?: ""
        p[PrefKeys.userImage] = JsonUtils.getString("avatar", "", userJson)
        p[PrefKeys.country] = JsonUtils.getString("country", "", userJson)
        p[PrefKeys.emailVerify] = sessionManager.state.emailVerify
        // Both the notification and email subscription flags become true only when the field
        // equals exactly "Y".
        p[PrefKeys.notificationFlag] = JsonUtils.getString("allowNotification", "", userJson) == "Y"
        p[PrefKeys.userDataLoadedOnce] = true
        p[PrefKeys.emailSubFlag] = JsonUtils.getString("email_subscription", "",
            JsonUtils.getJsonObject("subscription", userJson)
        ) == "Y"

        // When mobileCountry is absent, the phone country key is left untouched and keeps any
        // earlier value.
        if (userJson.has("mobileCountry")) {
            p[PrefKeys.userPhoneCountryJsonKey] =
                JsonUtils.getJsonObject("mobileCountry", userJson).toString()
        }
    }
}
