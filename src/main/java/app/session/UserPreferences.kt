/*
 * Holds session values as public mutable fields with no logic of its own. Nullable strings start
 * as null, Boolean flags as false and most Int fields as 0. The four properties at the end are
 * aliases with no storage of their own.
 */
package app.session

/**
 * In-memory copy of the stored session values that SessionManager keeps in [SessionManager.state].
 * Fields are plain JVM fields because Java callers read and write them directly.
 */
class UserPreferences {
    /**
     * token, accessToken and refreshToken are separate fields; nothing here keeps them in step.
     */
    @JvmField var token: String? = null
    @JvmField var accessToken: String? = null
    @JvmField var refreshToken: String? = null
    @JvmField var guestId: String? = null
    @JvmField var userId: String? = null
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var email: String? = null
    @JvmField var phone: String? = null
    @JvmField var phoneCountryJson: String? = null
    @JvmField var emailVerified: Boolean = false
    @JvmField var phoneVerified: Boolean = false
    @JvmField var userDetailsLoaded: Boolean = false
    @JvmField var sessionAccess: Boolean = false
    @JvmField var identified: Boolean = false
    @JvmField var loginState: Int = 0
    /**
     * Being a nullable Boolean, isLoggedIn has a null state besides true and false, unlike the
     * other flags, which start false.
     */
    @JvmField var isLoggedIn: Boolean? = null
    @JvmField var marketJson: String? = null
    @JvmField var marketSlug: String? = null
    @JvmField var clearedMarketSlug: String? = null
    @JvmField var autoDetectedCountryCode: String? = null
    @JvmField var countriesJson: String? = null
    @JvmField var latitude: String? = null
    @JvmField var longitude: String? = null
    @JvmField var userLocationJson: String? = null
    @JvmField var nearbyFetchLocationJson: String? = null
    @JvmField var forceUpdateJson: String? = null
    @JvmField var resetShakeJson: String? = null
    @JvmField var language: String? = null
    /**
     * Starts at -1, while the other Int fields start at 0.
     */
    @JvmField var appTheme: Int = -1
    @JvmField var profileCompletionCardStatus: Boolean = false
    @JvmField var bonvoyEnrollmentCardStatus: Boolean = false
    @JvmField var enrollmentPromptShown: Boolean = false
    @JvmField var silkAlertCount: Int = 0
    @JvmField var silkAlertShown: Boolean = false
    @JvmField var lastPing: String? = null
    @JvmField var lastCheck: String? = null
    @JvmField var lastSync: String? = null
    @JvmField var lastFetch: String? = null
    @JvmField var listingImgSize: String? = null
    @JvmField var venueImgSize: String? = null
    @JvmField var systemLanguage: String? = null
    @JvmField var appConfig: String? = null
    @JvmField var appKeys: String? = null
    @JvmField var singleScreenFlag: Boolean = false
    @JvmField var mixPanelStatus: Boolean = false

    // Other names the Kotlin writers use for the same values.
    var mail: String?
        get() = email
        set(value) { email = value }
    /**
     * The alias has no backing field: writing mobile sets phone, and reading it returns phone, so
     * both names always give the same value.
     */
    var mobile: String?
        get() = phone
        set(value) { phone = value }
    /**
     * Same pattern for emailVerify; Java sees it as getEmailVerify and setEmailVerify, not as a
     * field.
     */
    var emailVerify: Boolean
        get() = emailVerified
        set(value) { emailVerified = value }
    /**
     * Reads and writes go straight to phoneCountryJson, so a value set under one name shows under
     * the other.
     */
    var userPhoneCountry: String?
        get() = phoneCountryJson
        set(value) { phoneCountryJson = value }
}
