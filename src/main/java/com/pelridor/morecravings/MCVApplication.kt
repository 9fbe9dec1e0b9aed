/*
 * Sets up process-wide singletons when the app starts and keeps track of activities and foreground
 * time. onCreate first publishes the static instance, then records install and open events through
 * a preference-backed tracker and creates the device, session and analytics singletons. It also
 * registers two observers: a process lifecycle observer that logs each foreground span to
 * preferences, and activity callbacks that keep activityStack in resume order. CurrentActivity and
 * moveActivityToFront read that stack, which the callbacks fill only with resumed BaseActivity
 * instances that have not yet been destroyed. The database and repositories are built lazily on
 * first access, and onTerminate cancels applicationScope's children.
 */
package com.pelridor.morecravings

import app.offers3.OfferCacheManager
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.h_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import b4.h0_2
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pelridor.morecravings.cache.MCDatabase
import app.common.adjustToServerTime
import app.common.formatDate
import app.common.parseDate
import app.home3.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.network.ApiClient
import app.offers2.StringStore
import org.json.JSONObject
import app.outlet.OutletRepository
import sd.e_2
import app.session.AnalyticsTracker
import app.session.DeviceIdManager
import app.session.FavoriteOutletStore
import app.session.OutletListingLoader
import app.session.SessionManager
import app.session.TimeLoggerStore
import app.session.LoadingDialog as UserSessionLoader
import app.state.AppGlobals as AppState
import network.ea_2
import network.y9_2
import app.actions.DismissDialogErrorHandler
import app.actions.VerifyMailHandler
import viewmodel.VenueBannerViewModel
import java.util.ArrayList
import java.util.Date

class MCVApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs, so callers that start earlier see null.
         */
        @JvmField var instance: MCVApplication? = null
        @JvmField var appInBackground: Boolean = false
        /**
         * Set on every process stop using device time, not the server-adjusted time used for the
         * session log.
         */
        @JvmField var lastStoppedAt: Date? = null
        /** Whether the market shown is far from the user's location; nothing sets it yet. */
        @JvmField var isDistantMarket: Boolean = false
    }

    /**
     * Returns the most recently resumed tracked activity, or null when the application is not yet
     * created or the stack is empty.
     */
    object CurrentActivity {
        @JvmStatic
        fun getCurrentActivity(): Activity? = instance?.activityStack?.lastOrNull()
    }

    /** Email verification token, submitted when the next activity resumes. */
    @JvmField var pendingVerificationToken: String? = null

    /**
     * Created in onCreate before the lifecycle observer is registered, so the observer's
     * null-checked callbacks find it.
     */
    private var sessionTimeTracker: TimeLoggerStore? = null

    /**
     * Reuses an existing MCDatabase.instance if one is set. Otherwise it builds the Room database
     * named mc_database_v6 and stores it back so other callers share the same object.
     */
    val database: Lazy<MCDatabase> = lazy {
        val context: Context = this@MCVApplication
        MCDatabase.instance ?: synchronized(MCDatabase.Companion) {
            val db = Room.databaseBuilder(context.applicationContext, MCDatabase::class.java, "mc_database_v6").build()
            MCDatabase.instance = db
            db
        }
    }
    val homeRepository: Lazy<HomeRepository> = lazy {
        HomeRepository()
    }
    val venueBannerViewModel: Lazy<VenueBannerViewModel> = lazy {
        VenueBannerViewModel()
    }
    val stringStore: Lazy<StringStore> = lazy {
        StringStore()
    }
    val outletRepository: Lazy<OutletRepository> = lazy {
        OutletRepository()
    }
    val outletListingLoader: Lazy<OutletListingLoader> = lazy {
        OutletListingLoader()
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    @JvmField var applicationScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Ordered by last resume, oldest first, so the last element is the current activity.
     */
    @JvmField val activityStack = ArrayList<Activity>()

    /** The tracked activities, oldest first. */
    val activities: List<Activity> get() = activityStack

    /**
     * The index counts from the top of the stack. With three activities, index 1 gives position 2
     * (the newest) and index 3 gives position 0; a negative position returns without doing
     * anything.
     */
    fun moveActivityToFront(index: Int) {
        if (activityStack.isEmpty()) return
        val realIndex = activityStack.size - index
        if (realIndex < 0) return
        val activity = activityStack[realIndex]
        try {
            // Any exception from getting the service or moving the task is printed and swallowed.
            val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Published first so later steps of onCreate, and CurrentActivity, can reach the
        // application.
        instance = this

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        // This list is later saved as a string set, so duplicate ids collapse into one.
        val snapKitAppIds = listOf(DataHelper.snapkitAppId())
        val component = td.a_2(this)
        val tracker = e_2()
        // The default shared preferences are attached before any of the tracker.a.a reads below;
        // if they were missing, those reads would log and skip their writes.
        val preference = h0_2(0)
        preference.a = PreferenceManager.getDefaultSharedPreferences(this)
        tracker.a = preference
        // Double-checked creation of the component's cached instance
        var provided = component.b
        if (provided is ea_2) {
            synchronized(provided) {
                // The field is read again inside the lock, so a thread that waited sees the value
                // another thread already swapped in and does not replace it twice.
                var current = component.b
                if (current is ea_2) {
                    current = ne.j_2.u(component.b())
                    y9_2.a(component.b, current)
                    component.b = current
                }
                provided = current
            }
        }
        tracker.b = rd.b_2(provided as rd.c_2, ea.b_2(), xd.b_2(this))

        val idPreferences = tracker.a.a
        // A null preference object is only logged; the safe-call chain then skips the write.
        if (idPreferences == null) {
            Log.d("IxvaTixPreference", "IxvaTixPreference is not initialized")
        }
        idPreferences?.edit()?.putStringSet("SP_KEY_AAK_SNAPKIT_APP_IDS", snapKitAppIds.toSet())?.apply()

        val launchPreferences = tracker.a.a
        if (launchPreferences == null) {
            Log.d("IxvaTixPreference", "IxvaTixPreference is not initialized")
        }
        // A missing key defaults to true, so the first launch sends the install event and then
        // stores false. From then on only the open event is sent, unless preferences are missing,
        // in which case every launch counts as an install.
        if (launchPreferences == null || launchPreferences.getBoolean("SP_KEY_AAK_FIRST_LAUNCH", true)) {
            e_2.a(tracker, sd.b_2(sd.a_2.APP_INSTALL))
            val installPreferences = tracker.a.a
            if (installPreferences == null) {
                Log.d("IxvaTixPreference", "IxvaTixPreference is not initialized")
            }
            installPreferences?.edit()?.putBoolean("SP_KEY_AAK_FIRST_LAUNCH", false)?.apply()
        }
        // Sent on every process creation, after the install event on a first launch.
        e_2.a(tracker, sd.b_2(sd.a_2.APP_OPEN))

        sessionTimeTracker = TimeLoggerStore(this)

        DeviceIdManager.instance = DeviceIdManager(this)

        try {
            // The result is ignored; the call only triggers the fetch, and any exception is
            // printed.
            FirebaseInstallations.getInstance().id.addOnCompleteListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLinkData.fetchDeferredAppLinkData(this) { }

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {}
            override fun onPause(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {}
            // Stores the server-adjusted start time as HH:mm:ss with a synchronous commit, so
            // onStop can read it.
            override fun onStart(owner: LifecycleOwner) {
                sessionTimeTracker?.let { tracker ->
                    val currentTime = Date().adjustToServerTime()
                    val startTime = formatDate(currentTime, "HH:mm:ss")
                    tracker.editor.putString(tracker.keyStartTime, startTime)
                    tracker.editor.commit()
                }
            }
            override fun onStop(owner: LifecycleOwner) {
                lastStoppedAt = Date()

                sessionTimeTracker?.let { tracker ->
                    val preferences = tracker.prefs
                    // Entries are keyed by "<stop date>_<start time>". For example, start 09:15:00
                    // and end 09:47:30 give 1,950,000 ms, which integer division turns into minute
                    // 32.
                    val dbData = ud.i_2.h0(preferences.getString(tracker.keyTimeDbJson, "{}") ?: "{}")
                    val stopTime = formatDate(Date().adjustToServerTime(), "yyyy-MM-dd")
                    var sTime = preferences.getString(tracker.keyStartTime, "") ?: ""
                    val endTime = formatDate(Date().adjustToServerTime(), "HH:mm:ss")
                    // With no stored start, the span starts and ends at the stop time, so it
                    // records 0 minutes.
                    if (sTime.isEmpty()) sTime = endTime
                    val key = "${stopTime}_$sTime"
                    val editor = tracker.editor
                    // If an entry with this key already exists, it is removed and re-added below,
                    // so repeated stops without a new start overwrite that entry instead of adding
                    // another.
                    if (dbData.has(key)) {
                        dbData.remove(key)
                    } else {
                        editor.putString(tracker.keyStartTime, sTime)
                        editor.commit()
                    }

                    val jsonObject = h_2.q("started_at", sTime, "ended_at", endTime)
                    val todayDate = formatDate(Date().adjustToServerTime(), "yyyy-MM-dd")
                    // Both times are parsed on today's date. A session that crosses midnight
                    // therefore gives a negative difference, which is clamped to 0. A failed parse
                    // counts as 0 ms.
                    val startTimeDate = "$todayDate $sTime".parseDate("yyyy-MM-dd HH:mm:ss", false)
                    val endTimeDate = "$todayDate $endTime".parseDate("yyyy-MM-dd HH:mm:ss", false)
                    var minuteDiff = ((endTimeDate?.time ?: 0L) - (startTimeDate?.time ?: 0L)) / 60000
                    if (minuteDiff < 0) minuteDiff = 0
                    jsonObject.put("minute", minuteDiff)
                    jsonObject.put("date", stopTime)

                    dbData.put(key, jsonObject)
                    editor.putString(tracker.keyTimeDbJson, dbData.toString())
                    editor.commit()
                }
            }
        })

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // The stack is empty before the first tracked resume and after every tracked
                // activity has been destroyed. Resumes of activities that are not BaseActivity are
                // never added, so they also hit this branch while the stack is empty.
                if (activityStack.isEmpty()) {
                    AnalyticsTracker.instance?.sendAppOpen()
                }
                if (activity is BaseActivity) {
                    // The token is posted at most once. It is cleared only when a BaseActivity
                    // resumes, so it stays pending across resumes of other activity types.
                    pendingVerificationToken?.let { token ->
                        val loader = UserSessionLoader(activity)
                        val api = ApiClient(activity)
                        api.setEndpoint("user/v1.0/user/process-email-verification")
                        api.postJson(
                            af.q_2.p("token", token),
                            DismissDialogErrorHandler(loader, activity),
                            VerifyMailHandler(loader, activity)
                        )
                    }
                    pendingVerificationToken = null

                    // Removing before adding moves an already tracked activity to the top and
                    // keeps entries unique.
                    activityStack.run {
                        if (contains(activity)) remove(activity)
                        add(activity)
                    }
                }
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
                // Once the last tracked activity is gone, the session end time is stored
                // synchronously and an open event is sent.
                if (activityStack.isEmpty()) {
                    AnalyticsTracker.instance?.run {
                        val v = AnalyticsTracker.dateFormat()
                        editor.putString("mcv_mixpanel_session_end", v).commit()
                    }
                    AnalyticsTracker.instance?.sendAppOpen()
                }
            }
        })

        // Created after the callbacks are registered; the callbacks use null-safe calls, so
        // anything they handle before this point skips analytics.
        AnalyticsTracker.instance = AnalyticsTracker(this)

        // Reading database.value forces the Room database to be built during onCreate.
        OfferCacheManager.initialize(this, applicationScope, database.value.outletDao())
        // Existing FavoriteOutletStore and AppState objects are kept, while SessionManager is
        // replaced on every call.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(this)
        }
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        SessionManager.instance = SessionManager(this)

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote config fetches are allowed at most once per hour, and the setting is applied
        // asynchronously.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    override fun onTerminate() {
        // Cancels running children while leaving the scope's own job active.
        applicationScope.coroutineContext.cancelChildren()
        super.onTerminate()
    }

}
