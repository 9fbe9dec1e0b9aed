package app.session

import android.content.Context
import android.location.Location
import androidx.datastore.preferences.core.edit
import app.common.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * Holds an in-memory copy of the stored preferences. Setters update this copy at once and write to
 * DataStore in a coroutine, so reads never wait for disk, but a write still pending can be lost if
 * the process dies.
 */
class SessionManager(private val context: Context) {
    var state: UserPreferences = UserPreferences()
        private set
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // State holds default UserPreferences values until this first read finishes, so reads made
        // right after construction see those defaults.
        refreshCache()
    }

    fun refreshCache(callback: ((SessionManager) -> Unit)? = null) {
        scope.launch {
            val data = context.getDataStore().data
            state = UserPreferencesFlow(data).first()
        }.invokeOnCompletion {
            callback?.invoke(this)
        }
    }

    fun setUserInfo(
        userId: String?,
        firstName: String,
        lastName: String,
        email: String?
    ) {
        state.userId = userId
        state.firstName = firstName
        state.lastName = lastName
        state.email = email
        state.token = null

        scope.launch {
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.USER_ID] = userId ?: ""
                prefs[UserPreferences.Keys.FIRST_NAME] = firstName
                prefs[UserPreferences.Keys.LAST_NAME] = lastName
                prefs[UserPreferences.Keys.EMAIL] = email ?: ""
                // The token is written as an empty string rather than removed, and hasToken treats
                // empty as absent.
                prefs[UserPreferences.Keys.TOKEN] = ""
            }
        }
    }

    fun setUserPhone(phone: String) {
        state.phone = phone
        scope.launch {
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.PHONE] = phone
            }
        }
    }

    fun setUserMail(mail: String) {
        state.email = mail
        scope.launch {
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.EMAIL] = mail
            }
        }
    }

    fun setUserPhoneCountry(json: JSONObject) {
        state.phoneCountryJson = json.toString()
        scope.launch {
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.PHONE_COUNTRY] = json.toString()
            }
        }
    }

    fun logout() {
        scope.launch {
            // DataStore is cleared in a coroutine, but the in-memory fields below are reset before
            // this returns. Fields not listed, such as language, location and countries, keep
            // their in-memory values until the next refreshCache.
            context.getDataStore().edit { it.clear() }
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
                context.getDataStore().edit { prefs ->
                    prefs[UserPreferences.Keys.SELECTED_MARKET_SLUG] =
                        JsonUtils.getString("marketSlug", "", market)
                }
            }
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.MARKET_JSON] = market.toString()
            }
        }
    }

    fun clearMarket() {
        // This stores an empty string, not null, so getMarketSlug still takes the parse branch
        // afterwards.
        state.marketJson = ""
        scope.launch {
            context.getDataStore().edit { prefs ->
                prefs[UserPreferences.Keys.MARKET_JSON] = ""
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
            context.getDataStore().edit { pref ->
                pref[UserPreferences.Keys.COUNTRIES] = json.toString()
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
            context.getDataStore().edit(EmailVerifyFlagWriter(emailVerified))
        }
    }

    fun setNearbyFetchLocation(latitude: Double, longitude: Double) {
        val loc: JSONObject = JSONObject().apply {
            put("latitude", latitude)
            put("longitude", longitude)
        }
        this.state.nearbyFetchLocationJson = loc.toString()
        scope.launch {
            context.getDataStore().edit(NearbyFetchLocationWriter(loc))
        }
    }

    fun setForceUpdate(state: JSONObject) {
        // This adds "update_date" to the caller's own JSONObject before it is stored.
        state.put("update_date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
        this.state.forceUpdateJson = state.toString()
        scope.launch {
            context.getDataStore().edit(ForceUpdateWriter(state))
        }
    }

    fun isAuthenticated(): Boolean {
        // A verified email counts as authenticated even without a token.
        return hasToken() || state.emailVerified
    }

    fun hasToken(): Boolean {
        return (state.token ?: "").isNotEmpty()
    }

    fun getUserProfileJSON(callback: (JSONObject) -> Unit) {
        var user: JSONObject = JSONObject()
        scope.launch {
            val data = context.getDataStore().data
            // If the read fails, the callback receives the empty JSONObject created above.
            user = UserProfileJsonFlow(data).first()
        }.invokeOnCompletion {
            callback.invoke(user)
        }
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
            context.getDataStore().edit(
                UserDetailsWriter(
                    this@SessionManager,
                    null,
                    json
                )
            )
        }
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
            context.getDataStore().edit(UserLocationWriter(location))
        }
    }

    fun getLatitude(): String {
        return state.latitude ?: ""
    }

    suspend fun loadAppTheme() {
        // -1 means no theme has been stored. Unlike the setters, this suspends until the read
        // completes.
        state.appTheme = context.getDataStore().data.first()[UserPreferences.Keys.APP_THEME] ?: -1
    }

    fun setAppTheme(appTheme: Int) {
        state.appTheme = appTheme
        scope.launch {
            context.getDataStore().edit(SetAppThemeAction(appTheme))
        }
    }

    fun resetHomeScreenShake() {
        val resetObject : JSONObject = JSONObject()
        resetObject.put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
        state.resetShakeJson = resetObject.toString()
        scope.launch {
            context.getDataStore().edit(ResetHomeShakeAction(resetObject))
        }
    }

    fun isMarketSelected(): Boolean {
        // This is also true when neither slug is set, because "" equals "".
        return getSelectedMarketSlug() == getMarketSlug()
    }

    fun getAvailableCountries(callback: (JSONArray) -> Unit) {
        var country = JSONArray()
        scope.launch {
            val data = context.getDataStore().data
            country = AvailableCountriesFlow(data).first()
        }.invokeOnCompletion {
            callback.invoke(country)
        }
    }

    fun getSelectedMarketSlug(): String {
        return state.marketSlug ?: ""
    }

    fun setAutoDetectedMarketSlug(slug: String) {
        scope.launch {
            context.getDataStore().edit( AutoDetectedMarketSlugWriter(slug) )
        }
        state.marketSlug = slug
    }

    fun getLongitude(): String {
        return state.longitude ?: ""
    }

    fun incrementProjSilkFlagAlertVisibleCount(count: Int?) {
        // A non-null count replaces the stored count, so count 3 gives 4 in memory. The writer
        // receives the pre-increment value, here 3.
        val newCount = (count ?: state.silkAlertCount) + 1
        state.silkAlertCount = newCount
        // Each increment also resets the shown flag.
        state.silkAlertShown = false
        scope.launch {
            context.getDataStore().edit(IncrementSilkAlertCountAction(newCount-1))
        }
    }

    fun getUserMail(): String {
        return state.email ?: ""
    }

    fun setBonvoyEnrollmentCardStatus(show: Boolean) {
        state.bonvoyEnrollmentCardStatus = show
        scope.launch {
            context.getDataStore().edit(
                BonvoyEnrollmentCardStatusWriter(show)
            )
        }
    }

    fun setProfileCompletionCardStatus(show: Boolean) {
        scope.launch {
            context.getDataStore().edit(
                ProfileCompletionCardStatusWriter(show)
            )
        }
        state.profileCompletionCardStatus = show
    }

    companion object {
        var instance: SessionManager? = null

        /**
         * The four mark functions store {"date": ...} in "dd-MM-yyyy HH:mm:ss" format in memory at
         * once, then persist it through their job on the session's scope.
         */
        fun markLastCheck(sessionManager: SessionManager) {
            val lastCheck = JSONObject().apply{
                put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
            }.toString()
            sessionManager.state.lastCheck = lastCheck
            sessionManager.scope.launch(block = SetShowHomePhoneVerifyCardJob(sessionManager, lastCheck))
        }

        fun markLastFetch(sessionManager: SessionManager) {
            val lastFetch = JSONObject().apply{
                put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
            }.toString()
            sessionManager.state.lastFetch = lastFetch
            sessionManager.scope.launch(block = SetShowHomeAddPhoneCardJob(sessionManager, lastFetch))
        }

        fun markLastPing(sessionManager: SessionManager) {
            val lastPing = JSONObject().apply{
                put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
            }.toString()
            sessionManager.state.lastPing = lastPing
            sessionManager.scope.launch(block = SetShowHomeEmailVerifyCardJob(sessionManager, lastPing))
        }

        fun markLastSync(sessionManager: SessionManager) {
            val lastSync = JSONObject().apply{
                put("date", formatDate(Date(), "dd-MM-yyyy HH:mm:ss"))
            }.toString()
            sessionManager.state.lastSync = lastSync
            sessionManager.scope.launch(block = SetShowHomeAddEmailCardJob(sessionManager, lastSync))
        }

        fun getFullName(sessionManager: SessionManager): String {
            val firstName = sessionManager.state.firstName ?: ""
            val lastName = sessionManager.state.lastName ?: ""
            // A space is added only when there is a last name, so a first name alone has no
            // trailing space. An empty first name with last name "X" gives " X".
            return firstName + if (lastName.isNotEmpty()) " " + lastName else ""
        }
    }
}
