/*
 * Builds analytics events for a shared Mixpanel instance and adds device, network, user and
 * session properties to each one. The constructor resolves that instance for the live token,
 * reuses or creates the SessionManager singleton and opens the mcv_mixpanel_pref preferences. Most
 * track methods check their inputs, build a JSONObject and pass it to track(), which calls
 * addCommonProperties before handing the event to mixpanel.l. A session ID kept in preferences
 * links events: addCommonProperties creates it when needed, and resetAndLogSessionIdEvent reports
 * it and then clears it. trackWishlistAction must run before trackWishlistConfirm, which reads the
 * outlet and screen it saved.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelridor.morecravings.DataHelper;
import com.pelridor.morecravings.MCVApplication;

import app.common.CommonUtilsKt;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {
    public static AnalyticsTracker instance;

    public final Context context;
    public final SessionManager userSession;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public final pd.f_2 mixpanel;
    public final String trackingName = "MixPanel Tracking";
    /**
     * Outlet and screen saved by trackWishlistAction for trackWishlistConfirm. Both start empty,
     * so a confirm that comes before any action sends nothing.
     */
    public String screenName;
    public String outletName;

    public AnalyticsTracker(Context context) {
        try {
            ne.k_2.f("context", context);
            this.context = context;
            String token = DataHelper.mixPanelTokenLive();
            HashMap allInstances = pd.f_2.k;
            pd.f_2 mixpanelInstance = null;
            // A null live token skips the lookup and leaves mixpanel null; the null checks before
            // later mixpanel calls in this class cover that case.
            if (token != null) {
                // Looks up or creates the shared Mixpanel instance for this token and application context.
                HashMap instances = pd.f_2.k;
                // Holding the lock on the shared map keeps two trackers from each creating an
                // instance for the same token and context.
                synchronized (instances) {
                    Context applicationContext = context.getApplicationContext();
                    // pd.f_2.m is filled on the first lookup in the process and then passed to
                    // every instance created afterwards.
                    if (pd.f_2.m == null) {
                        pd.f_2.m = pd.f_2.l.a(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null);
                    }
                    // Instances are keyed first by token and then by application context, so
                    // building a tracker from any activity of the app returns the same instance.
                    Map contextInstances = (Map) instances.get(token);
                    if (contextInstances == null) {
                        contextInstances = new HashMap<>();
                        instances.put(token, contextInstances);
                    }
                    mixpanelInstance = (pd.f_2) contextInstances.get(applicationContext);
                    if (mixpanelInstance == null) {
                        PackageManager packageManager = applicationContext.getPackageManager();
                        String packageName = applicationContext.getPackageName();
                        if (packageManager != null && packageName != null) {
                            // A non-zero result means INTERNET is not granted: the warning is
                            // logged and mixpanelInstance stays null.
                            if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
                                p8.b_2.A("MixpanelAPI.ConfigurationChecker",
                                        "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!");
                                if (p8.b_2.t(4)) {
                                    Log.i("MixpanelAPI.ConfigurationChecker",
                                            "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />");
                                }
                            } else {
                                mixpanelInstance = new pd.f_2(applicationContext, pd.f_2.m, token);
                                pd.f_2.i(context, mixpanelInstance);
                                contextInstances.put(applicationContext, mixpanelInstance);
                            }
                        } else {
                            // Without a package manager or package name, no instance is created
                            // and mixpanel ends up null.
                            p8.b_2.A("MixpanelAPI.ConfigurationChecker",
                                    "Can't check configuration when using a Context with null packageManager or packageName");
                        }
                    }
                    pd.f_2.b(context);
                }
            }
            mixpanel = mixpanelInstance;
            // The tracker shares the process-wide SessionManager; one is created and published
            // here only if none exists yet.
            SessionManager sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context);
                SessionManager.instance = sessionManager;
            }
            userSession = sessionManager;
            preferences = context.getSharedPreferences("mcv_mixpanel_pref", Context.MODE_PRIVATE);
            // One editor is kept for the tracker's whole life, and callers of getEditor receive it
            // too.
            preferencesEditor = preferences.edit();
            // Platform and Language_view go to mixpanel.j once at construction, not through
            // addCommonProperties on every event.
            JSONObject initProps = af.q_2.p("Platform", "Android");
            boolean inBackground = MCVApplication.appInBackground;
            initProps.put("Language_view", "en");
            if (mixpanel != null) {
                mixpanel.j(initProps);
            }
            screenName = "";
            outletName = "";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Server-adjusted current time as yyyy-MM-dd HH:mm:ss. The session start is stored in this
     * format and resetAndLogSessionIdEvent parses it back with the same pattern, so the two must
     * change together.
     */
    public static String currentTimestamp() {
        Date adjustedDate = CommonUtilsKt.adjustToServerTime(new Date());
        return CommonUtilsKt.formatDate(adjustedDate, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Static form for callers that hold a tracker; sends the event with only the common
     * properties.
     */
    public static void trackEvent(AnalyticsTracker analyticsTracker, String eventName) {
        analyticsTracker.track(eventName, new JSONObject());
    }

    /**
     * Writes the shared per-event properties into props in place. A null sessionId means use the
     * stored session or open a new one. A non-null sessionId is used as given and leaves
     * preferences untouched.
     */
    public final void addCommonProperties(String sessionId, JSONObject props) throws JSONException {
        SessionManager subscriptionState = userSession;
        String sessionIdActual = sessionId;
        if (sessionId == null) {
            sessionIdActual = preferences.getString("mcv_mixpanel_session_id", "");
            if (sessionIdActual == null) {
                sessionIdActual = "";
            }
            // An empty stored ID means no session is open. The new ID is the unique ID followed by
            // the user ID (or nothing), and the start time is stored with it. commit writes
            // synchronously, so both values are saved before the event goes out.
            if (sessionIdActual.length() == 0) {
                String userIdString = subscriptionState.state.userId;
                String userId = userIdString == null ? "" : userIdString;
                sessionIdActual = AppUtils.generateUniqueId() + userId;
                preferencesEditor.putString("mcv_mixpanel_session_id", sessionIdActual);
                preferencesEditor.putString("mcv_mixpanel_session_start", currentTimestamp());
                preferencesEditor.commit();
            }
        }

        String manufacturerName = Build.MANUFACTURER;
        if (manufacturerName == null) {
            manufacturerName = "";
        }

        // A null or empty manufacturer becomes UNKNOWN; the model below follows the same rule.
        if (manufacturerName.length() == 0) {
            manufacturerName = "UNKNOWN";
        }

        String modelName = Build.MODEL;
        if (modelName == null) {
            modelName = "";
        }

        if (modelName.length() == 0) {
            modelName = "UNKNOWN";
        }

        // Unregistered unless there is a user ID and no token; in that case isAuthenticated
        // chooses Verified over Registered. Example: user ID set, no token, not authenticated
        // gives Registered.
        String registrationStatus = subscriptionState.hasUserId() && !subscriptionState.hasToken()
                ? (subscriptionState.isAuthenticated() ? "Verified" : "Registered") : "Unregistered";
        String userIdString = subscriptionState.state.userId;
        props.put("User ID", userIdString == null ? "" : userIdString);
        props.put("App Market", subscriptionState.getMarketName());
        props.put("App Build", "1.9.8(96)");
        props.put("Device Manufacturer", manufacturerName);
        props.put("Device Model", modelName);
        props.put("Registration Status", registrationStatus);
        props.put("OS Version", "Android " + Build.VERSION.RELEASE);

        // Starts as UNKNOWN. A missing TelephonyManager changes it to an empty string, an empty
        // operator name keeps UNKNOWN, and an exception keeps whatever value was set before it.
        String networkOperator = "UNKNOWN";
        Context context = this.context;
        try {
            Context applicationContext;
            Object telephonyService;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                telephonyService = applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            } else {
                telephonyService = null;
            }
            TelephonyManager telephonyManager = telephonyService != null && telephonyService instanceof TelephonyManager ? (TelephonyManager) telephonyService : null;
            if (telephonyManager == null) {
                networkOperator = "";
            } else {
                String operatorName = telephonyManager.getNetworkOperatorName();
                if (operatorName.length() != 0) {
                    networkOperator = operatorName;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        props.put("Network Operator", networkOperator);

        // Stays empty unless the active network's capabilities report transport 1 (labelled Wi-Fi)
        // or transport 0 or 3 (labelled Mobile). Wi-Fi is tested first, so it wins when both are
        // present.
        String networkConnection = "";
        try {
            Context applicationContext;
            Object systemService;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                systemService = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            } else {
                systemService = null;
            }
            ConnectivityManager connectivityManager = systemService != null && systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            if (connectivityManager != null) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(1)) {
                        networkConnection = "Wi-Fi";
                    } else if (capabilities.hasTransport(0) || capabilities.hasTransport(3)) {
                        networkConnection = "Mobile";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        props.put("Network Connection", networkConnection);

        // Date & Time uses the same server-adjusted clock as currentTimestamp, written as
        // dd-MM-yyyy at HH:mm.
        Date localCurrentTime = CommonUtilsKt.adjustToServerTime(new Date());
        String formattedDate = CommonUtilsKt.formatDate(localCurrentTime, "dd-MM-yyyy");
        String formattedTime = CommonUtilsKt.formatDate(localCurrentTime, "HH:mm");
        props.put("Date & Time", formattedDate + " at " + formattedTime);
        props.put("Session ID", sessionIdActual);
    }

    /**
     * Reports the stored session as a Session_Details event and then closes it. It does nothing
     * when no session ID is stored.
     */
    public final void resetAndLogSessionIdEvent() {
        try {
            String message = trackingName + " :: reached resetAndLogSessionIdEvent()";
            ne.k_2.f("msg", message);
            String sessionId = preferences.getString("mcv_mixpanel_session_id", "");
            if (sessionId == null)
                sessionId = "";

            if (sessionId.length() > 0) {
                String sessionStartTime = preferences.getString("mcv_mixpanel_session_start", "");
                if (sessionStartTime == null)
                    sessionStartTime = "";
                // Parsing uses the pattern currentTimestamp writes; a null result for either time
                // is handled in the text and length below.
                Date parsedSessionStartTime = CommonUtilsKt.parseDate(sessionStartTime, "yyyy-MM-dd HH:mm:ss", false);
                String sessionEndTime = preferences.getString("mcv_mixpanel_session_end", "");
                if (sessionEndTime == null)
                    sessionEndTime = "";
                Date parsedSessionEndTime = CommonUtilsKt.parseDate(sessionEndTime, "yyyy-MM-dd HH:mm:ss", false);
                // Each value reads as date at time; a time that failed to parse prints as null in
                // both halves.
                JSONObject props = androidx.activity.h_2.q("Session Start",
                        (parsedSessionStartTime != null ? CommonUtilsKt.formatDate(parsedSessionStartTime, "dd-MM-yyyy") : null) + " at "
                                + (parsedSessionStartTime != null ? CommonUtilsKt.formatDate(parsedSessionStartTime, "HH:mm") : null),
                        "Session End",
                        (parsedSessionEndTime != null ? CommonUtilsKt.formatDate(parsedSessionEndTime, "dd-MM-yyyy") : null) + " at "
                                + (parsedSessionEndTime != null ? CommonUtilsKt.formatDate(parsedSessionEndTime, "HH:mm") : null));

                // The length is end minus start, split into hours, minutes and seconds, each
                // padded to two digits; a missing time gives 00:00:00. Example: 3,725,000 ms is
                // 3725 s; 1 hour leaves 125 s, and 2 minutes leave 5 s, giving 01:02:05. More than
                // 99 hours prints with more digits.
                String sessionLength = "00:00:00";
                if (parsedSessionEndTime != null) {
                    if (parsedSessionStartTime == null) {
                        sessionLength = "00:00:00";
                    } else {
                        long diffInMillis = parsedSessionEndTime.getTime() - parsedSessionStartTime.getTime();

                        long totalSeconds = diffInMillis / 1000;
                        long hours = totalSeconds / 3_600;
                        long remainingSeconds = totalSeconds - (hours * 60 * 60);
                        long minutes = remainingSeconds / 60;
                        remainingSeconds = remainingSeconds - (minutes * 60);
                        long seconds = remainingSeconds;

                        sessionLength = (hours < 10 ? "0" + hours : String.valueOf(hours)) + ':' +
                                    (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ':' +
                                    (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
                    }
                    if (sessionLength == null) {
                        sessionLength = "00:00:00";
                    }
                } else {
                    sessionLength = "00:00:00";
                }
                props.put("Session Length", sessionLength);
                // Passing the stored ID makes addCommonProperties reuse it instead of opening a
                // new session while this one is being closed.
                this.addCommonProperties(sessionId, props);
                if (mixpanel != null) {
                    mixpanel.l("Session_Details", props);
                }
                // Only the ID is cleared. The next event with a null session ID creates a fresh ID
                // and overwrites the stored start time.
                preferencesEditor.putString("mcv_mixpanel_session_id", "");
                preferencesEditor.commit();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** track with no extra properties (the Kotlin default of params). */
    public final void track(String eventName) {
        track(eventName, new JSONObject());
    }

    /**
     * Adds the common properties to params itself, so the caller's object is changed, then passes
     * the event to mixpanel.l. Any exception here, including one from a null mixpanel, is printed
     * and the event is dropped.
     */
    public final void track(String eventName, JSONObject params) {
        ne.k_2.f("params", params);
        try {
            pd.f_2 mixpanel = this.mixpanel;
            this.addCommonProperties(null, params);
            mixpanel.l(eventName, params);
            String message = "Mixpanel Tracking: " + eventName + " :: " + params;
            ne.k_2.f("msg", message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Either value empty means no event; entryPoint must be non-null, because length() is called
     * on it.
     */
    public final void trackOfferClick(String entryPoint, String offerName) {
        ne.k_2.f("offerName", offerName);
        if (entryPoint.length() == 0 || offerName.length() == 0) {
            return;
        }
        JSONObject props = androidx.activity.h_2.q("Entry Point", entryPoint, "Offer_Name", offerName);
        track("Offer_click", props);
    }

    public final void trackOutletClick(String outletName, String entryPoint) {
        ne.k_2.f("outletName", outletName);
        ne.k_2.f("entryPoint", entryPoint);
        if (outletName.length() == 0 || entryPoint.length() == 0) {
            return;
        }
        JSONObject props = androidx.activity.h_2.q("Outlet Name", outletName, "Entry Point", entryPoint);
        track("Outlet_click", props);
    }

    /**
     * Saves outlet and screen for trackWishlistConfirm before sending; they stay in place until
     * the next call replaces them.
     */
    public final void trackWishlistAction(String outletName, String screenName) {
        ne.k_2.f("outletName", outletName);
        ne.k_2.f("screenName", screenName);
        if (outletName.length() == 0 || screenName.length() == 0) {
            return;
        }
        this.screenName = screenName;
        this.outletName = outletName;
        JSONObject props = androidx.activity.h_2.q("Outlet Name", outletName, "Screen Name", screenName);
        track("Action_wishlist", props);
    }

    /**
     * With no saved outlet or screen, or with an empty wishlistName, nothing is sent. A confirm
     * sends the list type, with the name under Suggested List Name or Custom List Name. A deselect
     * sends only the outlet and screen.
     */
    public final void trackWishlistConfirm(String listType, String wishlistName, boolean isSuggestedWishlist, boolean isConfirmed) {
        try {
            ne.k_2.f("wishlistName", wishlistName);
            if (screenName.length() == 0 || outletName.length() == 0 || wishlistName.length() == 0) {
                return;
            }

            if (isConfirmed) {
                JSONObject props = new JSONObject();
                props.put("Outlet Name", outletName);
                props.put("Screen Name", screenName);
                props.put("List Type", listType);
                props.put(isSuggestedWishlist ? "Suggested List Name" : "Custom List Name", wishlistName);
                track("Add_outletwishlist_confirm", props);
            } else {
                JSONObject props = new JSONObject();
                props.put("Outlet Name", outletName);
                props.put("Screen Name", screenName);
                track("Action_deselect_wishlist", props);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends user_login or user_register straight to mixpanel.l with only date_in_utc, the
     * server-adjusted timestamp. It skips the common properties that track adds.
     */
    public final void trackLogin(boolean isLogin) {
        if (mixpanel == null) {
            return;
        }
        String currentTime = currentTimestamp();
        if (isLogin) {
            JSONObject props = af.q_2.p("date_in_utc", currentTime);
            mixpanel.l("user_login", props);
        } else {
            JSONObject props = af.q_2.p("date_in_utc", currentTime);
            mixpanel.l("user_register", props);
        }
    }

    /**
     * The voucher name comes first in the arguments; if either value is empty, no event is sent.
     */
    public final void trackVoucherClick(String voucherName, String entryPoint) {
        ne.k_2.f("voucherName", voucherName);
        if (entryPoint.length() == 0 || voucherName.length() == 0) {
            return;
        }

        JSONObject props = androidx.activity.h_2.q("Entry Point", entryPoint, "Voucher Name", voucherName);
        track("Voucher_click", props);
    }

    // --- The other names callers use ---

    /** Same as {@link #currentTimestamp()}; the session start and end are kept in this format. */
    public static String dateFormat() {
        return currentTimestamp();
    }

    public static void trackEvent$default(AnalyticsTracker analyticsTracker, String eventName) {
        trackEvent(analyticsTracker, eventName);
    }

    public final void trackEvent(String eventName) {
        track(eventName, new JSONObject());
    }

    /**
     * Callers get the tracker's own editor, so their uncommitted changes are saved by this class's
     * next commit, and this class's changes by theirs.
     */
    public final SharedPreferences.Editor getEditor() {
        return preferencesEditor;
    }

    /** Called when the app opens or its last screen closes: reports the stored session. */
    public final void sendAppOpen() {
        resetAndLogSessionIdEvent();
    }

    /**
     * Sends nothing unless both entry point and campaign name are non-empty.
     */
    public final void trackCampaignClick(String entryPoint, String campaignName) {
        if (entryPoint.length() == 0 || campaignName.length() == 0) {
            return;
        }
        JSONObject props = androidx.activity.h_2.q("Entry Point", entryPoint, "Campaign_Name", campaignName);
        track("Campaign_click", props);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
