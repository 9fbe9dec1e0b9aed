package app.session;

import androidx.datastore.preferences.core.Preferences.Key;

/**
 * Each string below is the name its field is stored under. Names must stay distinct, or two fields
 * would address one entry.
 */
public final class PrefKeys {

    /** Key for storing session authentication token. */
    public static final c1.d_2.a_2<String> a;

    /** Guest identifier. */
    public static final c1.d_2.a_2<String> b;

    /** User's first name. */
    public static final c1.d_2.a_2<String> c;

    /** User's last name. */
    public static final c1.d_2.a_2<String> d;

    /** User's e-mail address. */
    public static final c1.d_2.a_2<String> e;

    /** User's mobile phone number. */
    public static final c1.d_2.a_2<String> f;

    /** Country associated with the user. */
    public static final c1.d_2.a_2<String> g;

    /** The user's profile image. */
    public static final c1.d_2.a_2<String> h;

    /** Flag indicating whether notifications are enabled for the user. */
    public static final c1.d_2.a_2<Boolean> i;

    /** Flag indicating whether the user opted in for e-mail subscriptions. */
    public static final c1.d_2.a_2<Boolean> j;

    /** Cached JSON list of countries (version 1). */
    public static final c1.d_2.a_2<String> k;

    /** Flag indicating the visibility/state of the user's profile card. */
    public static final c1.d_2.a_2<Boolean> l;

    /** Cached JSON listing of cities. */
    public static final c1.d_2.a_2<String> m;

    /** Slug identifying the currently selected market. */
    public static final c1.d_2.a_2<String> n;

    /** Auto-detected market slug. */
    public static final c1.d_2.a_2<String> o;

    /** Stored latitude coordinate. */
    public static final c1.d_2.a_2<String> p;

    /** Stored longitude coordinate. */
    public static final c1.d_2.a_2<String> q;

    /** JSON representation of the full user profile. */
    public static final c1.d_2.a_2<String> r;

    /** Market slug previously cleared by the user. */
    public static final c1.d_2.a_2<String> s;

    /** Flag ensuring user data were loaded at least once. */
    public static final c1.d_2.a_2<Boolean> t;

    /** Stored configuration for forced app updates. */
    public static final c1.d_2.a_2<String> u;

    /** Serialized flag controlling the shake display on Home. */
    public static final c1.d_2.a_2<String> v;

    /** E-mail verification flag. */
    public static final c1.d_2.a_2<Boolean> w;

    /** Serialized flag controlling the verify-e-mail display on Home screen. */
    public static final c1.d_2.a_2<String> x;

    /** Currently selected language code. */
    public static final c1.d_2.a_2<String> y;

    /** Coordinate used for the last nearby fetch on the Home screen. */
    public static final c1.d_2.a_2<String> z;

    /** Visibility status of the enrollment card. */
    public static final c1.d_2.a_2<Boolean> A;

    /** Logged-in user's unique identifier. */
    public static final c1.d_2.a_2<String> B;

    /** Country automatically detected for the user. */
    public static final c1.d_2.a_2<String> C;

    /** Mix-Panel user creation flag. */
    public static final c1.d_2.a_2<Boolean> D;

    /** Counter of times the Project-Silk dialog was shown. */
    public static final c1.d_2.a_2<Integer> E;

    /** Flag indicating whether the Project-Silk dialog was displayed. */
    public static final c1.d_2.a_2<Boolean> F;

    /** Application-wide theme identifier. */
    public static final c1.d_2.a_2<Integer> G;

    /** Cached venue list string. */
    public static final c1.d_2.a_2<String> H;

    /** Cached horizontal venue list string. */
    public static final c1.d_2.a_2<String> I;

    /** Flag reflecting whether the user's phone number is verified. */
    public static final c1.d_2.a_2<Boolean> J;

    /** Serialized flag controlling Home screen prompt for adding phone. */
    public static final c1.d_2.a_2<String> K;

    /** Serialized flag controlling Home screen prompt for adding e-mail. */
    public static final c1.d_2.a_2<String> L;

    /** Serialized flag controlling the phone-verification display on Home. */
    public static final c1.d_2.a_2<String> M;

    /** Country selection details associated with the user's phone number. */
    public static final c1.d_2.a_2<String> N;

    /** Single-screen flag. */
    public static final c1.d_2.a_2<Boolean> O;

    static {
        // String-typed fields are built with B and Boolean-typed ones with c. The _v1, _v2 and _v3
        // suffixes are part of the name, so they must be kept exactly as written.
        a = k6.a_2.B("morecravings_token");
        b = k6.a_2.B("morecravings_guest_id");
        c = k6.a_2.B("morecravings_first_name");
        d = k6.a_2.B("morecravings_last_name");
        e = k6.a_2.B("morecravings_mail");
        f = k6.a_2.B("morecravings_mobile");
        g = k6.a_2.B("morecravings_country");
        h = k6.a_2.B("morecravings_user_image");
        i = k6.a_2.c("morecravings_notification_flag");
        j = k6.a_2.c("morecravings_email_sub_flag");
        k = k6.a_2.B("morecravings_countries_json_v1");
        l = k6.a_2.c("morecravings_profile_card_status");
        m = k6.a_2.B("morecravings_city_listing_json");
        n = k6.a_2.B("morecravings_market");
        o = k6.a_2.B("morecravings_auto_detected_market_slug");
        p = k6.a_2.B("morecravings_latitude");
        q = k6.a_2.B("morecravings_longitude");
        r = k6.a_2.B("morecravings_user_profile_json");
        s = k6.a_2.B("morecravings_user_cleared_market_slug");
        t = k6.a_2.c("morecravings_user_data_loaded_once");
        u = k6.a_2.B("morecravings_force_update_config");
        // v, x, K, L and M are called flags but are declared as String, so they go through B like
        // the other text values. Switching one to c would change its declared type.
        v = k6.a_2.B("morecravings_shake_display_home");
        w = k6.a_2.c("morecravings_email_verify");
        x = k6.a_2.B("morecravings_email_verify_home_display_flag_v2");
        y = k6.a_2.B("morecravings_selected_language");
        z = k6.a_2.B("morecravings_home_nearby_fetch_coordinate");
        A = k6.a_2.c("morecravings_bonvoy_enrollment_card_status");
        B = k6.a_2.B("morecravings_user_id");
        C = k6.a_2.B("morecravings_auto_detected_user_country");
        D = k6.a_2.c("morecravings_mix_panel_user_creation_flag");
        // E and G hold Integer values, and neither B nor c yields that type, so both call the
        // constructor directly.
        E = new c1.d_2.a_2<Integer>("morecravings_proj_silk_dialog_visibility_count");
        F = k6.a_2.c("morecravings_proj_silk_dialog_flag");
        G = new c1.d_2.a_2<Integer>("morecravings_selectedTheme");
        H = k6.a_2.B("morecravings_venue_list_string_v2");
        I = k6.a_2.B("morecravings_venue_horizontal_list_string_v3");
        J = k6.a_2.c("morecravings_verify_phone");
        K = k6.a_2.B("morecravings_add_phone_home_display_flag");
        L = k6.a_2.B("morecravings_add_email_home_display_flag");
        M = k6.a_2.B("morecravings_verify_phone_home_display_flag");
        N = k6.a_2.B("morecravings_user_phone_country_json_key");
        O = k6.a_2.c("morecravings_singlescreen_flag_v2");
    }

    // The same entries as typed DataStore keys under the names the Kotlin code uses; a key is
    // known by its name, so each one addresses the same entry as its one-letter twin above.
    // The last four have no twin.
    public static final Key<String> token = new Key<>("morecravings_token");
    public static final Key<String> guestId = new Key<>("morecravings_guest_id");
    public static final Key<String> firstName = new Key<>("morecravings_first_name");
    public static final Key<String> lastName = new Key<>("morecravings_last_name");
    public static final Key<String> mail = new Key<>("morecravings_mail");
    public static final Key<String> mobile = new Key<>("morecravings_mobile");
    public static final Key<String> country = new Key<>("morecravings_country");
    public static final Key<String> userImage = new Key<>("morecravings_user_image");
    public static final Key<Boolean> notificationFlag = new Key<>("morecravings_notification_flag");
    public static final Key<Boolean> emailSubFlag = new Key<>("morecravings_email_sub_flag");
    public static final Key<String> countriesJsonV1 = new Key<>("morecravings_countries_json_v1");
    public static final Key<Boolean> profileCardStatus = new Key<>("morecravings_profile_card_status");
    public static final Key<String> cityListingJson = new Key<>("morecravings_city_listing_json");
    public static final Key<String> market = new Key<>("morecravings_market");
    public static final Key<String> autoDetectedMarketSlug = new Key<>("morecravings_auto_detected_market_slug");
    public static final Key<String> latitude = new Key<>("morecravings_latitude");
    public static final Key<String> longitude = new Key<>("morecravings_longitude");
    public static final Key<String> userProfileJson = new Key<>("morecravings_user_profile_json");
    public static final Key<String> userClearedMarketSlug = new Key<>("morecravings_user_cleared_market_slug");
    public static final Key<Boolean> userDataLoadedOnce = new Key<>("morecravings_user_data_loaded_once");
    public static final Key<String> forceUpdateConfig = new Key<>("morecravings_force_update_config");
    public static final Key<String> shakeDisplayHome = new Key<>("morecravings_shake_display_home");
    public static final Key<Boolean> emailVerify = new Key<>("morecravings_email_verify");
    public static final Key<String> emailVerifyHomeDisplayFlagV2 = new Key<>("morecravings_email_verify_home_display_flag_v2");
    public static final Key<String> selectedLanguage = new Key<>("morecravings_selected_language");
    public static final Key<String> homeNearbyFetchCoordinate = new Key<>("morecravings_home_nearby_fetch_coordinate");
    public static final Key<Boolean> bonvoyEnrollmentCardStatus = new Key<>("morecravings_bonvoy_enrollment_card_status");
    public static final Key<String> userId = new Key<>("morecravings_user_id");
    public static final Key<String> autoDetectedUserCountry = new Key<>("morecravings_auto_detected_user_country");
    public static final Key<Boolean> mixPanelUserCreationFlag = new Key<>("morecravings_mix_panel_user_creation_flag");
    public static final Key<Integer> projSilkDialogVisibilityCount = new Key<>("morecravings_proj_silk_dialog_visibility_count");
    public static final Key<Boolean> projSilkDialogFlag = new Key<>("morecravings_proj_silk_dialog_flag");
    public static final Key<Integer> selectedTheme = new Key<>("morecravings_selectedTheme");
    public static final Key<String> venueListStringV2 = new Key<>("morecravings_venue_list_string_v2");
    public static final Key<String> venueHorizontalListStringV3 = new Key<>("morecravings_venue_horizontal_list_string_v3");
    public static final Key<Boolean> verifyPhone = new Key<>("morecravings_verify_phone");
    public static final Key<String> addPhoneHomeDisplayFlag = new Key<>("morecravings_add_phone_home_display_flag");
    public static final Key<String> addEmailHomeDisplayFlag = new Key<>("morecravings_add_email_home_display_flag");
    public static final Key<String> verifyPhoneHomeDisplayFlag = new Key<>("morecravings_verify_phone_home_display_flag");
    public static final Key<String> userPhoneCountryJsonKey = new Key<>("morecravings_user_phone_country_json_key");
    public static final Key<Boolean> singlescreenFlagV2 = new Key<>("morecravings_singlescreen_flag_v2");
    public static final Key<String> systemLanguage = new Key<>("morecravings_system_language");
    public static final Key<String> appconfig = new Key<>("morecravings_appconfig");
    public static final Key<String> appKeys = new Key<>("morecravings_app_keys");
    public static final Key<Boolean> cityListCachedStatus = new Key<>("morecravings_city_list_cached_status");
}
