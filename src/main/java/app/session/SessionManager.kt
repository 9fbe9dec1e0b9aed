package app.session

import android.content.Context
import android.location.Location
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.common.formatDate
import app.state.AppGlobals
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/** The app's one preferences store, built by [DataStoreProvider]. */
val Context.dataStore: DataStore<Preferences>
    get() = DataStoreProvider.getDataStore(this)

/** The same store, under the name some session jobs use. */
fun Context.getDataStore2(): DataStore<Preferences> = dataStore

/** First name, then the last name after a space when there is one. */
fun SessionManager.getFullName(): String = SessionManager.getFullName(this)

/**
 * SessionManager.kt
 * Description: Central repository for managing user authentication state, user profile data, 
 * and application preferences using Jetpack DataStore.
 *
 * Holds an in-memory copy of the stored preferences. Setters update this copy at once and write to
 * DataStore in a coroutine, so reads never wait for disk, but a write still pending can be lost if
 * the process dies.
 */
class SessionManager(
    val context: Context
) {
    @JvmField
    var state: UserPreferences = UserPreferences()

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    // Set once the first read of the store has finished; see whenReady.
    private var ready = false
    private val readyCallbacks = ArrayList<(SessionManager) -> Unit>()

    // Told about each profile stored through setUserDetails; see registerListener.
    private val profileListeners = ArrayList<(JSONObject) -> Unit>()

    init {
        // State holds default UserPreferences values until this first read finishes, so reads made
        // right after construction see those defaults. whenReady callbacks wait for it.
        refreshCache { markReady() }
    }

    // --- 1. Session & State Updates ---

    /**
     * Reads all cached preferences into [state] and hands this manager to [callback]
     * once the read job has completed.
     */
    fun refreshCache(callback: ((SessionManager) -> Unit)? = null) {
        // Stays null if the read fails or is cancelled; state then keeps its previous values.
        var userPreferences: UserPreferences? = null
        val job = scope.launch {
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
                val cache = UserPreferences()
                cache.token = token ?: ""
                cache.guestId = guestId
                cache.firstName = firstName
                cache.lastName = lastName
                cache.email = email
                cache.userId = userId
                cache.autoDetectedCountryCode = userCountry
                cache.marketJson = market
                cache.userDetailsLoaded = profileLoaded
                cache.marketSlug = autoDetectedMarket
                cache.profileCompletionCardStatus = profileCardStatus ?: false
                cache.language = selectedLanguage
                cache.lastPing = emailVerifyHomeFlag
                cache.emailVerified = emailVerified
                cache.phone = mobile
                cache.latitude = latitude
                cache.longitude = longitude
                cache.countriesJson = countriesJson
                cache.clearedMarketSlug = clearedMarketSlug
                cache.forceUpdateJson = forceUpdateConfig
                cache.phoneVerified = phoneVerified
                cache.lastCheck = verifyPhoneHomeFlag
                cache.lastFetch = addPhoneHomeFlag
                cache.lastSync = preferences[PrefKeys.addEmailHomeDisplayFlag]
                cache.systemLanguage = systemLanguage
                cache.appConfig = appConfig
                cache.appKeys = appKeys
                cache.singleScreenFlag = singleScreenFlag
                cache.phoneCountryJson = phoneCountryJson
                cache.resetShakeJson = shakeDisplayHome
                cache.nearbyFetchLocationJson = nearbyFetchCoordinate
                cache.bonvoyEnrollmentCardStatus = bonvoyEnrollmentCardStatus
                cache.mixPanelStatus = mixPanelStatus
                cache.appTheme = selectedTheme ?: -1
                cache.silkAlertCount = projSilkCount
                cache.silkAlertShown = projSilkFlag ?: false
                cache
            }.first()
        }
        // The handler also runs when the read fails or is cancelled.
        job.invokeOnCompletion {
            userPreferences?.let { state = it }
            callback?.invoke(this)
        }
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
    fun incrementProjSilkFlagAlertVisibleCount(currentCount: Int?) {
        // The new count comes from the caller when given, not the store. Two calls that both pass
        // currentCount 2 both write 3. A null count raises the one held in memory.
        val newCount = (currentCount ?: state.silkAlertCount) + 1
        state.silkAlertCount = newCount
        state.silkAlertShown = false
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { preferences: MutablePreferences ->
                preferences[PrefKeys.projSilkDialogVisibilityCount] = newCount
                preferences[PrefKeys.projSilkDialogFlag] = false
            }
        }
    }

    /**
     * Clears all stored session data.
     */
    fun clear() {
        // The in-memory session goes at once, so no later call sends the old token or user id.
        state.apply { token = ""; guestId = ""; userId = ""; firstName = ""; lastName = ""; email = ""; phone = ""; phoneCountryJson = "" }
        state.apply { emailVerified = false; phoneVerified = false; userDetailsLoaded = false }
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
        state.phoneCountryJson = phoneCountryJson.toString()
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
        // This stores an empty string, not null, so getMarketSlug still takes the parse branch
        // afterwards.
        state.marketJson = ""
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
     * Sets the flag to show the Bonvoy enrollment card; false hides it.
     */
    fun setBonvoyEnrollmentCardStatus(show: Boolean) {
        state.bonvoyEnrollmentCardStatus = show
        scope.launch {
            context.dataStore.edit(BonvoyEnrollmentCardStatusWriter(show))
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

    fun setAutoDetectedMarketSlug(marketSlug: String) {
        scope.launch {
            context.dataStore.edit(AutoDetectedMarketSlugWriter(marketSlug))
        }
        state.marketSlug = marketSlug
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
        state.appTheme = theme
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
        // Handed to the main thread: the callers fill views with it.
        job.invokeOnCompletion { scope.launch { callback(profile) } }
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

    // --- 10. In-memory session (moved from SessionManager.2.kt) ---

    fun setUserInfo(
        token: String?,
        firstName: String,
        lastName: String,
        email: String?
    ) {
        state.token = token
        state.firstName = firstName
        state.lastName = lastName
        state.email = email
        state.guestId = ""

        scope.launch {
            context.dataStore.edit(UserInfoWriter(token ?: "", firstName, lastName, email ?: ""))
        }
    }

    fun setUserPhone(phone: String) {
        state.phone = phone
        scope.launch {
            context.dataStore.edit { prefs ->
                prefs[PrefKeys.mobile] = phone
            }
        }
    }

    fun setUserMail(mail: String) {
        state.email = mail
        scope.launch {
            context.dataStore.edit { prefs ->
                prefs[PrefKeys.mail] = mail
            }
        }
    }

    fun logout() {
        scope.launch {
            // DataStore is cleared in a coroutine, but the in-memory fields below are reset before
            // this returns. Fields not listed, such as language, location and countries, keep
            // their in-memory values until the next refreshCache.
            context.dataStore.edit { it.clear() }
        }
        val current = state
        current.userId = null
        current.firstName = null
        current.lastName = null
        current.email = null
        current.token = null
        current.marketJson = null
        current.profileCompletionCardStatus = false
        current.marketSlug = null
        current.phone = null
        current.userDetailsLoaded = false
        current.resetShakeJson = null
        current.emailVerified = false
        current.sessionAccess = false
        current.lastPing = null
        current.lastCheck = null
        current.lastSync = null
        current.lastFetch = null
        current.bonvoyEnrollmentCardStatus = false
        current.refreshToken = null
        current.phoneCountryJson = null
        current.enrollmentPromptShown = false

        val pref = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("search_history_json_v1", "[]")
        // commit writes synchronously, so search history is empty before logout returns.
        editor.commit()
        val globals = AppGlobals.instance
        // When AppGlobals has no instance, its preferences are left untouched.
        if (globals != null) {
            val globalsEditor = globals.editor
            globalsEditor.clear()
            globalsEditor.commit()
        }
    }

    fun setMarket(market: JSONObject, updateSelectedSlug: Boolean) {
        if (updateSelectedSlug) {
            state.marketSlug = JsonUtils.getString("marketSlug", "", market)
        }
        state.marketJson = market.toString()
        scope.launch {
            // The slug edit finishes before the market JSON edit because both run in order in the
            // same coroutine. A missing "marketSlug" key is stored as "".
            if (updateSelectedSlug) {
                context.dataStore.edit { prefs ->
                    prefs[PrefKeys.autoDetectedMarketSlug] =
                        JsonUtils.getString("marketSlug", "", market)
                }
            }
            context.dataStore.edit { prefs ->
                prefs[PrefKeys.market] = market.toString()
            }
        }
    }

    fun getMarketSlug(): String {
        val marketJson = state.marketJson
        return  if (marketJson != null)
            JsonUtils.getString("marketSlug", "", JsonUtils.parseObject(marketJson))
        else
            ""
    }

    fun getMarketName(): String {
        val marketJson = state.marketJson
        return  if (marketJson != null)
            JsonUtils.getString("marketName", "", JsonUtils.parseObject(marketJson))
        else
            ""
    }

    fun setCountries(json: JSONArray) {
        // Arrays with zero or one entry are ignored, so a single-country response keeps the
        // previously stored list.
        if (json.length() <= 1) return
        state.countriesJson = json.toString()
        scope.launch {
            context.dataStore.edit { pref ->
                pref[PrefKeys.countriesJsonV1] = json.toString()
            }
        }
    }

    fun getCountries(): JSONArray? {
        try {
            val countriesJson = state.countriesJson
            val countryArray = if (countriesJson != null)
                JsonUtils.parseArray(countriesJson)
            else
                JSONArray()
            // An empty list and a parse failure both return null, so callers cannot tell them
            // apart from "never set".
            return  if (countryArray.length()>0) countryArray else null
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return null
    }

    fun setEmailVerifyFlag(emailVerified: Boolean) {
        state.emailVerified = emailVerified
        scope.launch {
            context.dataStore.edit(EmailVerifyFlagWriter(emailVerified))
        }
    }

    fun setNearbyFetchLocation(latitude: Double, longitude: Double) {
        val loc: JSONObject = JSONObject().apply {
            put("latitude", latitude)
            put("longitude", longitude)
        }
        this.state.nearbyFetchLocationJson = loc.toString()
        scope.launch {
            context.dataStore.edit(NearbyFetchLocationWriter(loc))
        }
    }

    fun setForceUpdate(state: JSONObject) {
        // This adds "update_date" to the caller's own JSONObject before it is stored.
        state.put("update_date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
        this.state.forceUpdateJson = state.toString()
        scope.launch {
            context.dataStore.edit(ForceUpdateWriter(state))
        }
    }

    fun isAuthenticated(): Boolean {
        // A verified email counts as authenticated even without a token.
        return hasToken() || state.emailVerified
    }

    fun hasToken(): Boolean {
        return (state.token ?: "").isNotEmpty()
    }

    fun getUserPhone(): String {
        return state.phone ?: ""
    }

    fun getLanguage(): String {
        // Both null and empty give "en".
        return (state.language ?: "en").ifEmpty { "en" }
    }

    fun getUserPhoneCountry(): JSONObject {
        val json = state.phoneCountryJson
        return if (json != null) JsonUtils.parseObject(json) else JSONObject()
    }

    fun setUserDetails(
        json: JSONObject
    ) {
        // An empty object leaves both the in-memory state and the stored values unchanged.
        if (json.length() == 0)
            return
        //store in session
        state.firstName = JsonUtils.getString("name", "", json)
        state.lastName = JsonUtils.getString("last_name", "", json)
        state.email = JsonUtils.getString("email", "", json)
        // Only the exact value "Y" counts as verified. A missing key gives false.
        state.emailVerified = JsonUtils.getString("emailVerified", "", json) == "Y"
        state.userDetailsLoaded = true
        state.phone = JsonUtils.getString("contact_number", "", json)

        //store in data store
        scope.launch {
            context.dataStore.edit(UserDetailsWriter(this@SessionManager, json))
        }
        ArrayList(profileListeners).forEach { it(json) }
    }

    fun hasUserId(): Boolean {
        return (state.userId  ?: "").isNotEmpty()
    }

    fun hasSessionAccess(): Boolean {
        return hasToken() || state.sessionAccess
    }

    fun setUserLocation(location: Location) {
        state.latitude = location.latitude.toString()
        state.longitude = location.longitude.toString()
        scope.launch {
            context.dataStore.edit(UserLocationWriter(location))
        }
    }

    /** Forgets the user's coordinates, in memory at once and in the store. */
    fun resetLocation() {
        state.latitude = ""
        state.longitude = ""
        scope.launch { setLocation("", "") }
    }

    fun getLatitude(): String {
        return state.latitude ?: ""
    }

    fun resetHomeScreenShake() {
        val resetObject : JSONObject = JSONObject()
        resetObject.put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
        state.resetShakeJson = resetObject.toString()
        scope.launch {
            context.dataStore.edit { prefs ->
                prefs[PrefKeys.shakeDisplayHome] = resetObject.toString()
            }
        }
    }

    fun isMarketSelected(): Boolean {
        // This is also true when neither slug is set, because "" equals "".
        return getSelectedMarketSlug() == getMarketSlug()
    }

    fun getSelectedMarketSlug(): String {
        return state.marketSlug ?: ""
    }

    fun getLongitude(): String {
        return state.longitude ?: ""
    }

    fun getUserMail(): String {
        return state.email ?: ""
    }

    fun setProfileCompletionCardStatus(show: Boolean) {
        scope.launch {
            context.dataStore.edit(
                ProfileCompletionCardStatusWriter(show)
            )
        }
        state.profileCompletionCardStatus = show
    }

    // --- 11. Start-up and the other names callers use ---


    /**
     * Runs [callback] once the stored values have been read into [state]: at once when they
     * already are, else when the first read finishes.
     */
    fun whenReady(callback: (SessionManager) -> Unit) {
        if (ready) callback(this) else readyCallbacks.add(callback)
    }

    /** True once the stored values have been read into [state]. */
    fun isLoaded(): Boolean = ready

    private fun markReady() {
        ready = true
        val pending = ArrayList(readyCallbacks)
        readyCallbacks.clear()
        pending.forEach { it(this) }
    }

    /** Reads the stored values into [state] and waits for the read. */
    suspend fun initialize() {
        val prefs = context.dataStore.data.first()
        state.token = prefs[PrefKeys.token] ?: ""
        state.guestId = prefs[PrefKeys.guestId]
        state.userId = prefs[PrefKeys.userId]
        state.marketJson = prefs[PrefKeys.market]
        state.marketSlug = prefs[PrefKeys.autoDetectedMarketSlug]
    }

    /** Opens the session through [job] once the stored values are read. */
    fun initialize(job: startup.SessionInitJob) {
        whenReady { job.run() }
    }

    /** Keeps a guest login's token and guest id, in memory at once and in the store. */
    fun setGuestSession(token: String, guestId: String) {
        state.token = token
        state.guestId = guestId
        scope.launch { setInitSession(token, guestId) }
    }

    fun isLoggedIn(): Boolean = hasToken()

    /** True while a session request launched in [scope] is still active. */
    fun isRequestRunning(): Boolean = scope.coroutineContext[kotlinx.coroutines.Job]?.children?.any { it.isActive } == true

    fun isGuest(): Boolean = !hasUserId()

    fun isGuestUser(): Boolean = isGuest()

    fun isEmailVerified(): Boolean = state.emailVerified

    fun setEmailVerified(verified: Boolean) = setEmailVerifyFlag(verified)


    fun getMobile(): String = getUserPhone()

    fun getUserId(): String = state.userId ?: ""

    fun getAuthToken(): String = state.token ?: ""

    fun getMarket(): String = getMarketSlug()

    fun marketSlug(): String = getMarketSlug()

    fun updateMarket(market: JSONObject, updateSelectedSlug: Boolean) = setMarket(market, updateSelectedSlug)

    // Kotlin callers read these as properties; the getters keep other JVM names so the functions
    // of the same names stay as they are for Java.
    val email: String get() = getUserMail()

    @get:JvmName("marketNameValue")
    val marketName: String get() = getMarketName()

    @get:JvmName("latitudeValue")
    val latitude: String get() = getLatitude()

    @get:JvmName("longitudeValue")
    val longitude: String get() = getLongitude()

    /** Language code used in web links. */
    val locale: String get() = getLanguage()

    fun languageSlug(): String = getLanguage()

    @get:JvmName("marketSlugValue")
    val marketSlug: String get() = getMarketSlug()

    fun currentMarketSlug(): String = getMarketSlug()

    fun currentMarket(): String = getMarketSlug()

    fun selectedMarketId(): String {
        val marketJson = state.marketJson
        return if (marketJson.isNullOrEmpty()) ""
        else JsonUtils.getString("marketID", "", JsonUtils.parseObject(marketJson))
    }

    var isMobileVerified: Boolean
        get() = state.phoneVerified
        set(value) { state.phoneVerified = value }

    /** A complete profile has a name and a verified email and mobile number. */
    fun isProfileComplete(): Boolean =
        !state.firstName.isNullOrEmpty() && isEmailVerified() && isMobileVerified

    fun setMobileCountry(json: JSONObject) = setUserPhoneCountry(json)

    fun setMobileNumber(number: String) = setUserPhone(number)

    /** Stores a profile in the shape setUserDetails reads (name, last_name, email, ...). */
    fun setUserProfile(profile: JSONObject) = setUserDetails(profile)

    /** The stored profile; [callback] gets it once read. */
    fun fetchUserProfile(callback: (JSONObject) -> Unit) = getUserProfileJSON(callback)

    /** [listener] gets every profile stored from now on through setUserDetails. */
    fun registerListener(listener: (JSONObject) -> Unit) {
        profileListeners.add(listener)
    }

    /** [listener] gets no more profiles. */
    fun unregisterListener(listener: (JSONObject) -> Unit) {
        profileListeners.remove(listener)
    }

    /** [listener] gets the stored profile now and every later one. */
    fun observeUserDetails(listener: (JSONObject) -> Unit) {
        registerListener(listener)
        getUserProfileJSON(listener)
    }

    fun getMarketId(): String = selectedMarketId()

    fun getActiveMarket(): String = getMarketSlug()

    fun getSelectedMarket(): String = getSelectedMarketSlug()

    fun getAutoDetectedMarketSlug(): String = getSelectedMarketSlug()

    fun getCityName(): String = getMarketName()

    /** The first path segment of the app's web links (the language). */
    fun getMarketUrlKey(): String = getLanguage()

    fun getMarketCode(): String = getLanguage()

    fun getCountryJson(): JSONObject = getUserPhoneCountry()

    fun isEmailLinked(): Boolean = getUserMail().isNotEmpty()

    fun setShowBonvoyCard(show: Boolean) = setBonvoyEnrollmentCardStatus(show)

    /** The chosen market ("location" in the market picker). */
    fun saveLocation(market: JSONObject, updateSelectedSlug: Boolean) = setMarket(market, updateSelectedSlug)

    fun saveLocation(location: Location) = setUserLocation(location)

    /** Name of the chosen market, as the market picker shows it. */
    fun getSavedLocation(): String = getMarketName()

    /** Whether the device's location service is on. */
    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
        return manager?.isLocationEnabled ?: false
    }

    /** Marks the user data as not yet loaded (false is written, not removed). */
    suspend fun resetUserDataLoading() {
        context.dataStore.edit { prefs -> prefs[PrefKeys.userDataLoadedOnce] = false }
    }

    /** Sets only the silk alert flag; the visibility count keeps its stored value. */
    suspend fun resetProjSilkFlagAlertFlagOnly() {
        context.dataStore.edit { prefs -> prefs[PrefKeys.projSilkDialogFlag] = true }
    }

    /**
     * The market found for the device's location: the saved market's name once a device location
     * has been stored, else "".
     */
    fun getDeviceLocation(): String = if (getLatitude().isNotEmpty()) getMarketName() else ""

    /** The stored single-screen flag: the login form stays hidden while it is set. */
    fun shouldHideContent(): Boolean = state.singleScreenFlag

    /** Shake suggestions need a session and a chosen market to pick from. */
    fun isShakeEnabled(): Boolean = hasSessionAccess() && getMarketSlug().isNotEmpty()

    /** The store, under the name the session jobs use. */
    val dataStore2: DataStore<Preferences> get() = context.dataStore

    /** Stores one of the home card date flags; the key says which card. */
    private fun storeHomeCardDate(key: Preferences.Key<String>, value: String) {
        scope.launch {
            context.dataStore.edit { prefs -> prefs[key] = value }
        }
    }

    companion object {
        @JvmField
        var instance: SessionManager? = null

        private fun now(): String = JSONObject().apply {
            put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
        }.toString()

        /**
         * The four mark functions store {"date": ...} in "dd-MM-yyyy HH:mm:ss" format in memory at
         * once, then persist it on the session's scope.
         */
        @JvmStatic
        fun markLastCheck(sessionManager: SessionManager) {
            val lastCheck = now()
            sessionManager.state.lastCheck = lastCheck
            sessionManager.storeHomeCardDate(PrefKeys.verifyPhoneHomeDisplayFlag, lastCheck)
        }

        @JvmStatic
        fun markLastFetch(sessionManager: SessionManager) {
            val lastFetch = now()
            sessionManager.state.lastFetch = lastFetch
            sessionManager.storeHomeCardDate(PrefKeys.addPhoneHomeDisplayFlag, lastFetch)
        }

        @JvmStatic
        fun markLastPing(sessionManager: SessionManager) {
            val lastPing = now()
            sessionManager.state.lastPing = lastPing
            sessionManager.storeHomeCardDate(PrefKeys.emailVerifyHomeDisplayFlagV2, lastPing)
        }

        @JvmStatic
        fun markLastSync(sessionManager: SessionManager) {
            val lastSync = now()
            sessionManager.state.lastSync = lastSync
            sessionManager.storeHomeCardDate(PrefKeys.addEmailHomeDisplayFlag, lastSync)
        }

        @JvmStatic
        fun getFullName(sessionManager: SessionManager): String {
            val firstName = sessionManager.state.firstName ?: ""
            val lastName = sessionManager.state.lastName ?: ""
            // A space is added only when there is a last name, so a first name alone has no
            // trailing space. An empty first name with last name "X" gives " X".
            return firstName + if (lastName.isNotEmpty()) " " + lastName else ""
        }
    }
}
