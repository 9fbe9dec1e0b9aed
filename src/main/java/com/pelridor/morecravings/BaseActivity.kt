/*
 * Supplies the shared behaviour that the app's screens inherit from one open activity. It handles
 * Back across overlays, deep-link routing, shake-triggered filter suggestions, fused location
 * updates, permission and location-settings requests, and the loading dialog. It also shows common
 * dialogs for login, terms, location and market switching, and makes session and profile API
 * calls. Lifecycle callbacks tie these together: onCreate sets up session, view model, favourites
 * and, for listed screens, the sensor manager. onResume and onPause register and unregister the
 * accelerometer listener and location updates. Several features share single-slot callback fields,
 * so a new request replaces the callback a pending one stored.
 */
package com.pelridor.morecravings

import app.silk.AlertDialogView
import app.silk.SilkDetailsAlert
import analytics.EventLogger
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.actions.OutletWishlistRepository as BaseViewModel
import android.content.BroadcastReceiver as NetworkReceiver
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.pelridor.morecravings.ui.OutsideLaunchActivity
import com.pelridor.morecravings.ui.UniversalActivity
import com.pelridor.morecravings.ui.filters.FiltersActivity
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsActivity
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.ui.search.SearchScreenActivity
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity
import com.pelridor.morecravings.ui.splash.MainActivity
import com.pelridor.morecravings.ui.terms.TermsActivity
import com.pelridor.morecravings.ui.webview.WebViewActivity
import com.pelridor.morecravings.widgets.NumKeyboard
import app.country.picker.CountryPickerDialog
import app.ui.widgets.CustomAlertDialog
import app.session.LoadingDialog
import extensions.applySecondaryStyle
import extensions.hide
import extensions.withClickableSpan
import extensions.withFont
import kotlinx.coroutines.runBlocking
import app.session.DeepLinkStorage as DeepLinkManager
import app.session.DeviceIdManager as DeviceManager
import app.session.FavoriteOutletStore as FavouritesManager
import app.session.SessionManager
import app.location.LocationPicker
import app.location.Market
import network.ApiRequest
import org.json.JSONObject
import animation.ShakeSuggestionController
import utils.copyJson
import utils.jsonArray
import utils.jsonArrayItem
import utils.jsonBoolean
import utils.jsonObject
import utils.jsonString
import utils.parseJson
import app.wishlist2.AddWishlistDialog
import app.wishlist2.WishlistBottomSheet
import app.wishlist.CreateWishlistDialog
import kotlin.math.sqrt

/**
 * Subclasses get these helpers by extending it. onPause and attachBaseContext are final, so
 * screens cannot override pausing or the font-scale clamp.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        // Java click handlers read this before casting; it only makes sure the class is loaded.
        const val DEFAULT_INT = 0
    }

    lateinit var sessionManager: SessionManager
    private var loadingDialog: LoadingDialog? = null
    /**
     * Reuses the process-wide FavouritesManager.instance; onCreate creates it on first use, so it
     * is set once onCreate has run.
     */
    @JvmField var favouritesManager: FavouritesManager? = null
    /**
     * Receives the outcome of the location-settings resolution screen. checkLocationSettings
     * stores its callback here, so only the latest request is answered.
     */
    @JvmField var booleanCallback: ((Boolean) -> Unit)? = null
    @JvmField var bottomSheet: CountryPickerDialog? = null
    @JvmField var filterBottomSheet: LocationPicker? = null
    /**
     * Set to false for 300 ms while a picker sheet closes from Back, so handleBackOverlays ignores
     * presses in that window.
     */
    var backNavigationEnabled = true
    lateinit var deepLinkManager: DeepLinkManager
    @JvmField var eventLogger: EventLogger? = null
    lateinit var viewModel: BaseViewModel
    /**
     * The launchers are registered as property initializers, before the activity is started, as
     * the Activity Result API requires. The result is true when any requested permission was
     * granted, so coarse alone counts as success.
     */
    @JvmField val multiplePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionCallback?.invoke(result.values.any { it })
    }

    /**
     * Hands the result to whatever callback the last launchForResult call stored.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activityResultCallback?.invoke(result.resultCode, result.data)
    }
    /**
     * Each listener returns true once it is done; dispatchLocation then drops it.
     */
    private val locationListeners = ArrayList<((Location) -> Boolean)>()

    /**
     * RESULT_OK from the settings resolution screen means the user turned location on.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        booleanCallback?.invoke(result.resultCode == Activity.RESULT_OK)
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Only the first location in each batch is dispatched; the loop breaks after one pass.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                dispatchLocation(location)
                break
            }
        }
    }

    var sensorManager: SensorManager? = null
    /**
     * Measured in multiples of Earth gravity. A phone at rest reads about 1.0, so only a strong
     * jolt passes 2.7.
     */
    private val shakeThreshold = 2.7f
    /**
     * Time of the last shake that passed the threshold, used to debounce repeated readings.
     */
    private var lastShakeTime = 0L
    /**
     * False from the moment a suggestion popup is requested until the popup reports a visibility
     * change, so shakes cannot stack popups.
     */
    var canShowPopup = true
    val shakeIntervalMs = 500
    var popupDialog: ShakeSuggestionController? = null

    // Detects a shake from the accelerometer and opens the filter suggestions
    val shakeListener = object : SensorEventListener {
        // Each axis is divided by gravity, giving a magnitude in g. For example, readings of (27,
        // 0, 0) give about 2.75 g, which is a shake, while (0, 0, 9.81) gives 1.0 g. Shakes within
        // 500 ms of the previous one are dropped. The popup opens only when none is pending, no
        // market picker is open and the session allows shake.
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            val Gx = x / SensorManager.GRAVITY_EARTH
            val Gy = y / SensorManager.GRAVITY_EARTH
            val Gz = z / SensorManager.GRAVITY_EARTH
            val acceleration = sqrt(Gz * Gz + (Gy * Gy + Gx * Gx))
            if (acceleration > shakeThreshold) {
                val now = System.currentTimeMillis()
                if (lastShakeTime + shakeIntervalMs > now) return
                lastShakeTime = now
                if (canShowPopup && filterBottomSheet == null) {
                    if (sessionManager.isShakeEnabled())
                        showFilterPopup()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Runs each time dismissKeyboard is called and is not cleared afterwards.
     */
    @JvmField var pendingAction: (() -> Unit)? = null

    var networkReceiver: NetworkReceiver? = null

    /**
     * Single slot: a second permission request before the first answers replaces the stored
     * callback.
     */
    @JvmField var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Set by launchForResult and read by settingsLauncher's result handler.
     */
    private var activityResultCallback: ((Int, Intent?) -> Unit)? = null

    /**
     * Returns true when either coarse or fine location is granted.
     */
    fun hasLocationPermission(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissions.any {
            ContextCompat.checkSelfPermission(
                this@BaseActivity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The order matters: the session is needed before the night mode and the view model are set
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuses the process-wide session, creating and storing it on first use.
        sessionManager = SessionManager.instance ?: SessionManager(this).also {
            SessionManager.instance = it
        }

        // The session initialises only on an entry activity and only when the application has no
        // tracked activities yet. runBlocking holds the main thread until initialize finishes.
        if (this is MainActivity || this is OutsideLaunchActivity) {
            MCVApplication.instance?.activities?.takeIf { it.isEmpty() }?.apply {
                runBlocking {
                    sessionManager.initialize()
                }
            }
        }
        AppCompatDelegate.setDefaultNightMode(sessionManager.state.appTheme)
        viewModel = ViewModelProvider(this)[BaseViewModel::class.java]
        eventLogger = EventLogger()
        deepLinkManager = DeepLinkManager(this@BaseActivity)
        if (FavouritesManager.instance == null) FavouritesManager.instance = FavouritesManager(this)
        favouritesManager = FavouritesManager.instance!!
        // Only these screens get a sensor manager, and onResume registers the shake listener only
        // when one is set, so shake suggestions work on these screens alone.
        when (this) {
            is HomeScreenActivity, is OutletDetailsActivity, is UniversalActivity, is OfferDetailsActivity,
            is TermsActivity, is WebViewActivity, is FiltersActivity, is VenueDetailsActivity
                -> {
                sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
        }
        // Back closes the topmost open overlay first and consumes the press. The order is the
        // create-wishlist dialog, the add-wishlist dialog, the wishlist sheet, the details alert,
        // then the alert view. Only when none is open does onBackNavigation run.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = this@BaseActivity
                // Web view and terms screens skip the overlay checks and go straight to
                // onBackNavigation.
                if (activity !is WebViewActivity && activity !is TermsActivity) {
                    CreateWishlistDialog.currentDialog?.let {
                        it.dismiss(null)
                        return
                    }
                    AddWishlistDialog.instance?.let {
                        it.hideDialog()
                        return
                    }
                    WishlistBottomSheet.instance?.let { sheet ->
                        // The sheet stays open while an item is selected
                        if (sheet.adapter.items.none { it.loading }) sheet.dismiss()
                        return
                    }
                    // The static reference is cleared even when no alert was open. The press is
                    // consumed only when one was.
                    val silkAlert = SilkDetailsAlert.current
                    silkAlert?.dismiss(null)
                    SilkDetailsAlert.current = null
                    if (silkAlert != null) return
                    val alertView = AlertDialogView.current
                    alertView?.dismiss(null)
                    AlertDialogView.current = null
                    if (alertView != null) return
                }
                onBackNavigation()
            }
        })
        // A SilkDetailsAlert is built from the view model's title, message and link only when all
        // four alert fields are non-null.
        viewModel.apply {
            if (alertLink != null && alertMessage != null && alertExtra != null && alertTitle != null)
                SilkDetailsAlert(
                    this@BaseActivity,
                    alertTitle ?: "",
                    alertMessage ?: "",
                    alertLink ?: "",
                )
        }
    }

    // Clamps the system font scale to the range 1.0 - 1.05
    final override fun attachBaseContext(newBase: Context?) {
        // Any exception while reading the configuration is printed, and the base context still
        // attaches unchanged. Example: a scale of 1.3 becomes 1.05, 0.85 becomes 1.0, and 1.02 is
        // kept.
        newBase?.apply {
            try {
                if (resources == null)
                    return@apply
                val config: Configuration? = resources.configuration
                if (config == null)
                    return@apply
                val reconfiguration = Configuration(config)
                val fontScale = config.fontScale
                if (fontScale > 1.05f)
                    reconfiguration.fontScale = 1.05f
                else if (fontScale < 1f)
                    reconfiguration.fontScale = 1f
                else
                    reconfiguration.fontScale = fontScale

                applyOverrideConfiguration(reconfiguration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after the override is applied, so the clamped scale is in place when the base
        // context attaches.
        super.attachBaseContext(newBase)
    }

    open fun onBackNavigation() {
        // Clearing FLAG_NOT_TOUCHABLE first makes the window take touches again, even when the
        // activity is about to finish.
        clearWindowFlags()
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
        // When popBackStack() returns true the activity stays open; otherwise it finishes with its exit
        // transition.
        if (navFragment != null && navFragment.navController.popBackStack()) {
            return
        }
        finishAfterTransition()
    }

    /**
     * Called from onStart with the current night mode; the default does nothing.
     */
    open fun onDarkModeChanged(darkMode: Boolean) {}

    /**
     * Runs pendingAction before hiding the numeric keyboard, if this layout has one.
     */
    fun dismissKeyboard() {
        pendingAction?.invoke()
        getKeyboard()?.also {
            it.hide()
        }
    }

    fun getKeyboard() = findViewById<NumKeyboard?>(R.id.keyboardView)

    fun isKeyboardVisible() = getKeyboard()?.visibility == View.VISIBLE

    /**
     * Stops location updates and unregisters the network receiver, if one was set, before the
     * activity is destroyed.
     */
    override fun onDestroy() {
        removeLocationUpdates()
        networkReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Only definite night or day modes are reported; an undefined night mode triggers no
            // call.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> onDarkModeChanged(false)
                Configuration.UI_MODE_NIGHT_YES -> onDarkModeChanged(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any earlier popup is dismissed before a new one is built. Only payloads of type "filter" are
     * handled: their data object is passed as filter_json to the home venue list, and a search
     * screen then closes itself.
     */
    open fun showFilterPopup() {
        // Reset to true by the popup's visibility callback, whatever value it reports.
        canShowPopup = false
        popupDialog?.dismiss()
        popupDialog = null

        val nextView = ShakeSuggestionController(this).apply {
            onVisibilityChanged = { _: Boolean -> canShowPopup = true }
            showSuggestion { payload: JSONObject ->
                when {
                    jsonString("type", "", payload) == "filter" -> {
                        val filters = jsonObject("data", payload)

                        val b = Bundle().apply {
                            putString("filter_json", filters.toString())
                        }

                        HomeScreenActivity.Launcher.startWithTarget(
                            this@BaseActivity,
                            R.id.venuesListFragment,
                            b
                        )

                        // Finishing the search screen keeps it from remaining under the home
                        // screen that was just started.
                        if (this@BaseActivity is SearchScreenActivity)
                            this@BaseActivity.finish()
                    }
                }
            }
        }

        popupDialog = nextView
    }

    /**
     * Returns true only when Back may go on. That needs Back enabled, no showing suggestion popup,
     * and neither picker field set. A showing popup is dismissed and the press consumed. While a
     * picker field is set the result is false whether or not it shows; a showing picker is closed
     * and onBackNavigation is posted after 300 ms.
     */
    fun handleBackOverlays(): Boolean {
        if (!backNavigationEnabled) return false

        popupDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                popupDialog = null
                return false
            }
        }

        bottomSheet?.let {
            if (it.isShowing) {
                it.animateIn()
                // Back stays disabled so repeated presses are ignored during the 300 ms before
                // onBackNavigation runs. Back is still disabled in that call, so handleBackOverlays
                // stops it there and the press only closes the picker; Back is enabled after it.
                backNavigationEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ onBackNavigation(); backNavigationEnabled = true }, 300)
            }
            return false
        }

        // The same delayed close as above, applied to the market picker sheet.
        filterBottomSheet?.let {
            if (it.isShowing) {
                it.hide(false)
                backNavigationEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ onBackNavigation(); backNavigationEnabled = true }, 300)
            }
            return false
        }

        return true
    }

    /**
     * Does nothing without a market. Otherwise it starts the listings load with no-op callbacks.
     */
    fun openSearchScreen() {
        val marketSlug = sessionManager.marketSlug()
        if (marketSlug.isEmpty()) return

        SearchScreenActivity.ListingsLoader.load(
            this@BaseActivity,
            null,
            {},
            { _: JSONObject -> }
        )
    }

    /** Starts [intent] for a result; [callback] gets its result code and data. */
    fun launchForResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
        // Single slot: launching again before a result arrives replaces the earlier callback.
        activityResultCallback = callback
        settingsLauncher.launch(intent)
    }

    /**
     * Creates the dialog only when none is showing, so repeated calls keep a single loader.
     * dismissLoading ends it.
     */
    fun showLoading() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(this)
    }

    /**
     * Posts the menu id and shows the loader until the reply arrives. A request error shows the
     * not-found alert. A normal menu passes the first outlet's name and slug to onSuccessCB, or
     * shows the alert when that slug is empty. A property menu opens in the web view instead.
     */
    fun openMenu(menuId: String?, onSuccessCB: (title: String, slug: String) -> Unit) {
        showLoading()
        val request = ApiRequest(this)
        request.endpoint("menu/v1.0/outlets")
        val body = JSONObject()
        body.put("menuID", menuId)
        request.post(
            body,
            { _, _, _, _ ->
                dismissLoading()
                CustomAlertDialog.CustomAlertFactory.show(this, getString(R.string.menu_not_found), null, null, null, 28)
            },
            { response ->
                dismissLoading()
                if (!jsonBoolean("propertyMenu", response, false)) {
                    val outlet = jsonArrayItem(jsonArray("data", response), 0)
                    val outletSlug = jsonString("outletSlug", "", outlet)
                    val name = jsonString("name", "", outlet)
                    if (outletSlug.isNotEmpty()) {
                        onSuccessCB(name, outletSlug)
                    } else {
                        CustomAlertDialog.CustomAlertFactory.show(this, getString(R.string.menu_not_found), null, null, null, 28)
                    }
                } else {
                    // The URL is the base URL, then the language slug, then "/menus/" and the menu
                    // id. For example, with language slug "en" and menu id "42" it ends in
                    // "/en/menus/42".
                    val url = getString(R.string.https_baseurl) + "/" + sessionManager.languageSlug() +
                        "/menus/" + menuId
                    Intent(this@BaseActivity, WebViewActivity::class.java).apply {
                        putExtra("title", getString(R.string.app_name))
                        putExtra("url", url)
                        putExtra("has_backstack_activity", true)
                        startActivity(this)
                    }
                }
            })
    }

    /**
     * No permission check is made here. The first call creates the client with high accuracy, a
     * 2000 ms interval and a 1000 ms fastest interval, and starts updates. Later calls only add
     * the listener.
     */
    @SuppressLint("MissingPermission")
    fun addLocationListener(block: (Location) -> Boolean) {
        this@BaseActivity.locationListeners.add(block)
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@BaseActivity)
            locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
                .setMinUpdateIntervalMillis(1000L)
                .build()
            startLocationUpdates()
        }
    }

    // A listener returning true is removed; the location is then dispatched again to the rest
    fun dispatchLocation(location: Location) {
        // Example: with listeners [A returns false, B returns true, C], the calls are A, then B,
        // which is removed. Dispatch restarts, so A is called again and then C. The loop breaks
        // right after removeAt, so the list is never changed while the iteration goes on.
        var i = 0
        for (listener in locationListeners) {
            if (listener(location)) {
                locationListeners.removeAt(i)
                dispatchLocation(location)
                break
            }
            i++
        }
    }

    /**
     * Removes FLAG_NOT_TOUCHABLE from the window, if the window is present.
     */
    fun clearWindowFlags() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * The callback always runs once the stored link is handled, or right away when no link with a
     * trigger_point is stored.
     */
    fun handleDeepLink(callback: (() -> Unit)?) {
        if (!deepLinkManager.data().has("trigger_point")) {
            callback?.invoke()
            return
        }
        val data = deepLinkManager.data()
        val arguments = jsonObject("arguments", data)
        val onReady = { outletName: String?, outlets: String? ->
            openDeepLinkTarget(data, arguments, callback, outletName, outlets)
        }
        val marketSlug = jsonString("target_market", "", arguments)
        val outletSlug = jsonString("outlet_slug", "", arguments)
        val menuId = jsonString("menu_id", "", arguments)
        val defaultMarketSlug = sessionManager.marketSlug()
        // No lookup is needed when the link's market is the session's non-empty market, or when
        // the link names no market, outlet or menu. Otherwise the view model resolves the outlet
        // name and outlets first.
        if (defaultMarketSlug == marketSlug && defaultMarketSlug.isNotEmpty() ||
            (marketSlug.isEmpty() && outletSlug.isEmpty() && menuId.isEmpty())
        ) {
            onReady(null, null)
        } else {
            showLoading()
            viewModel.resolveDeepLink(
                marketSlug,
                outletSlug,
                menuId
            ) { outletName: String?, outlets: String? ->
                dismissLoading()
                onReady(outletName, outlets)
            }
        }
    }

    /**
     * The branch is chosen by target_activity. A link is cleared only once it is acted on. A
     * voucher link opened outside the home screen, a home link opened elsewhere or with an
     * unhandled type, and an unknown target all run the callback without clearing, so the link
     * stays stored.
     */
    private fun openDeepLinkTarget(
        data: JSONObject,
        arguments: JSONObject,
        callback: (() -> Unit)?,
        outletName: String?,
        outlets: String?
    ) {
        val triggerPoint = jsonString("trigger_point", "", data)
        val targetActivity = jsonString("target_activity", "", data)
        val name = outletName ?: ""
        if (targetActivity == "OutletDetailsActivity") {
            val args = jsonObject("arguments", data)
            val outletSlug = jsonString("outlet_slug", "", args)
            // A voucher link whose container is the home screen is handled in that screen's own
            // navigation. Any other voucher link falls through and opens outlet details.
            if (args.has("voucher_type")) {
                val voucherType = jsonString("voucher_type", "", args)
                if (jsonString("container_activity", "", data) == "HomeScreenActivity") {
                    // Outside the home screen the voucher link is neither opened nor cleared, but
                    // the callback still runs.
                    if (this is HomeScreenActivity) {
                        val voucherId = jsonString("voucher_id", "", args)
                        val voucherOutletSlug = jsonString("outlet_slug", "", args)
                        val voucherOutletName = jsonString("outlet_name", "", args)
                        dismissKeyboard()
                        val navController = getNavController()
                        val bundle = Bundle()
                        bundle.putString("voucher_id", voucherId)
                        bundle.putString("outlet_slug", voucherOutletSlug)
                        bundle.putString("outlet_name", voucherOutletName)
                        bundle.putString("type", voucherType)
                        bundle.putString("market_slug", sessionManager.marketSlug())
                        bundle.putString("image_url", "")
                        navController.navigate(R.id.voucherDetailsFragment2, bundle, null)
                        deepLinkManager.clear()
                    }
                    callback?.invoke()
                    return
                }
            }
            // Only integer and string arguments are passed on
            val details = JSONObject()
            for (key in args.keys()) {
                val value = args.get(key)
                if (value is Int) {
                    details.put(key, value)
                    continue
                }
                if (value is String) {
                    details.put(key, value)
                }
            }
            // Opens outlet details with the slug and the copied arguments, then clears the link.
            // The callback runs at the end of the method.
            OutletDetailsActivity.ActivityLauncher.launch(this, outletSlug, details)
            deepLinkManager.clear()
        } else if (targetActivity == "HomeScreenActivity") {
            // Home links act only on the home screen and only when the arguments carry a type.
            if (arguments.has("type") && this is HomeScreenActivity) {
                val type = jsonString("type", "", arguments)
                if (type == "claim_offer") {
                    val campaignSlug = jsonString("campaign_slug", "", arguments)
                    val offerOutletSlug = jsonString("outlet_slug", "", arguments)
                    val campaignName = jsonString("campaign_name", "", arguments)
                    val offerId = jsonString("offer_id", "", arguments)
                    val offerType = jsonString("offer_type", "", arguments)
                    dismissKeyboard()
                    val navController = getNavController()
                    val bundle = Bundle()
                    bundle.putString("offer_type", offerType)
                    bundle.putString("offer_id", offerId)
                    bundle.putString("campaign_name", campaignName)
                    bundle.putString("outlet_slug", offerOutletSlug)
                    bundle.putString("campaign_slug", campaignSlug)
                    navController.navigate(R.id.availOfferDetailsFragment, bundle, null)
                    deepLinkManager.clear()
                    callback?.invoke()
                    return
                }
                // Each inner path returns after running the callback itself, so the callback at
                // the end of the method does not run a second time.
                if (type == "deep_link") {
                    // A link to an offer or a voucher names the page's fragment id: ExecutionResultHandler opens that page.
                    if (triggerPoint == "after_market_pick" && arguments.optInt("target_fragment_id") != 0) {
                        ExecutionResultHandler(null, triggerPoint, this, outlets ?: "", name).l(arguments)
                        callback?.invoke()
                        return
                    }
                    // Starts the home venue list with the resolved filter_json, clears the link
                    // and then runs the callback. It runs only after any filter lookup has
                    // finished.
                    val openLink: (JSONObject) -> Unit = { linkArgs: JSONObject ->
                        val bundle = Bundle()
                        bundle.putString("filter_json", jsonString("filter_json", "", linkArgs))
                        bundle.putString("trigger_point", triggerPoint)
                        bundle.putString("outlet_name", name)
                        bundle.putString("outlets", outlets)
                        HomeScreenActivity.Launcher.startWithTarget(this, R.id.venuesListFragment, bundle)
                        deepLinkManager.clear()
                        callback?.invoke()
                    }
                    applyDeepLinkFilters(arguments, openLink)
                    return
                }
            }
        } else if (targetActivity == "VenueDetailsActivity") {
            // Venue details open only from the home screen and only with an outlet slug, but the
            // link is cleared in every case.
            val args = jsonObject("arguments", data)
            val outletSlug = jsonString("outlet_slug", "", args)
            if (outletSlug.isNotEmpty() && this is HomeScreenActivity) {
                val venueName = jsonString("outlet_name", "", args)
                val venueImage = jsonString("outlet_image", "", args)
                VenueDetailsActivity.VenueDetailsLauncher.startWithImage(this, venueName, outletSlug, venueImage, args)
            }
            deepLinkManager.clear()
        }
        callback?.invoke()
    }

    /**
     * Passes the arguments through unchanged when they have no filter_json. Otherwise the filters
     * are parsed, the arguments' filter_json is replaced by their serialized form (the arguments
     * object is modified in place), and onReady receives it.
     */
    private fun applyDeepLinkFilters(arguments: JSONObject, onReady: (JSONObject) -> Unit) {
        if (!arguments.has("filter_json")) {
            onReady(arguments)
            return
        }
        val filters = parseJson(jsonString("filter_json", "", arguments))
        val onFiltersResolved = { selected: JSONObject, _: JSONObject? ->
            arguments.put("filter_json", selected.toString())
            onReady(arguments)
        }
        // Example: filters {"sort":…, "q":…} need no lookup, but one extra key such as a cuisine
        // makes the market's filters load first, behind the loader.
        val ignoredKeys = arrayListOf("sort", "pricerange", "q")
        // Filters made only of these keys need no lookup of the market's filters
        val keys = filters.keys()
        var needsLookup = false
        while (keys.hasNext()) {
            if (!ignoredKeys.contains(keys.next())) {
                needsLookup = true
                break
            }
        }
        if (!needsLookup) {
            onFiltersResolved(filters, null)
            return
        }
        showLoading()
        val marketSlug = sessionManager.marketSlug()
        viewModel.loadFilters(marketSlug) { marketFilters: JSONObject? ->
            dismissLoading()
            onFiltersResolved(filters, marketFilters)
        }
    }

    /**
     * Does nothing until addLocationListener has created the client and the request. onResume
     * restarts the updates, and onPause or onDestroy stop them.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        locationRequest?.also {
            fusedLocationClient?.apply {
                requestLocationUpdates(
                    it,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }

    /**
     * Safe to call before any client exists; it then does nothing.
     */
    private fun removeLocationUpdates() {
        fusedLocationClient?.apply {
            removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Makes the layout draw behind a transparent status bar. Versions before Android R use the
     * older window flags and system UI visibility; R and later turn off fitting system windows
     * instead. Errors are printed and ignored.
     */
    fun setupStatusBar() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    statusBarColor = Color.TRANSPARENT
                }
            } else {
                window.setDecorFitsSystemWindows(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns without effect when there is no window. Otherwise it sets the bar colour and picks
     * icon contrast to match.
     */
    open fun setStatusBarColorCompat(color: Int) {
        val window = window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        applyStatusBarColor(color)
    }

    // Dark status bar colours get light icons, light colours get dark icons
    fun applyStatusBarColor(color: Int) {
        // Both branches decide the same way, one through the platform controller on R and later
        // and one through the compat controller below R.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    // Perceived luminance uses weights of 0.299 red, 0.587 green and 0.114 blue.
                    // White gives 1.0 and gets dark icons; black gives 0 and gets light icons. Mid
                    // grey 128 gives about 0.502, so it counts as light because 1 - 0.502 is under
                    // 0.5.
                    val luminance = (b * 0.114 + (g * 0.587 + r * 0.299)) / 255
                    val isDarkToolbar = 1 - luminance >= 0.5
                    setSystemBarsAppearance(
                        if (!isDarkToolbar) {
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        } else {
                            0
                        },
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                window.apply {
                    val windowInsetsController = WindowInsetsControllerCompat(this, decorView)
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    val luminance = (b * 0.114 + (g * 0.587 + r * 0.299)) / 255
                    val isDarkToolbar = 1 - luminance >= 0.5
                    windowInsetsController.isAppearanceLightStatusBars = !isDarkToolbar
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Continue opens the mobile login screen in login mode without waiting for a result; Cancel
     * only closes the dialog.
     */
    fun showLoginRequiredDialog() {
        CustomAlertDialog(this, false).apply {
            setMessage(
                getString(R.string.no_fav_guest_text),
                getString(R.string.authorization_required)
            )
            setSuccessButton(getString(R.string.continue_)) {
                startActivity(
                    MainActivity.createIntent(this@BaseActivity, R.id.loginMobileFragment)
                        .apply {
                            putExtra("open_as_login", true)
                        })
            }
            setFailureButton(getString(R.string.cancel), null)
        }.setCancelable(true)
    }

    /**
     * Asks a guest to log in. Continue opens the login screen; once it closes, onResult gets
     * whether the user is logged in. Cancel gives onResult false.
     */
    fun showLoginSheet(openAsLogin: Boolean, message: String?, onResult: ((Boolean) -> Unit)?) {
        CustomAlertDialog(this, false).apply {
            setMessage(message ?: getString(R.string.auth_description1), getString(R.string.authorization_required))
            setSuccessButton(getString(R.string.continue_)) {
                val intent = MainActivity.createIntent(this@BaseActivity, R.id.loginMobileFragment)
                    .putExtra("open_as_login", openAsLogin)
                // Goes through launchForResult, so any other pending result callback is replaced.
                // The login state is read from the session after the screen returns, whatever its
                // result code.
                launchForResult(intent) { _, _ -> onResult?.invoke(sessionManager.isLoggedIn()) }
            }
            setFailureButton(getString(R.string.cancel)) { onResult?.invoke(false) }
        }.setCancelable(true)
    }

    /** The location dialog on screen, or null; message is its text, shown in messageView. */
    var locationDialog: LocationDialog? = null

    /**
     * Pairs the alert with its text so callers can read or update the message.
     */
    class LocationDialog(val alert: CustomAlertDialog) {
        var message: String = ""
        val messageView: android.widget.TextView? get() = alert.message
    }

    /**
     * Asks to turn location on. Continue runs onConfirm; Cancel, shown only with an onCancel, runs
     * it. Tapping outside closes the dialog only when cancelable.
     */
    fun showLocationDialog(cancelable: Boolean, onCancel: (() -> Unit)?, onConfirm: () -> Unit): LocationDialog {
        // The dialog is stored in locationDialog until a button is tapped or it is dismissed.
        val alert = CustomAlertDialog(this, false)
        val dialog = LocationDialog(alert)
        dialog.message = getString(R.string.allow_location_perm_from_app_setting)
        alert.setMessage(dialog.message, getString(R.string.device_location))
        alert.setSuccessButton(getString(R.string.continue_)) { locationDialog = null; onConfirm() }
        if (onCancel != null) alert.setFailureButton(getString(R.string.cancel)) { locationDialog = null; onCancel() }
        // The identity check keeps an older dialog's dismissal from clearing the reference to a
        // newer dialog.
        alert.dialog?.setOnDismissListener { if (locationDialog === dialog) locationDialog = null }
        alert.setCancelable(cancelable)
        locationDialog = dialog
        return dialog
    }

    /**
     * The terms link is a clickable span inside the message that opens in the web view. Continue
     * posts a guest login with the guest credentials from DataHelper. onSuccess runs only when
     * that succeeds; a failure only removes the loader.
     */
    fun showTermsDialog(onSuccess: () -> Unit) {
        val terms = getString(R.string.terms_conditions)
        CustomAlertDialog(this, false).apply {
            setMessage("", null)
            setMessageText(
                getString(R.string.guest_terms_text, terms).withClickableSpan(
                    terms,
                    ContextCompat.getColor(this@BaseActivity, R.color.primaryTextMagenta)
                ) {
                    WebViewActivity.open(
                        this@BaseActivity,
                        getString(R.string.terms_conditions),
                        "https://www.hotel-group.example/about/terms-of-use.mi"
                    )
                }
            )
            setSuccessButton(getString(R.string.continue_)) {
                showLoading()
                val request = ApiRequest(this@BaseActivity)
                request.endpoint("auth/v1.0/guestLogin")
                val body = JSONObject()
                body.put("email", DataHelper.guestMail())
                body.put("password", DataHelper.guestPassword())
                request.post(
                    body,
                    { _, _, _, _ ->
                        dismissLoading()
                    },
                    { _ ->
                        dismissLoading()
                        onSuccess()
                    })
            }
        }.setCancelable(true)
    }

    /**
     * Answers true at once when either permission is held. Otherwise it stores the callback in the
     * shared permission slot and asks for both permissions.
     */
    fun requestLocationPermission(callback: (Boolean) -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (hasLocationPermission()) {
            callback(true)
            return
        }
        permissionCallback = callback
        multiplePermissionLauncher.launch(permissions)
    }

    /**
     * The location name is set in the bold font inside the message. The dialog cannot be
     * cancelled, so the user must pick one of its three buttons.
     */
    fun showSwitchLocationDialog(
        location: String,
        continueInApp: () -> Unit,
        cancel: () -> Unit,
        continueOnWebsite: () -> Unit
    ) {
        val text = getString(
            R.string.switch_location_text,
            location
        )
        val message = text.withFont(
            ResourcesCompat.getFont(this, R.font.black),
            location
        )
        val dialog = CustomAlertDialog(this, false)
        dialog.apply {
            setMessage("", getString(R.string.switch_location))
            setMessageText(message)
            setSuccessButton(getString(R.string.continue_in_app)) {
                continueInApp()
            }
            setFailureButton(getString(R.string.cancel)) { cancel() }
            val websiteText = getString(R.string.continue_on_website)
            // The middle button is hidden by default; here it is made visible and styled as
            // secondary. Its handler closes the dialog itself before running continueOnWebsite.
            val websiteButton = middleButton?.also { it.visibility = View.VISIBLE }
            websiteButton?.text = websiteText
            websiteButton?.applySecondaryStyle()
            websiteButton?.setOnClickListener {
                dialog.dialog?.dismiss()
                continueOnWebsite()
            }
        }.setCancelable(false)
    }

    /**
     * Empty messages and the socket-exception key text are not shown.
     */
    fun showToast(msg: String) {
        if (msg.isNotEmpty() && msg != getString(R.string.socket_exception_key)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** Called when a fragment's request is over: the loader goes away. */
    fun resumeAfterDialog() = dismissLoading()

    /**
     * Cancels the loader's timer before dismissing it. The field is cleared even when dismissing
     * throws, so the next showLoading makes a new dialog.
     */
    fun dismissLoading() {
        loadingDialog?.apply {
            try {
                timer.cancel()
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        loadingDialog = null
    }

    /**
     * Starts shake detection only on screens that have a sensor manager and an accelerometer. It
     * also resumes location updates when a client exists.
     */
    override fun onResume() {
        super.onResume()
        sensorManager?.apply {
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { data ->
                registerListener(shakeListener, data, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
        startLocationUpdates()
    }

    /**
     * The shake listener is unregistered before the superclass pauses, and location updates stop
     * after it.
     */
    final override fun onPause() {
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
        removeLocationUpdates()
    }

    /**
     * Posts the device id, which is empty when no device manager exists. An error passes its
     * message to onSuccessCB; success passes null.
     */
    fun validateSession(onSuccessCB: ((String?) -> Unit)?) {
        val request = ApiRequest(this)
        request.endpoint("v1.0/validateToken")
        val body = JSONObject()
        body.put("deviceID", DeviceManager.instance?.deviceId ?: "")
        request.post(
            body,
            { error, _, _, _ ->
                onSuccessCB?.invoke(error)
            },
            { response ->
                val userData = jsonObject("userData", jsonObject("data", response))
                // Only a logged-in, non-guest session stores the returned favourite outlets,
                // dietary preferences and cuisines. A guest session stores nothing.
                val session = SessionManager.instance
                if (session != null && !session.isGuest()) {
                    if (FavouritesManager.instance == null) {
                        FavouritesManager.instance = FavouritesManager(this@BaseActivity)
                    }
                    FavouritesManager.instance!!.saveFavorites(jsonArray("favouriteOutlets", userData))
                    val prefs =
                        this@BaseActivity.getSharedPreferences(
                            "mcv_intent_db_preference",
                            Context.MODE_PRIVATE
                        )
                    val editor = prefs.edit()
                    editor.putString("fav_dietary", jsonArray("favouriteDieteries", userData).toString())
                    // commit writes synchronously, so each set of stored favourites is on disk
                    // before the callback runs.
                    editor.commit()
                    editor.putString("fav_cuisines", jsonArray("favouriteCuisies", userData).toString())
                    editor.commit()
                }
                onSuccessCB?.invoke(null)
            })
    }

    /**
     * Builds and shows a market picker. Saving is enabled only when onLocationChanged is given,
     * and that callback also runs when the picker is dismissed.
     */
    fun createMarketPicker(
        isCancellable: Boolean,
        onLocationChanged: (() -> Unit)?,
        onBack: (() -> Unit)
    ): LocationPicker = LocationPicker(this).apply {
        saveEnabled = onLocationChanged != null
        onDismissed = onLocationChanged
        // When the chosen market differs from the one before, the search screen loads for the new
        // market and onBack runs.
        onLocationChosen = { oldMarket: String ->
            if (oldMarket != sessionManager.marketSlug()) {
                openSearchScreen()
                onBack()
            }
        }
        show(isCancellable) { _: Market, oldMarket: String ->
            if (oldMarket != sessionManager.marketSlug()) {
                openSearchScreen()
                onBack()
            }
        }
    }

    /**
     * On success the profile fields are copied and stored in the session under the names the app
     * reads. The result is then passed to onSuccess as a banner, which is null when it is missing
     * or has an empty bannerType. A failure passes its message to onFailure.
     */
    fun fetchUserProfile(
        showLoader: Boolean,
        onSuccess: ((JSONObject?) -> Unit)?,
        onFailure: (String?) -> Unit
    ) {
        if (showLoader) showLoading()
        val request = ApiRequest(this)
        request.endpoint("user/v5.0/view-profile")
        request.post(
            JSONObject(),
            { message, _, _, _ ->
                if (showLoader) dismissLoading()
                onFailure(message)
            },
            { response ->
                if (showLoader) dismissLoading()
                val data = jsonObject("data", response)
                // The copy keeps every server field and adds others: "Y" or "N" for email
                // verification, and the contact and name keys.
                val profile = copyJson(data)
                profile.put("name", jsonString("firstName", "", data))
                profile.put("last_name", jsonString("lastName", "", data))
                profile.put("contact_number", jsonString("mobileNumber", "", data))
                profile.put("emailVerified", if (jsonBoolean("isEmailVerified", data, false)) "Y" else "N")
                profile.put("avatarSelection", jsonArray("avatarList", data))
                sessionManager.isMobileVerified = jsonBoolean("isMobileVerified", data, false)
                sessionManager.setEmailVerified(jsonBoolean("isEmailVerified", data, false))
                sessionManager.setMobileCountry(jsonObject("mobileCountry", data))
                sessionManager.setMobileNumber(jsonString("mobileNumber", "", data))
                sessionManager.setUserProfile(profile)
                if (onSuccess != null) {
                    var banner: JSONObject? = null
                    if (data.has("homeScreenBanner")) {
                        banner = jsonObject("homeScreenBanner", data)
                        if (jsonString("bannerType", "", banner).isEmpty()) {
                            banner = null
                        }
                    }
                    onSuccess(banner)
                }
                onFailure(null)
            })
    }

    /**
     * With a non-empty menu id, the view model loads the wishlist behind the loader. Otherwise a
     * wishlist sheet opens for the outlet, and the callback gets a null string and the list the
     * sheet returns.
     */
    fun loadOutlet(
        getOutlet: Boolean, outletSlug: String, menuID: String?,
        callback: ((String?, List<String>?) -> Unit)?,
    ) {
        if (menuID != null && menuID.isNotEmpty()) {
            showLoading()
            viewModel.fetchWishlist(getOutlet, outletSlug, menuID, app.actions.WishlistResponseHandler(this, SlugListCallback(callback)))
        } else
            WishlistBottomSheet(
                this,
                outletSlug,
            ) { outlets: List<String>? ->
                callback?.invoke(
                    null,
                    outlets
                )
            }
    }

    /**
     * Checks whether device settings satisfy a high-accuracy request at a 2000 ms interval. The
     * result is true when they do. With resolveIfNeeded and a resolvable failure, the system
     * settings dialog opens and its outcome is passed on through booleanCallback. Any other
     * failure gives false.
     */
    fun checkLocationSettings(
        callback: (Boolean) -> Unit,
        resolveIfNeeded: Boolean
    ): LocationSettingsRequest.Builder {
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L).build()
            )
            setAlwaysShow(true)
        }

        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                // getResult throws ApiException when the settings check failed, which sends
                // control to the catch below.
                task.getResult(ApiException::class.java)
                callback(true)
            } catch (ex: ApiException) {
                if (resolveIfNeeded && ex is ResolvableApiException) {
                    // Location settings are not satisfied; ask the user to change them
                    booleanCallback = callback
                    val intent = IntentSenderRequest.Builder(ex.resolution).build()
                    locationSettingsLauncher.launch(intent)
                } else {
                    callback(false)
                }
            }
        }
        // Returns the builder it used, whose request has already been sent; the result arrives
        // later through the callback.
        return builder
    }
}
