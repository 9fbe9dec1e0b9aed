/*
 * Shows an outlet's details screen with a header image, bottom tabs and a navigation host.
 * onCreate reads the outlet identifiers from the launching intent and sets the navigation graph,
 * which can start at an event details destination. It then uses outlet JSON already held by the
 * view model, or posts a details request whose handlers feed back into handleDetailsResponse. That
 * method checks the outlet's market: a market not available in the app opens in a browser and the
 * activity finishes, and a market different from the session's shows a switch dialog. Otherwise
 * applyOutletData caches the JSON under the outlet slug, and the tab, image and target-navigation
 * steps read it back.
 */
package com.pelridor.morecravings.ui.outletdetails

import app.actions.MarketBaseFragment
import analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment
import com.pelridor.morecravings.ui.webview.WebViewActivity
import common.extractNumber
import common.isDarkMode
import common.loadImage
import app.common.setGone
import common.setInvisible
import app.common.setVisible
import databinding.ActivityOutletDetailsBinding
import app.outlet.details.CloseOutletAction
import app.outlet.details.HeaderImageListener
import app.outlet.details.OpenUrlAction
import app.outlet.details.OutletDataHandler
import app.outlet.details.OutletDetailsViewModel
import app.outlet.details.OutletNavListener
import details.SwitchMarketAction
import network.JsonUtils
import org.json.JSONObject
import outlet.ImageSource
import api.ApiRequests
import app.session.AnalyticsTracker
import app.session.IntentPreferences
import app.common.getScreenWidth
import app.session.TimeLoggerStore
import app.wishlist.OutletImage

/**
 * Outlet details screen with an image header, bottom tab navigation
 * and deep link handling.
 */
class OutletDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Fallback for getIntExtra on target_fragment_id; navigateToTargetFragment compares the
         * result only against voucherDetailsFragment, so this value matches nothing.
         */
        const val NO_FLAG = 0

    }

    /**
     * Assigned in onCreate before any other member uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityOutletDetailsBinding

    /**
     * Source of cached outlet details: loadOutletImage and updateTabStates read details by
     * outletSlug, and navigateToTargetFragment reads an outlet by outletId.
     */
    lateinit var intentDataHolder: IntentPreferences

    /**
     * outletId and outletSlug start from the intent extras, and applyOutletData overwrites
     * outletId from the response; outletName and cityName are only filled there, so share text and
     * analytics sent earlier carry empty strings.
     */
    var outletId: String = ""
    var outletSlug: String = ""
    /**
     * When empty, loadOutletImage builds a 448x288 sized URL from the cached outlet image instead.
     */
    var outletImagePlaceholder: String = ""
    var outletName: String = ""
    var cityName: String = ""

    /**
     * Status bar color restored when setBottomBarVisible(false) hides the overlay.
     */
    @JvmField var defaultColor = Color.WHITE

    lateinit var outletDetailsVM: OutletDetailsViewModel

    lateinit var navHostFragment: NavHostFragment

    /**
     * Debounce flag for shareOutlet: cleared while the chooser launches, then set again after 1000
     * ms or on onResume.
     */
    var shareEnabled = true

    /**
     * Set at the start of handleDetailsResponse, before the market checks, so it is true even when
     * the activity then finishes or shows the switch dialog; reset to false whenever a network
     * fetch starts.
     */
    private var detailsLoaded = false
    val isDataLoaded: Boolean get() = detailsLoaded


    /**
     * Rebuilds data.market into a market object with renamed keys. For example, appstatus "N"
     * gives isAvailableOnApp false, which sends the user to the browser. An empty market slug
     * skips every market check and applies the outlet data directly.
     */
    fun handleDetailsResponse(details: JSONObject) {
        detailsLoaded = true
        val data = JsonUtils.getObject("data", details)
        val market = JSONObject()
        val marketData = JsonUtils.getObject("market", data)
        market.put("marketID", JsonUtils.getString("id", "", marketData))
        market.put("marketName", JsonUtils.getString("title", "", marketData))
        market.put("marketSlug", JsonUtils.getString("slug", "", marketData))
        market.put("appStatus", JsonUtils.getString("appstatus", "", marketData))
        market.put("marketCities", JsonUtils.getArray("cities", marketData))
        market.put("isAvailableOnApp", JsonUtils.getString("appstatus", "", marketData) == "Y")
        val marketSlug = JsonUtils.getString("marketSlug", "", market)
        if (!JsonUtils.isEmptyString(marketSlug)) {
            // A deeplink_url extra wins; otherwise the venue URL is built, e.g. locale "en" and
            // slug "north" give base + "/en/venues/north".
            var url = intent?.getStringExtra("deeplink_url") ?: ""
            if (JsonUtils.isEmptyString(url)) {
                url = getString(R.string.https_baseurl) + "/" + sessionManager.locale + "/venues/" + marketSlug
            }
            // Markets not available in the app are opened in the browser instead
            if (!JsonUtils.getBoolean("isAvailableOnApp", market, false)) {
                // A Chrome scheme intent; with no app to handle it, startActivity throws, and the
                // catch opens the same URL in WebViewActivity.
                val chromeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("googlechrome://navigate?url=$url"))
                try {
                    startActivity(chromeIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val title = getString(R.string.app_name)
                    val webIntent = Intent(this, WebViewActivity::class.java)
                    webIntent.putExtra("title", title)
                    webIntent.putExtra("url", url)
                    webIntent.putExtra("has_backstack_activity", false)
                    startActivity(webIntent)
                }
                // Both the browser and the web view paths close this screen without applying the
                // outlet data.
                finish()
                return
            }
            // The outlet belongs to another market, so a dialog offers to switch, close or open
            // the URL; the return keeps applyOutletData from running until one of those actions
            // acts.
            if (marketSlug != sessionManager.marketSlug) {
                showSwitchLocationDialog(
                    JsonUtils.getString("marketName", "", market),
                    SwitchMarketAction(this, market, details),
                    CloseOutletAction(this),
                    OpenUrlAction(this, ne.t_2<String>().also { it.t = url })
                )
                return
            }
        }
        applyOutletData(details)
    }

    /**
     * Back handling runs in a fixed order: keyboard, overlays, the visible fragment, then the base
     * class.
     */
    override fun onBackNavigation() {
        // Dismiss keyboard if visible
        if (isKeyboardVisible()) {
            dismissKeyboard()
        }

        // Back stops here whenever handleBackOverlays returns false.
        if (!handleBackOverlays()) return

        // Give the visible fragment a chance to handle back first
        val fragment = navHostFragment.childFragmentManager.fragments.getOrNull(0)
        // Only the first child fragment is asked. A MarketBaseFragment that does not intercept
        // keeps the activity open.
        if (fragment is MarketBaseFragment && !fragment.shouldInterceptBack()) {
            return
        }

        // Window flags are cleared before the base class finishes the navigation.
        clearWindowFlags()
        super.onBackNavigation()
    }



    /**
     * Colors the inset view in the layout as well as applying the color to the window.
     */
    override fun setStatusBarColorCompat(color: Int) {
        binding.statusBarView.setBackgroundColor(color)
        applyStatusBarColor(color)
    }

    /**
     * Navigates only when the tapped tab's destination differs from the current one, so repeated
     * taps do not stack copies. In that case event stays empty and nothing is tracked. With no
     * current destination the method returns at once.
     */
    fun onClickTab(v: View) {

        var event = ""

        val navController = navHostFragment.navController
        val currentDestId = navController.currentDestination?.id ?: return

        when (v.id) {
            R.id.galleryTab -> {
                if (currentDestId != R.id.galleryFragment) {
                    event = "Gallery_outlet_click"
                    // The Gallery and Offers tabs also log a separate EventLogger event beside the
                    // tracker event below.
                    EventLogger.instance?.logEvent(null, "Outlet_gallery_click")
                    navController.navigate(R.id.galleryFragment, createOutletArgs(), null)
                }
            }
            R.id.menuTab -> {
                if (currentDestId != R.id.menuFragment) {
                    event = "Menu_outlet_click"
                    navController.navigate(R.id.menuFragment, createOutletArgs(), null)
                }
            }
            R.id.offersTab -> {
                if (currentDestId != R.id.outletOffersFragment) {
                    event = "Offers_outlet_click"
                    EventLogger.instance?.logEvent(null, "Offer_tab_click")
                    navController.navigate(R.id.outletOffersFragment, createOutletArgs(), null)
                }
            }
            R.id.overviewTab -> {
                if (currentDestId != R.id.outletOverviewFragment) {
                    event = "Overview_outlet_click"
                    navController.navigate(R.id.outletOverviewFragment, createOutletArgs(), null)
                }
            }
            R.id.bookNowTab -> {
                if (currentDestId != R.id.bookNowFragment) {
                    event = "Book_now_click"
                    navController.navigate(R.id.bookNowFragment, createOutletArgs(), null)
                }
            }
        }

        // One tracker event per real navigation, tagged with the outlet name, which is empty if
        // data has not been applied yet.
        if (!event.isEmpty()) {
            val tracker = AnalyticsTracker.instance
            if (tracker != null) {
                val params = JSONObject()
                params.put("Outlet Name", outletName)
                tracker.track(event, params)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityOutletDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        setupStatusBar()

        // Activity-scoped, so outlet JSON kept in the view model survives recreation and lets
        // onDetailsReceived skip the request.
        outletDetailsVM = ViewModelProvider(this).get(OutletDetailsViewModel::class.java)
        TimeLoggerStore(this)

        outletId = intent.getStringExtra("outlet_id") ?: ""
        outletSlug = intent.getStringExtra("slug") ?: ""
        outletImagePlaceholder = intent.getStringExtra("outlet_image_placeholder") ?: ""

        intentDataHolder = IntentPreferences(this)

        supportActionBar?.hide()

        // Overlays and image holders start hidden until other methods show them.
        setInvisible(binding.galleryStatusOverlay)
        setInvisible(binding.statusBarView)
        setGone(binding.voucherImageHolder)
        setGone(binding.menuImageHolder)

        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // The cast throws if the navHostFragment container holds anything other than a
        // NavHostFragment.
        navHostFragment = fragment as NavHostFragment
        // OutletNavListener receives every destination change of this controller.
        navHostFragment.navController.addOnDestinationChangedListener(OutletNavListener(this))

        // Non-empty view model JSON goes straight to handleDetailsResponse. Otherwise the slug is
        // posted to the details endpoint, and the error and success handlers, built around this
        // activity and an OutletDataHandler, take the reply.
        val onDetailsReceived = { haveDetails: Boolean ->
            if (outletDetailsVM.outlet != null && outletDetailsVM.outlet?.length()!! > 0) {
                handleDetailsResponse(outletDetailsVM.outlet ?: JSONObject())
            } else {
                // Marks the data as not loaded while the request is in flight.
                detailsLoaded = false
                val slug = outletSlug
                val handler = OutletDataHandler(this)
                val client = ApiClient(this)
                client.setEndpoint("outlet/v1.0/details")
                client.postJson(
                    ApiRequests.paramsOf("slug", slug),
                    OutletDetailsErrorHandler(this, handler),
                    OutletDetailsSuccessHandler(this, handler)
                )
            }
        }


        // Inflates the graph by hand so the start destination and its arguments can be chosen
        // before the graph is set.
        fun loadOutletDetails() {
            var openedAsTarget = false
            val detailsType = intent?.getStringExtra("target_destination_type") ?: ""
            val navController = navHostFragment.navController
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.outlet_nav_graph)
            var args = createOutletArgs()

            if (detailsType == "promotion_details") {
                val promoId = intent?.getStringExtra("promotion_id") ?: ""
                // This local outletSlug comes from the outlet_slug extra and shadows the property,
                // which keeps the slug extra.
                val outletSlug = intent?.getStringExtra("outlet_slug") ?: ""
                val outletName = intent?.getStringExtra("outlet_name") ?: ""
                args = Bundle()
                args.putString("slug", outletSlug)
                args.putString("event_id", promoId)
                args.putString("outlet_slug", outletSlug)
                args.putString("outlet_open_status", "")
                args.putString("outlet_name", outletName)
                openedAsTarget = true
                args.putBoolean("opened_as_target", true)
                // Must happen before setGraph, since setGraph navigates to the start destination
                // straight away.
                graph.setStartDestination(R.id.eventDetailsFragment)
            }

            // args become the start destination's arguments: either createOutletArgs or the
            // promotion bundle.
            navController.setGraph(graph, args)
            onDetailsReceived(openedAsTarget)
        }

        dismissKeyboard()

        // Tabs stay disabled until updateTabStates runs after data arrives.
        binding.overviewTab.isEnabled = false
        binding.galleryTab.isEnabled = false
        binding.offersTab.isEnabled = false
        binding.menuTab.isEnabled = false
        binding.bookNowTab.isEnabled = false

        loadOutletDetails()
    }

    /**
     * With no target_fragment_id, a menu_id extra opens that menu's details and the method
     * returns. With one, only voucherDetailsFragment is handled, and only when an outlet is cached
     * for outletId.
     */
    fun navigateToTargetFragment() {
        if (!intent.hasExtra("target_fragment_id")) {
            if (intent.hasExtra("menu_id")) {
                val navController = navHostFragment.navController
                val args = Bundle()
                args.putString("menu_id", intent.getStringExtra("menu_id"))
                args.putString("outlet_slug", outletSlug)
                navController.navigate(R.id.menuDetailsFragment, args, null)
            }
            return
        }
        // applyOutletData calls this after caching, so a null here means nothing is stored for
        // this id, and nothing is opened.
        val outletData = intentDataHolder.getOutlet(outletId)
        if (outletData == null) {
            return
        }

        val targetFragmentId = intent.getIntExtra("target_fragment_id", NO_FLAG)

        if (targetFragmentId == R.id.voucherDetailsFragment) {
            val voucherId = intent.getStringExtra("voucher_id") ?: ""
            val navController = navHostFragment.navController
            // image_url is passed empty; the voucher type comes straight from the intent and may
            // be null.
            val args = ApiRequests.createBundle("voucher_id", voucherId)
            args.putString("outlet_slug", outletSlug)
            args.putString("outlet_name", outletData.name)
            args.putString("market_slug", sessionManager.marketSlug)
            args.putString("image_url", "")
            args.putString("type", intent.getStringExtra("voucher_type"))
            navController.navigate(R.id.voucherDetailsFragment, args, null)
        }
    }

    /**
     * Reads outletId and outletSlug when called, so bundles built after applyOutletData carry the
     * id from the response.
     */
    fun createOutletArgs() = Bundle().apply {
        putString("outlet_id", outletId)
        putString("slug", outletSlug)
    }

    /**
     * For name "Blue Cup", city "Riverside", locale "en" and slug "blue-cup" the text is "Blue
     * Cup, Riverside on More Cravings" followed by a line with base + "/en/venues/blue-cup". An
     * empty city drops the comma part.
     */
    fun shareOutlet() {
        if (!shareEnabled) return

        val tracker = AnalyticsTracker.instance
        if (tracker != null) {
            val params = JSONObject()
            params.put("Outlet Name", outletName)
            tracker.track("Share_outlet_click", params)
        }
        var cityText = ""
        if (!JsonUtils.isEmptyString(cityName)) {
            cityText = ", $cityName"
        }
        var text = ""
        text += "$outletName${cityText} on More Cravings"
        text += "\n${getString(R.string.https_baseurl)}/"
        text += "${sessionManager.locale}/venues/$outletSlug"

        val sendIntent = android.content.Intent()
        sendIntent.action = android.content.Intent.ACTION_SEND
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"

        try {
            // Cleared before launching, so a second tap within a second is ignored; a failed
            // launch sets it back at once.
            shareEnabled = false
            startActivity(android.content.Intent.createChooser(sendIntent, null))
            Handler(Looper.getMainLooper()).postDelayed({ shareEnabled = true }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            shareEnabled = true
        }
    }

    /**
     * Takes id, name and city from data and stores the whole response for the current slug.
     * updateTabStates, loadOutletImage and navigateToTargetFragment then read outlet details back
     * through intentDataHolder.
     */
    fun applyOutletData(outlet: JSONObject) {
        val outletData = JsonUtils.getObject("data", outlet)
        outletId = JsonUtils.getString("id", "", outletData)
        outletName = JsonUtils.getString("name", "", outletData)
        cityName = JsonUtils.getString("cityName", "", outletData)

        intentDataHolder.editor.run {
            putString("outlet_details_$outletSlug", outlet.toString())
            commit()
        }

        try {
            // If the nav host is not attached, the response stays cached but no UI is updated.
            if (!navHostFragment.isAdded) return
            updateTabStates()
            loadOutletImage()

            val fm = navHostFragment.childFragmentManager
            val fragments = fm.fragments
            val destId = navHostFragment.navController.currentDestination?.id

            // Only the first child fragment is refreshed, and only on the overview or event
            // details destinations; other destinations are left as they are.
            if (fragments.isNotEmpty() && navHostFragment.isAdded) {
                if (destId == R.id.outletOverviewFragment) {
                    val frag = fragments[0] as? OutletOverviewFragment
                    if (frag != null) {
                        // selectedId is set first so that showOutletData works on the new outlet
                        // id.
                        frag.viewModel.selectedId = outletId
                        frag.showOutletData()
                    }
                } else if (destId == R.id.eventDetailsFragment) {
                    val frag = fragments[0] as? EventDetailsFragment
                    if (frag != null) {
                        frag.showOutletJson(outletData)
                    }
                }
            }

            // Runs last, after the outlet has been cached and the tabs enabled.
            navigateToTargetFragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks at most one tab selected; an id that matches no tab clears all five.
     */
    fun selectTab(tabId: Int) {
        binding.overviewTab.setTabSelected(tabId == R.id.overviewTab)
        binding.galleryTab.setTabSelected(tabId == R.id.galleryTab)
        binding.menuTab.setTabSelected(tabId == R.id.menuTab)
        binding.offersTab.setTabSelected(tabId == R.id.offersTab)
        binding.bookNowTab.setTabSelected(tabId == R.id.bookNowTab)
    }

    /**
     * Returns early when the overlay already has the requested state, so the color is not applied
     * again. Showing it uses black in dark mode and white otherwise; hiding it restores
     * defaultColor.
     */
    fun setBottomBarVisible(visible: Boolean) {
        val statusBarColor: Int
        if (visible) {
            if (binding.statusOverlay.visibility == View.VISIBLE) return
            binding.statusOverlay.visibility = View.VISIBLE
            statusBarColor = if (isDarkMode()) Color.BLACK else Color.WHITE
        } else {
            if (binding.statusOverlay.visibility == View.INVISIBLE) return
            binding.statusOverlay.visibility = View.INVISIBLE
            statusBarColor = defaultColor
        }

        applyStatusBarColor(statusBarColor)
    }

    /**
     * Loads two images from the cached outlet: a large header into outletIV and the placeholder
     * into outletPlaceholderIV.
     */
    fun loadOutletImage() {
        val imageContainer = binding.outletIV

        val imageJson =
            JsonUtils.getObject("data", intentDataHolder.getOutletDetails(outletSlug))
        val ogImage = OutletImage(imageJson)

        var imageMedium = outletImagePlaceholder
        if (imageMedium.length == 0) {
            imageMedium = ogImage.buildSizedUrl(448, 288)
        }

        // ImageKit images default to a 1120x720 transformation. If the placeholder carries a tr
        // with w- and h-, the height is rescaled to width 1120: w-448,h-288 gives 288*1120/448 =
        // 720, and w-400,h-300 gives 840, using integer division.
        if (ogImage.imageType == ImageSource.IMAGE_KIT) {
            val baseUrl = ogImage.imageUrl
            var imgUrl = ApiRequests.appendQuery(baseUrl, "?tr=w-1120,h-720,q-100")

            // Keep the aspect ratio of the placeholder transformation at full width
            if (imageMedium.contains("?tr=")) {
                val sanitizer = UrlQuerySanitizer(imageMedium)
                val trVal = if (sanitizer.hasParameter("tr")) sanitizer.getValue("tr") else null

                if (trVal != null && trVal.contains("w-") && trVal.contains("h-")) {
                    val w = trVal.extractNumber("w-") ?: 0
                    val h = trVal.extractNumber("h-") ?: 0

                    // Zero or missing sizes keep the default URL and avoid dividing by zero.
                    if (w > 0 && h > 0) {
                        val targetW = 1120
                        val targetH = (h * targetW) / w
                        imgUrl = "$baseUrl?tr=w-$targetW,h-$targetH,q-100"
                    }
                }
            }

            imageContainer.loadImage(this, imgUrl, 0, 60)
        } else {
            // Other sources request twice the screen width with a 1.55 aspect ratio: a 1080 px
            // screen gives 2160 by (1080/1.55)*2 = 1393.5, truncated to 1393.
            val screenW = getScreenWidth(this)
            val targetW = screenW * 2
            val targetH = ((screenW / 1.55) * 2).toInt()
            imageContainer.loadImage(this, ogImage.buildSizedUrl(targetW, targetH), 0, 60)
        }

        // Loaded as a bitmap with the application context, so the request follows the
        // application's lifecycle; HeaderImageListener gets the result.
        Glide.with(applicationContext).asBitmap().load(imageMedium)
            .listener(HeaderImageListener(this))
            .into(binding.outletPlaceholderIV)
    }

    /**
     * Enables all five tabs and then disables those the cached data cannot fill. Data missing from
     * the cache leaves those tabs disabled.
     */
    fun updateTabStates() {
        binding.overviewTab.isEnabled = true
        binding.galleryTab.isEnabled = true
        binding.offersTab.isEnabled = true
        binding.menuTab.isEnabled = true
        binding.bookNowTab.isEnabled = true

        val outletData = JsonUtils.getObject("data", intentDataHolder.getOutletDetails(outletSlug))
        // Claim and instant voucher counts are added; a missing key counts as 0.
        val voucherCount = JsonUtils.getInt(outletData, "claimVouchers", 0) +
                           JsonUtils.getInt(outletData, "instantVouchers", 0)

        if (JsonUtils.getArray("currentPromotions", outletData).length() == 0 &&
            JsonUtils.getArray("comingPromotions", outletData).length() == 0 &&
            voucherCount == 0) {
            binding.offersTab.isEnabled = false
        }

        if (JsonUtils.getArray("menus", outletData).length() == 0) {
            binding.menuTab.isEnabled = false
        }

        if (JsonUtils.getArray("galleries", outletData).length() == 0) {
            binding.galleryTab.isEnabled = false
        }

        val attrs = JsonUtils.getObject("attributes", outletData)
        val status = JsonUtils.getString("outletStatus", "", attrs)

        // opening_soon disables only booking. close_temp and close_perm also disable offers.
        if (status == "opening_soon" || status == "close_perm" || status == "close_temp") {
            binding.bookNowTab.isEnabled = false

            if (status == "close_temp" || status == "close_perm") {
                binding.offersTab.isEnabled = false
            }
        }

        val market = JsonUtils.getObject("market", outletData)
        val appStatus = JsonUtils.getString("appstatus", "", market)
        // The same appstatus flag that handleDetailsResponse checks; any value but "Y" disables
        // booking and offers.
        if (appStatus != "Y") {
            binding.bookNowTab.isEnabled = false
            binding.offersTab.isEnabled = false
        }
    }


    /**
     * Shows the holder before loading the image; errors are printed and the holder stays visible.
     */
    fun showVoucherImage(imageUrl: String) {
        try {
            val voucherImageHolder: View = binding.voucherImageHolder
            voucherImageHolder.setVisible()

            binding.voucherIV.loadImage(this, imageUrl, 0, 60)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a wishlist action with the current outletName, which is empty until applyOutletData
     * runs.
     */
    fun trackPageView(isNew: Boolean) {
        AnalyticsTracker.instance?.trackWishlistAction(outletName, "Outlet Page")
    }

    object ActivityLauncher {

        /**
         * Sets an empty outlet_id and the slug, then copies String, Int and Float values from
         * outletInfo. Other types, such as Long, Double, Boolean or nested JSON, are dropped. Keys
         * named outlet_id or slug in outletInfo replace the values set first.
         */
        fun launch(context: Context, outletSlug: String, outletInfo: JSONObject?) {
            val intent = Intent(context, OutletDetailsActivity::class.java)

            intent.putExtra("outlet_id", "")
            intent.putExtra("slug", outletSlug)

            // Add outlet fields from JSONObject to intent extras
            if (outletInfo != null) {
                val keys = outletInfo.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = outletInfo.get(key)

                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        else -> {
                            // Other value types are not passed on
                        }
                    }
                }
            }

            context.startActivity(intent)
        }
    }

    /**
     * Makes sharing available again on return from the chooser, even before the delayed reset
     * fires.
     */
    override fun onResume() {
        super.onResume()
        shareEnabled = true
    }
}
