package app.session

import storage.BoundsUtils

class GuestLoginSetup(private val sessionManager: SessionManager) {

    suspend operator fun invoke() {
        // A null token or guestId is written as an empty string, overwriting earlier values.
        BoundsUtils.edit(sessionManager.context.getDataStore2()) { prefs ->
            prefs[PreferenceKeys.token] = sessionManager.state.token ?: ""
            prefs[PreferenceKeys.guestId] = sessionManager.state.guestId ?: ""
        }
    }
}
