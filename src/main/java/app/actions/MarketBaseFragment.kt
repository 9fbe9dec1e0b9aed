package app.actions

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.country.picker.CountryItem
import app.network.ApiClient
import app.session.SessionManager
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.UniversalActivity
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment
import network.JsonUtils
import org.json.JSONObject

/**
 * MarketBaseFragment — base fragment providing market slug resolution,
 * session access, permission handling, activity result dispatch,
 * receiver registration, toast helpers, touch blocking,
 * and navigation animation utilities.
 */
open class MarketBaseFragment : androidx.fragment.app.o_2() {

    /**
     * The JVM getter is renamed so it does not clash with the explicit getSessionManager() below;
     * both return this field.
     */
    @get:JvmName("sessionManagerValue")
    lateinit var sessionManager: SessionManager

    /** The session, as the callers that ask for it by function read it. */
    fun getSessionManager(): SessionManager = sessionManager
    lateinit var fbEventManager: AnalyticsTracker
    /**
     * Holds only the latest requester; a second request made before the first answers replaces it,
     * so the first callback never fires.
     */
    @JvmField var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Replaced by each launchForResult call and never cleared, so a late result goes to the most
     * recent caller.
     */
    private var activityResultCallback: ((Int, Intent?) -> Unit)? = null
    /**
     * Created once and reused by registerVerifyReceiver; K unregisters it but keeps the reference.
     */
    private var verifyReceiver: BroadcastReceiver? = null
    private var marketJson: JSONObject = JSONObject()
    /**
     * R sets this to true. S sets it to false, and so does the end of W.
     */
    var isInForeground: Boolean = true

    /**
     * For example, marketJson {"marketSlug":"abc"} gives "abc", while a missing or empty value
     * reads the session's slug.
     */
    open val marketSlug: String
        get() {
            val fromArgs = JsonUtils.getStringOrDefault("marketSlug", "", marketJson)
            return if (fromArgs.isEmpty()) sessionManager.getMarketSlug() else fromArgs
        }

    /**
     * Uses the same fallback as marketSlug, but for the marketName key.
     */
    val marketName: String
        get() {
            val fromArgs = JsonUtils.getStringOrDefault("marketName", "", marketJson)
            return if (fromArgs.isEmpty()) sessionManager.getMarketName() else fromArgs
        }

    /**
     * Reports true only when every entry is granted; an empty map also gives true, because all()
     * is true on an empty map.
     */
    private val permissionLauncher = Z({ grants: Map<String, Boolean> ->
        val allGranted = grants.all { it.value }
        (permissionCallback)?.invoke(allGranted)
    }, e.b_2())

    /**
     * Forwards the result code and data unchanged; filtering on RESULT_OK is left to the stored
     * callback.
     */
    private val intentLauncher = Z({ result ->
        activityResultCallback?.invoke(result.resultCode, result.data)
    }, e.c_2())

    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)
        fbEventManager = (getActivity() as? BaseActivity)?.eventLogger ?: AnalyticsTracker()
        val context = requireContext()
        // Reuses the process-wide SessionManager.instance, creating and publishing one on first
        // use so other fragments share it.
        var session = SessionManager.instance
        if (session == null) {
            session = SessionManager(context)
            SessionManager.instance = session
        }
        sessionManager = session
        // market_json is adopted only if it yields an object containing marketSlug; otherwise
        // marketJson stays empty and the session is used.
        y?.let { args ->
            if (args.containsKey("market_json")) {
                val json = args.getString("market_json")?.let { JsonUtils.parseJsonObject(it) } ?: JSONObject()
                if (json.has("marketSlug")) marketJson = json
            }
        }
    }

    /**
     * Hook called by the verify receiver on each matching broadcast; it does nothing by default.
     */
    open fun onEmailVerified() {}

    /**
     * Pops the back stack obtained from ea.b_2.m(this); when popBackStack returns false, it
     * finishes the host activity with its exit transition.
     */
    fun finishIfNotSignedIn() {
        if (!ea.b_2.m(this).popBackStack()) {
            getActivity()?.finishAfterTransition()
        }
    }

    fun storeMarketFromJson(data: JSONObject) {
        // Both slug and title are required; without them nothing changes.
        if (!data.has("slug") || !data.has("title")) return
        val slug = JsonUtils.getStringOrDefault("slug", "", data)
        val market = JSONObject().apply {
            put("marketID", JsonUtils.getStringOrDefault("id", "", data))
            put("marketName", JsonUtils.getStringOrDefault("title", "", data))
            put("marketSlug", slug)
        }
        // Only the exact string "Y" counts as enabled.
        val isAppEnabled = JsonUtils.getStringOrDefault("appstatus", "", data) == "Y"
        // The market becomes the session's market (second argument false) only if the session has
        // no slug yet and the app is enabled. Otherwise it stays local, so appstatus "N" keeps it
        // fragment-only even when the session is empty.
        when {
            sessionManager.getMarketSlug().isEmpty() && isAppEnabled -> sessionManager.setMarket(market, false)
            else -> marketJson = market
        }
    }

    open fun onDarkModeChanged(isDark: Boolean) {}

    override fun W(view: View, savedInstanceState: Bundle?) {
        try {
            // Only the explicit no and yes night modes call the hook; an undefined mode calls
            // nothing. Errors are printed and swallowed.
            when (getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> onDarkModeChanged(false)
                Configuration.UI_MODE_NIGHT_YES -> onDarkModeChanged(true)
            }
        } catch (ex: Exception) { ex.printStackTrace() }
        y?.let { args ->
            if (args.containsKey("with_animation") && args.getBoolean("with_animation")) {
                q0.a0_2.i_2.w(requireView(), 100f)
            }
        }
        isInForeground = false
    }

    open fun shouldInterceptBack(): Boolean = true

    open fun onValueReceived(value: String) {}

    fun saveMarketState(outState: Bundle) {
        if (marketJson.has("marketSlug")) outState.putString("market_json", marketJson.toString())
    }

    fun requestRuntimePermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // If every permission is already granted, the callback runs at once with true and the
        // launcher is skipped. Otherwise the whole array is requested, including any permissions
        // already granted.
        if (permissions.all { g0.a_2.a(requireActivity(), it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
        } else {
            permissionCallback = callback
            permissionLauncher.a(permissions, null)
        }
    }

    /**
     * Runs v once countries are cached in the session; with a cached list it runs at once and
     * sends no request.
     */
    fun ensureCountries(v: () -> Unit) {
        if (sessionManager.getCountries() != null) {
            v()
            return
        }

        val apiClient = ApiClient(requireContext())
        apiClient.setEndpoint("v1.0/country/listings")
        // The four-argument callback runs v without storing anything. The response callback stores
        // the data array first, then runs v. Both skip v when the fragment has lost its context by
        // then.
        apiClient.sendPost(null, { _, _, _, _ ->
            if (getContext() != null) {
                v()
            }
        }, { response ->
            if (getContext() != null) {
                val countriesArray = JsonUtils.getArray("data", response)
                sessionManager.setCountries(countriesArray)
                v()
            }
        })
    }

    /**
     * Replaces any pending result callback before launching; options are passed on as given,
     * including null.
     */
    fun launchForResult(intent: Intent, options: f0.b_2?, callback: (Int, Intent?) -> Unit) {
        activityResultCallback = callback
        if (options != null) intentLauncher.a(intent, options) else intentLauncher.a(intent, null)
    }

    /**
     * Repeated calls register the same receiver object again rather than a new one. With no host
     * activity, nothing is registered.
     */
    fun registerVerifyReceiver() {
        val receiver = verifyReceiver ?: object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { onEmailVerified() }
        }.also { verifyReceiver = it }
        // From API 26 the receiver is registered through a6.e_2.o; below that, it is registered
        // directly on the activity.
        if (Build.VERSION.SDK_INT >= 26) {
            getActivity()?.let { a6.e_2.o(it, receiver, IntentFilter("com.pelridor.morecravings.in_app_mail_verify")) }
        } else {
            getActivity()?.registerReceiver(receiver, IntentFilter("com.pelridor.morecravings.in_app_mail_verify"))
        }
    }

    override fun R() { X = true; isInForeground = true }

    /**
     * Also releases touches, so a block left by showProgress does not outlast S.
     */
    override fun S() { X = true; isInForeground = false; unblockTouches() }

    override fun K() {
        // Unregister errors, such as for a receiver that was never registered, are printed and
        // ignored.
        try { verifyReceiver?.let { getActivity()?.unregisterReceiver(it) } } catch (ex: Exception) { ex.printStackTrace() }
        X = true
    }

    /**
     * Blocks the window and shows the loader; hideProgress undoes both.
     */
    fun showProgress() { blockTouches(); (getActivity() as? BaseActivity)?.showLoading() }

    /** Finishes the host activity, if the fragment still has one. */
    fun finishActivity() { getActivity()?.finish() }

    fun hideProgress() { unblockTouches(); (getActivity() as? BaseActivity)?.dismissLoading() }

    /**
     * Skips empty messages and any message equal to the socket_exception_key string.
     */
    fun showLongToast(message: String) {
        if (message.isNotEmpty() && message != getString(R.string.socket_exception_key)) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    fun showShortToast(message: String) {
        if (message.isNotEmpty() && message != getString(R.string.socket_exception_key)) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    fun blockTouches() {
        // The flag stays on until unblockTouches, hideProgress, S or unblockAndResume clears it.
        getActivity()?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun unblockTouches() {
        try { getActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
        catch (ex: Exception) { ex.printStackTrace() }
    }

    /**
     * Each call posts on a new main-looper Handler, and nothing cancels the pending run.
     */
    fun scheduleDelayedAction() { Handler(Looper.getMainLooper()).postDelayed(Runnable { unblockAndResume() }, 800L) }

    /** Runs [action] on the main thread after the same 800 ms pause as scheduleDelayedAction. */
    fun runAction(action: () -> Unit) { Handler(Looper.getMainLooper()).postDelayed({ action() }, 800L) }

    fun unblockAndResume() { unblockTouches(); (getActivity() as? BaseActivity)?.resumeAfterDialog() }

    /** Goes back through the host activity's back navigation (does nothing when detached). */
    fun navigateBack() { (getActivity() as? BaseActivity)?.onBackNavigation() }

    companion object {
        // Java callbacks read this before casting; it only makes sure the class is loaded.
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun callPhoneNumber(fragment: MarketBaseFragment, number: String) {
            // Asks for CALL_PHONE and hands the granted-or-not result to DialPhoneHandler along
            // with the number and fragment.
            fragment.requestRuntimePermissions(arrayOf(Manifest.permission.CALL_PHONE), DialPhoneHandler(number, fragment, null) as (Boolean) -> Unit)
        }

        @JvmStatic
        fun navigateAnimatedDefaults(fragment: MarketBaseFragment, resId: Int, args: Bundle? = null, targetNavId: Int? = null) {
            try {
                val navController = ea.b_2.m(fragment)
                val bundle = args ?: Bundle()
                bundle.putBoolean("with_animation", true)
                // SlideNavOptions applies the four slide animations and, when targetNavId is
                // non-null, the pop-up target.
                navController.navigate(resId, bundle, ne.j_2.q(SlideNavOptions(targetNavId)))
            } catch (ex: Exception) { ex.printStackTrace() }
        }

        @JvmStatic
        fun navigateAnimatedBundleDefaults(fragment: MarketBaseFragment, resId: Int, args: Bundle? = null) {
            fragment.navigateAnimated(resId, args, null)
        }

        /**
         * The Java callers' form, with Kotlin's default mask: 2 drops args, 4 drops the pop-up
         * target.
         */
        @JvmStatic
        fun navigateAnimatedDefaults(fragment: MarketBaseFragment, resId: Int, args: Bundle?, targetNavId: Int?, mask: Int) =
            fragment.navigateAnimated(resId, if (mask and 2 != 0) null else args, if (mask and 4 != 0) null else targetNavId)

        /**
         * Only bit 2 affects the result: mask 2 or 6 drops args, while bit 4 changes nothing
         * because the target is always null.
         */
        @JvmStatic
        fun navigateAnimatedBundleDefaults(fragment: MarketBaseFragment, resId: Int, args: Bundle?, mask: Int) =
            fragment.navigateAnimated(resId, if (mask and 2 != 0) null else args, null)

        @JvmStatic
        fun openEmailEditOnHome(fragment: HomeFragment, email: String) {
            fragment.openEmailEdit(email, false, null)
        }
    }

    /**
     * A passed bundle is changed in place. The with_animation flag it receives is read by W when
     * the destination is a MarketBaseFragment. Navigation errors are printed and swallowed.
     */
    fun navigateAnimated(resId: Int, args: Bundle? = null, targetNavId: Int?) {
        try {
            val navController = ea.b_2.m(this)
            val bundle = args ?: Bundle()
            bundle.putBoolean("with_animation", true)
            navController.navigate(resId, bundle, ne.j_2.q(SlideNavOptions(targetNavId)))
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    /** navigateAnimated with no target nav id. */
    fun navigateTo(resId: Int, args: Bundle?) = navigateAnimated(resId, args, null)

    /** Animated navigation with no pop-up target, as the subclasses call it. */
    fun navigateAnimatedDefaults(resId: Int, args: Bundle? = null) = navigateAnimated(resId, args, null)

    /**
     * Behaves the same as navigateTo and the instance navigateAnimatedDefaults.
     */
    fun navigateAnimatedBundleDefaults(resId: Int, args: Bundle? = null) = navigateAnimated(resId, args, null)

    fun openMobileEdit(mobile: String, country: CountryItem, isVerified: Boolean, callback: ((Intent?) -> Unit)?) {
        val args = Bundle().apply {
            putBoolean("open_with_mobile", true)
            putString("mobile", mobile)
            putString("country_json", country.json.toString())
            // For example, "555" with isVerified false gives true, while a blank mobile always
            // gives false.
            putBoolean("open_for_verification", mobile.isNotBlank() && !isVerified)
        }
        val intent = UniversalActivity.IntentFactory.createIntent(requireContext(), args, "edit_mob_mail")
        // Needs a BaseActivity host: the cast throws when the fragment is detached or hosted
        // elsewhere. The callback receives data only on RESULT_OK.
        launchForResult(intent, f0.b_2.a(getActivity() as BaseActivity), MobileEditResultHandler(callback))
    }

    fun openEmailEdit(email: String, isVerified: Boolean = false, callback: ((Intent?) -> Unit)? = null) {
        val args = Bundle().apply {
            putBoolean("open_with_mobile", false)
            putString("email", email)
            // Follows the same rule as the mobile case: only a non-blank email that is not yet
            // verified opens for verification.
            putBoolean("open_for_verification", email.isNotBlank() && !isVerified)
        }
        val intent = UniversalActivity.IntentFactory.createIntent(requireContext(), args, "edit_mob_mail")
        launchForResult(intent, f0.b_2.a(getActivity() as BaseActivity), EmailEditResultHandler(callback))
    }

}
