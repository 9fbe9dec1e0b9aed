package app.session

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * SessionManager.kt
 * Description: Central repository for managing user authentication state, user profile data, 
 * and application preferences using Jetpack DataStore.
 */
class SessionManager(
    private val context: Context
) {

    // --- 1. Session & State Updates ---

    /**
     * Reads all cached preferences into a [UserPreferences] and hands it to [callback]
     * once the read job has completed.
     */
    fun refreshCache(callback: (UserPreferences?) -> Unit) {
        // Stays null if the read fails or is cancelled, so the callback then receives null instead
        // of a partly filled object.
        var userPreferences: UserPreferences? = null
        val job = CoroutineScope(Dispatchers.IO).launch {
            // first() takes a single snapshot of the store, so edits made after this read never
            // reach the returned cache.
            userPreferences = context.dataStore.data.map { preferences: Preferences ->
                val token = preferences[PrefKeys.token]
                val guestId = preferences[PrefKeys.guestId]
                val firstName = preferences[PrefKeys.firstName]
                val lastName = preferences[PrefKeys.lastName]
                val userId = preferences[PrefKeys.userId]
                val email = preferences[PrefKeys.mail]
                val profileLoaded = preferences[PrefKeys.userDataLoadedOnce] ?: false
                val userCountry = preferences[PrefKeys.autoDetectedUserCountry]
                val market = preferences[PrefKeys.market]
                val autoDetectedMarket = preferences[PrefKeys.autoDetectedMarketSlug]
                val profileCardStatus = preferences[PrefKeys.profileCardStatus]
                val selectedLanguage = preferences[PrefKeys.selectedLanguage]
                val emailVerified = preferences[PrefKeys.emailVerify] ?: false
                val emailVerifyHomeFlag = preferences[PrefKeys.emailVerifyHomeDisplayFlagV2]
                val mobile = preferences[PrefKeys.mobile]
                val latitude = preferences[PrefKeys.latitude]
                val longitude = preferences[PrefKeys.longitude]
                val countriesJson = preferences[PrefKeys.countriesJsonV1]
                val clearedMarketSlug = preferences[PrefKeys.userClearedMarketSlug]
                val forceUpdateConfig = preferences[PrefKeys.forceUpdateConfig]
                val phoneVerified = preferences[PrefKeys.verifyPhone] ?: false
                val verifyPhoneHomeFlag = preferences[PrefKeys.verifyPhoneHomeDisplayFlag]
                val addPhoneHomeFlag = preferences[PrefKeys.addPhoneHomeDisplayFlag]
                val systemLanguage = preferences[PrefKeys.systemLanguage]
                val appConfig = preferences[PrefKeys.appconfig]
                val appKeys = preferences[PrefKeys.appKeys]
                val singleScreenFlag = preferences[PrefKeys.singlescreenFlagV2] ?: false
                val phoneCountryJson = preferences[PrefKeys.userPhoneCountryJsonKey]
                val shakeDisplayHome = preferences[PrefKeys.shakeDisplayHome]
                val nearbyFetchCoordinate = preferences[PrefKeys.homeNearbyFetchCoordinate]
                // A missing key reads as true, but clear() writes false, so a cleared session and
                // a store that never had this key report different values.
                val bonvoyEnrollmentCardStatus = preferences[PrefKeys.bonvoyEnrollmentCardStatus] ?: true
                val mixPanelStatus = preferences[PrefKeys.mixPanelUserCreationFlag] ?: false
                val selectedTheme = preferences[PrefKeys.selectedTheme]
                // An absent count reads as 0. clear() does not touch it, so the count survives a
                // session reset.
                val projSilkCount = preferences[PrefKeys.projSilkDialogVisibilityCount] ?: 0
                val projSilkFlag = preferences[PrefKeys.projSilkDialogFlag]

                // A missing token becomes an empty string, the same value clear() writes.
                val cache = UserPreferences(token ?: "")
                cache.guestId = guestId
                cache.userFirstName = firstName
                cache.userLastName = lastName
                cache.userEmail = email
                cache.userId = userId
                cache.userCountry = userCountry
                cache.userMarket = market
                cache.isProfileLoaded = profileLoaded
                cache.userMarketBasedOnCountry = autoDetectedMarket
                cache.userProfileCard = profileCardStatus ?: false
                cache.selectedLanguage = selectedLanguage
                cache.emailVerificationFlagHomePage = emailVerifyHomeFlag
                cache.isEmailVerified = emailVerified
                cache.mobileNumber = mobile
                cache.latMyLoc = latitude
                cache.longMyLoc = longitude
                cache.rawCountryValue = countriesJson
                cache.clearedMarketSlug = clearedMarketSlug
                cache.forceUpdateFlag = forceUpdateConfig
                cache.isPhoneVerified = phoneVerified
                cache.phoneVerificationFlagHomePage = verifyPhoneHomeFlag
                cache.addphoneHMDialogFlag = addPhoneHomeFlag
                cache.systemLanguage = systemLanguage
                cache.appConfig = appConfig
                cache.appKeys = appKeys
                cache.a2hsSinglescreenFlag = singleScreenFlag
                cache.userPhoneCountryData = phoneCountryJson
                cache.shakeDialogFlag = shakeDisplayHome
                cache.homeNearbyFetchCoordinate = nearbyFetchCoordinate
                cache.isBonvoyUser = bonvoyEnrollmentCardStatus
                cache.mixPanelDialogStatus = mixPanelStatus
                cache.appThemeKey = selectedTheme
                cache.projSilkDialogVisibilityCount = projSilkCount
                cache.projSilkDialogFlag = projSilkFlag
                cache
            }.first()
        }
        // The handler also runs when the read fails or is cancelled. It runs on the thread that
        // finished the job, usually an IO worker rather than the main thread.
        job.invokeOnCompletion { callback(userPreferences) }
    }

    /**
     * Sets the initial user session data upon login or guest creation.
     */
    suspend fun setInitSession(token: String, guestId: String) {
        // Both values go in one edit, so a reader never sees the new token paired with an older
        // guest id from this call.
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.token] = token
            preferences[PrefKeys.guestId] = guestId
        }
    }

    /**
     * Updates the authentication token.
     */
    suspend fun updateToken(token: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.token] = token
        }
    }

    /**
     * Updates the guest user ID.
     */
    suspend fun updateGuestId(guestId: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.guestId] = guestId
        }
    }

    /**
     * Raises the silk alert visibility count by one and resets its flag.
     */
    fun incrementProjSilkFlagAlertVisibleCount(currentCount: Int) {
        // The new count comes from the caller, not the store. Two calls that both pass
        // currentCount 2 both write 3.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { preferences: MutablePreferences ->
                preferences[PrefKeys.projSilkDialogVisibilityCount] = currentCount + 1
                preferences[PrefKeys.projSilkDialogFlag] = false
            }
        }
    }

    /**
     * Clears all stored session data.
     */
    fun clear() {
        // The edit runs in a detached scope and this returns before it is written, so a read
        // started right after may still see the old session.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { preferences: MutablePreferences ->
                preferences[PrefKeys.token] = ""
                preferences[PrefKeys.firstName] = ""
                preferences[PrefKeys.lastName] = ""
                preferences[PrefKeys.mail] = ""
                preferences[PrefKeys.guestId] = ""
                preferences[PrefKeys.market] = ""
                preferences[PrefKeys.profileCardStatus] = false
                preferences[PrefKeys.autoDetectedMarketSlug] = ""
                preferences[PrefKeys.userProfileJson] = ""
                preferences[PrefKeys.emailSubFlag] = false
                preferences[PrefKeys.notificationFlag] = false
                preferences[PrefKeys.userImage] = ""
                preferences[PrefKeys.country] = ""
                preferences[PrefKeys.mobile] = ""
                preferences[PrefKeys.userDataLoadedOnce] = false
                preferences[PrefKeys.shakeDisplayHome] = ""
                preferences[PrefKeys.emailVerify] = false
                preferences[PrefKeys.verifyPhone] = false
                preferences[PrefKeys.emailVerifyHomeDisplayFlagV2] = ""
                preferences[PrefKeys.verifyPhoneHomeDisplayFlag] = ""
                preferences[PrefKeys.addPhoneHomeDisplayFlag] = ""
                preferences[PrefKeys.bonvoyEnrollmentCardStatus] = false
                preferences[PrefKeys.userId] = ""
                preferences[PrefKeys.userPhoneCountryJsonKey] = ""
                preferences[PrefKeys.mixPanelUserCreationFlag] = false
            }
        }
    }

    /**
     * Updates user profile store.
     */
    suspend fun setProfileStore(profileJson: JSONObject) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.userProfileJson] = profileJson.toString()
        }
    }

    /**
     * Updates phone information store.
     */
    fun setUserPhoneCountry(phoneCountryJson: JSONObject) {
        // The edit runs in a detached scope, so this returns before the phone country data is
        // stored.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { preferences: MutablePreferences ->
                preferences[PrefKeys.userPhoneCountryJsonKey] = phoneCountryJson.toString()
            }
        }
    }

    // --- 2. Market & Location Updates ---

    /**
     * Sets the user's selected market.
     */
    suspend fun setCurrentMarket(market: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.market] = market
        }
    }

    /**
     * Clears the user's selected market.
     */
    fun clearMarket() {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { preferences: MutablePreferences ->
                preferences[PrefKeys.market] = ""
            }
        }
    }

    /**
     * Sets special fetch status for cities.
     */
    suspend fun setCitiesSFetch(fetchStatus: Boolean) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.cityListCachedStatus] = fetchStatus
        }
    }

    /**
     * Updates the city listing cache JSON.
     */
    suspend fun setCitiesList(citiesJson: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.cityListingJson] = citiesJson
        }
    }

    /**
     * Save user's location coordinates.
     */
    suspend fun setLocation(latitude: String, longitude: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.latitude] = latitude
            preferences[PrefKeys.longitude] = longitude
        }
    }

    /**
     * Set map coordinate for the home screen nearby location fetch.
     */
    suspend fun setHomeNearbyFetchCoordinateStore(coordinateJson: String?) {
        context.dataStore.edit { preferences: MutablePreferences ->
            if (coordinateJson != null) {
                preferences[PrefKeys.homeNearbyFetchCoordinate] = coordinateJson
            } else {
                preferences.remove(PrefKeys.homeNearbyFetchCoordinate)
            }
        }
    }

    /**
     * Sets the flag to disable or hide Bonvoy enrollment card.
     */
    suspend fun setBonvoyEnrollmentCardStatus(isHidden: Boolean) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.bonvoyEnrollmentCardStatus] = isHidden
        }
    }

    // --- 3. Config fetch Updates ---

    /**
     * Updates force update flag.
     */
    suspend fun setforceUpdateConfig(config: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.forceUpdateConfig] = config
        }
    }

    /**
     * Updates app initialization data.
     */
    suspend fun setAppInitDataStore(appConfig: String, appKey: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.appconfig] = appConfig
            preferences[PrefKeys.appKeys] = appKey
        }
    }

    /**
     * Updates singlescreen flag configuration.
     */
    suspend fun setsinglescreenFlagStore(isSingleScreen: Boolean) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[PrefKeys.singlescreenFlagV2] = isSingleScreen
        }
    }

    // --- 4. User Flag Updates ---
    suspend fun setProfileCardFlagStore(profileCardStatus: Boolean) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.profileCardStatus] = profileCardStatus
        }
    }

    suspend fun setNotificationDialogStore(notFlag: Boolean) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.notificationFlag] = notFlag
        }
    }

    suspend fun setMixPanelStatus(status: Boolean) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.mixPanelUserCreationFlag] = status
        }
    }

    suspend fun emailSubsConsentDialogStatus(userEmail: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.emailSubFlag] = true
            mutablePrefs[PrefKeys.mail] = userEmail
        }
    }

    suspend fun autoDetectedMarketDialogStatus(userEmail: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.mail] = userEmail
        }
    }

    suspend fun setAutoDetectedMarketSlug(marketSlug: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.autoDetectedMarketSlug] = marketSlug
        }
    }

    suspend fun removeDialogFlags() {
        // This also clears the stored email, not only the dialog flags.
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.mail] = ""
            mutablePrefs[PrefKeys.notificationFlag] = false
            mutablePrefs[PrefKeys.emailSubFlag] = false
            mutablePrefs[PrefKeys.autoDetectedMarketSlug] = ""
        }
    }

    suspend fun setTokenizedCard(token: String) {
        // The value is stored under PrefKeys.userImage, which clear() resets to "".
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.userImage] = token
        }
    }

    suspend fun setTokenizeInfo(userCountry: String, mobileNo: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.country] = userCountry
            mutablePrefs[PrefKeys.mobile] = mobileNo
        }
    }

    suspend fun initProfile() {
        // Marks the profile as not yet loaded, which refreshCache reports as isProfileLoaded =
        // false.
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.userDataLoadedOnce] = false
        }
    }

    suspend fun clearNearbyStores() {
        // Writes an empty string instead of removing the key, so readers see "" rather than null.
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.venueListStringV2] = ""
        }
    }

    // --- 5. Venue Store Updates ---

    suspend fun setCurrentLocStore(venuesJson: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.venueListStringV2] = venuesJson
        }
    }

    suspend fun setHMVenues(venuesJson: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.venueHorizontalListStringV3] = venuesJson
        }
    }

    suspend fun userClearedMarket(clearMarketSlug: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.userClearedMarketSlug] = clearMarketSlug
        }
    }

    // --- 6. Home Display Flags ---

    suspend fun setHomeDisplayFlag(key: String, homeDisplayStatus: Boolean) {
        context.dataStore.edit { mutablePrefs ->
            if (key == "emailveri") {
                mutablePrefs[PrefKeys.emailVerifyHomeDisplayFlagV2] = 
                    if (homeDisplayStatus) "yes" else "no"
            } else if (key == "phoneveri") {
                mutablePrefs[PrefKeys.verifyPhoneHomeDisplayFlag] = 
                    if (homeDisplayStatus) "yes" else "no"
            } else if (key == "addphone") {
                mutablePrefs[PrefKeys.addPhoneHomeDisplayFlag] = 
                    if (homeDisplayStatus) "yes" else "no"
            }
        }
    }

    // --- 7. Shake Dialogs Updates ---

    fun resetHomeScreenShake(shakeJson: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { mutablePrefs ->
                mutablePrefs[PrefKeys.shakeDisplayHome] = shakeJson.toString()
            }
        }
    }

    // --- 8. Miscellaneous Store Updates ---

    suspend fun setSysLang(language: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.systemLanguage] = language
        }
    }

    suspend fun setAppLang(language: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.selectedLanguage] = language
        }
    }

    suspend fun setCountriesStore(countriesJson: String) {
        context.dataStore.edit { mutablePrefs ->
            mutablePrefs[PrefKeys.countriesJsonV1] = countriesJson
        }
    }

    // --- 9. Theme Support ---
    
    fun setAppTheme(theme: Int) {
        // The write happens after this returns. Collectors of loadAppTheme see the new value only
        // once it is stored, and until then they see null.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { mutablePrefs ->
                mutablePrefs[PrefKeys.selectedTheme] = theme
            }
        }
    }

    /**
     * Maps [Preferences] to a raw application theme identifier.
     */
    fun loadAppTheme(): Flow<Int?> = context.dataStore.data.map { preferences: Preferences ->
        preferences[PrefKeys.selectedTheme]
    }

    /**
     * Reads the stored profile, falling back to an empty [JSONObject], and hands it to [callback]
     * once the read job has completed.
     */
    fun getUserProfileJSON(callback: (JSONObject) -> Unit) {
        // Stays empty if the read fails, so the callback always receives a non-null object.
        var profile = JSONObject()
        val job = CoroutineScope(Dispatchers.IO).launch {
            profile = context.dataStore.data.map { preferences: Preferences ->
                preferences[PrefKeys.userProfileJson]?.let {
                    JsonUtils.toJsonObject(it)
                } ?: JSONObject()
            }.first()
        }
        job.invokeOnCompletion { callback(profile) }
    }

    /**
     * Reads the stored country list, falling back to an empty [JSONArray], and hands it to [callback]
     * once the read job has completed.
     */
    fun getAvailableCountries(callback: (JSONArray) -> Unit) {
        // Stays empty if the read fails, so the callback always receives a non-null array.
        var countries = JSONArray()
        val job = CoroutineScope(Dispatchers.IO).launch {
            countries = context.dataStore.data.map { preferences: Preferences ->
                preferences[PrefKeys.cityListingJson]?.let {
                    JsonUtils.toJsonArray(it)
                } ?: JSONArray()
            }.first()
        }
        job.invokeOnCompletion { callback(countries) }
    }
}
