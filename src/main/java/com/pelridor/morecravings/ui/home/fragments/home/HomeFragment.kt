/*
 * Runs the home screen. It inflates and binds its layout by hand, routes the adapter's click
 * callbacks to analytics and navigation, and sends one combined JSON request for five home
 * sections of the current market. Results come back through the shared HomeViewModel's observable
 * lists; each observer replaces its own group in homRVAdapter.items and calls prioritizeItems. The
 * session's market slug decides the flow: an empty slug leads to location permission and the
 * market picker, a changed slug clears the lists and reloads, and S can reload after a stay in the
 * background. Views are reached through binding, which is null outside the span from onCreateView
 * to K, so late callbacks check it first.
 */
package com.pelridor.morecravings.ui.home.fragments.home

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.u0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.DialogStateReceiver
import app.actions.MarketBaseFragment
import app.actions.MarketDetailsHandler
import app.common.dpToPx
import app.common.setGone
import app.common.setVisible
import app.country.picker.CountryItem
import app.home2.HomeAdapter
import app.home3.ViewStateHandler as BottomSheetListener
import app.home3.EnableLocationAction
import app.home3.HomeRepository
import app.home3.HomeResponseHandler
import app.home3.HomeViewModel
import app.home3.LocationPermissionCallback
import app.home3.LoginResultAction
import app.home3.MarketPickerAction
import app.home3.SkipLocationAction
import app.offers2.Voucher
import app.session.AnalyticsTracker
import app.session.SessionManager
import app.ui.ClickDispatcher
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.LoadingBinding
import app.ui.clicks.ClickHandler
import app.ui.clicks2.ClickHandler as SearchFieldClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.widgets.MCVSearchET
import cuisine.CuisineGroup
import kotlin.jvm.internal.Ref
import network.JsonUtils
import offers.Offer
import offers.OfferSection
import org.json.JSONObject
import outlet.CarouselType
import outlet.OutletGroup
import q0.a0_2
import viewmodel.ViewModelFactory
import java.util.Date

class HomeFragment : MarketBaseFragment() {

    companion object{
        /**
         * Shared by every instance through the companion. S reads it only when no other reload ran
         * in that call; it then clears the flag and reloads with the refresh indicator shown.
         */
        @JvmField
        var refreshPending = false
    }

    /**
     * Set in onCreateView and cleared in K. The many binding!! uses assume it is non-null, so
     * those methods must only run while the view exists; onLoaded and the AppBar listener check it
     * because they can fire later.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    lateinit var homRVAdapter: HomeAdapter
    /**
     * Set true in R and reset at the end of S. S only looks at the background time when this is
     * true.
     */
    var wasPaused = false
    /**
     * The store and creation extras come from the hosting activity, not from this fragment. The
     * factory lambda casts the application to MCVApplication, so any other Application class would
     * throw ClassCastException.
     */
    private val viewModelLazy = u0_2.a(
        this@HomeFragment,
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { val application = requireActivity().application as MCVApplication
            ViewModelFactory(application)
        }
    )

    val viewModel: HomeViewModel get() = viewModelLazy.value

    /**
     * Builds the adapter and sets all its callbacks, then starts the view model on the session's
     * market and logs the screen. All of this happens before onViewCreated attaches the adapter to
     * the list.
     */
    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)

        // Offer and Voucher items both open offerDetailsFragment and differ only in the bundle
        // key, campaign_slug or managed_voucher_id. Any other item type is ignored.
        homRVAdapter = HomeAdapter(requireContext(), { item ->
            if (item is Offer) {
                // The analytics label falls back to the offer name when the tag line is empty.
                AnalyticsTracker.instance?.trackOfferClick(
                    "Home Page",
                    item.tagLine.ifEmpty { item.name }
                )
                ea.b_2.m(this@HomeFragment).navigate(
                    R.id.offerDetailsFragment,
                    Bundle().apply { putString("campaign_slug", item.campaignSlug) },
                    null
                )
            } else if (item is Voucher) {
                AnalyticsTracker.instance?.trackVoucherClick(
                    item.title,
                    "Home Page"
                )
                ea.b_2.m(this@HomeFragment).navigate(
                    R.id.offerDetailsFragment,
                    Bundle().apply { putString("managed_voucher_id", item.voucherId) },
                    null
                )
            }
        })
        // Branches on the banner type string; a type not listed here does nothing.
        homRVAdapter.onBannerAction = me.l_2 { bannerType ->
            when(bannerType){
                "verify-email-banner"->{
                    val email = sessionManager.getUserMail()
                    // A blank email opens the editor; a non-blank one gets a verification code
                    // instead.
                    if(JsonUtils.isBlank(email)){
                        openEmailEdit(email)
                    }
                    else{
                        showProgress()
                        viewModel.sendVerificationCode(SearchResultCallback(this@HomeFragment))
                    }
                }
                "add-mobile-banner"->{
                    // Opens the mobile editor with an empty number and a fixed country item parsed
                    // from an inline JSON literal.
                    openMobileEdit("",
                        CountryItem(JsonUtils.toJsonObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}")),
                        false,
                        null
                    )
                }
                "verify-mobile-banner"->{
                    showProgress()
                    // Makes the same view-model call as the email branch but hands the result to
                    // PhoneCodeCallback instead of SearchResultCallback.
                    viewModel.sendVerificationCode(PhoneCodeCallback(this@HomeFragment))
                }
                "add-email-banner"->{
                    openEmailEdit("")
                }
            }
        }
        // The picker item's tag picks the target. A tag that is not a String becomes an empty
        // string, which matches neither branch, so nothing happens.
        homRVAdapter.onOutletSelected = me.l_2 { pickerItem ->
            val screenNameTag = (pickerItem.tag as? String) ?: ""
            // campaign sends itemId as campaign_slug and voucher sends it as managed_voucher_id,
            // the same keys the item click callback uses.
            if (screenNameTag == "campaign") {
                AnalyticsTracker.instance?.trackOfferClick("Outlet Card", pickerItem.itemTitle)
                ea.b_2.m(this@HomeFragment).navigate(
                    R.id.offerDetailsFragment,
                    Bundle().apply { putString("campaign_slug", pickerItem.itemId) },
                    null
                )
            } else if (screenNameTag == "voucher") {
                AnalyticsTracker.instance?.trackVoucherClick(pickerItem.itemTitle, "Outlet Card")
                ea.b_2.m(this@HomeFragment).navigate(
                    R.id.offerDetailsFragment,
                    Bundle().apply { putString("managed_voucher_id", pickerItem.itemId) },
                    null
                )
            }
        }

        // Only the key profile_edit does anything; every other key is ignored.
        homRVAdapter.onCuisineSelected = me.l_2 { key ->
            if(key == "profile_edit"){
                // The same action object is either run at once or passed, wrapped in
                // LoginResultAction, to the login sheet.
                val editAction = ProfileEditAction(this@HomeFragment)
                if (!sessionManager.isLoggedIn()) {
                    // The profile can only be edited after logging in
                    (getActivity() as? BaseActivity)?.showLoginSheet(true, null, LoginResultAction(this@HomeFragment, editAction))
                } else {
                    editAction.invoke()
                }
            }
        }

        // offers opens the offers list with target_tab 0; cuisines opens the cuisines list with no
        // arguments; other keys do nothing.
        homRVAdapter.onViewAllSelected = me.l_2 { key ->
            if (key == "offers") {
                AnalyticsTracker.instance?.track("ViewAll_offers_carousel")
                ea.b_2.m(this@HomeFragment).navigate(
                    R.id.offersFragment,
                    Bundle().apply { putInt("target_tab", 0) },
                    null
                )
            } else if (key == "cuisines") {
                AnalyticsTracker.instance?.track("ViewAll_cuisines_carousel")
                ea.b_2.m(this@HomeFragment)
                    .navigate(R.id.cuisinesFragment, null, null)
            }
        }
        // Turns a carousel type into a sort value for the venues list. For example, NEWEST yields
        // filter_json {"sort":"newest_first"}.
        homRVAdapter.onCategorySelected = me.l_2 { type ->
            val navController = ea.b_2.m(this@HomeFragment)
            val payload = Bundle()

            val filterJson = JSONObject()

            // Any type without its own branch, POPULAR included, logs the popular event and sorts
            // by title_a_z.
            val sortValue = when (type) {
                CarouselType.NEWEST -> {
                    AnalyticsTracker.instance?.track("ViewAll_NewonMC_carousel")
                    "newest_first"
                }
                CarouselType.TOP_OF_WEEK -> {
                    AnalyticsTracker.instance?.track(
                        "ViewAll_Trending_carousel",
                        JSONObject().apply {
                            put("Screen Name", "Homepage")
                        }
                    )
                    "trending"
                }
                CarouselType.NEARBY -> {
                    AnalyticsTracker.instance?.track("ViewAll_popular_carousel")
                    "nearest_to_me"
                }
                else -> {
                    AnalyticsTracker.instance?.track("ViewAll_popular_carousel")
                    "title_a_z"
                }
            }

            filterJson.put("sort", sortValue)
            payload.putString("filter_json", filterJson.toString())

            navController.navigate(R.id.venuesListFragment, payload, null)
        }

        // The slug may be empty, and onViewCreated treats an empty slug as no market chosen yet.
        viewModel.initMarket(sessionManager.getMarketSlug())
        fbEventManager.trackScreen("home_page", "home", "")
    }

    @Suppress("MagicNumber")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the views of fragment_home; the first missing one is reported by the exception below
        var missingId = R.id.appbar
        // missingId always holds the id being looked up. return@bindViews only leaves this run
        // block, while success returns from onCreateView inside it, so reaching the throw below
        // means a lookup came back null and names that view.
        run bindViews@{
            val appbar = k6.a_2.l<AppBarLayout>(view, missingId) ?: return@bindViews
            missingId = R.id.coordinatorLayout
            val coordinatorLayout = k6.a_2.l<CoordinatorLayout>(view, missingId) ?: return@bindViews
            missingId = R.id.divDiv
            val divDiv = k6.a_2.l<View>(view, missingId) ?: return@bindViews
            missingId = R.id.filterIV
            val filterIV = k6.a_2.l<AppCompatImageView>(view, missingId) ?: return@bindViews
            missingId = R.id.homeRV
            val homeRV = k6.a_2.l<RecyclerView>(view, missingId) ?: return@bindViews
            missingId = R.id.homeSRL
            val homeSRL = k6.a_2.l<SwipeRefreshLayout>(view, missingId) ?: return@bindViews
            missingId = R.id.searchET
            val searchET = k6.a_2.l<MCVSearchET>(view, missingId) ?: return@bindViews
            missingId = R.id.searchHolder
            val searchHolder = k6.a_2.l<ConstraintLayout>(view, missingId) ?: return@bindViews
            missingId = R.id.searchIV
            val searchIV = k6.a_2.l<AppCompatImageView>(view, missingId) ?: return@bindViews
            missingId = R.id.searchIVHolder
            val searchIVHolder = k6.a_2.l<FrameLayout>(view, missingId) ?: return@bindViews
            missingId = R.id.shimmerLayout
            val shimmerLayout = k6.a_2.l<View>(view, missingId) ?: return@bindViews
            // The loading views are looked up only inside shimmerLayout and keep their own id
            // variable. Ids such as divDiv and searchHolder are reused here, but they are searched
            // only under that sub-view.
            val loadingBinding = run bindLoading@{
                var loadingMissingId = R.id.divDiv
                run findLoadingViews@{
                    // Several of these results are thrown away; they are looked up only so that a
                    // missing view raises the exception.
                    k6.a_2.l<View>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.filterIV
                    k6.a_2.l<View>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.offersRV
                    k6.a_2.l<LinearLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.outletsRV
                    val outletsRV = k6.a_2.l<ConstraintLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.searchHolder
                    k6.a_2.l<ConstraintLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.searchIV
                    k6.a_2.l<View>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.searchIVHolder
                    k6.a_2.l<FrameLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.shimmerParentView
                    val shimmerParentView = k6.a_2.l<ConstraintLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.shimmerView
                    val shimmerView = k6.a_2.l<ShimmerFrameLayout>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.titleTV
                    k6.a_2.l<TextView>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.titleTV2
                    k6.a_2.l<TextView>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    loadingMissingId = R.id.viewAllTV
                    k6.a_2.l<TextView>(shimmerLayout, loadingMissingId) ?: return@findLoadingViews
                    // Only four views go into LoadingBinding. Casting shimmerLayout to FrameLayout
                    // throws ClassCastException if the layout uses another type.
                    return@bindLoading LoadingBinding(
                        shimmerLayout as FrameLayout,
                        outletsRV,
                        shimmerParentView,
                        shimmerView
                    )
                }
                // This throw leaves onCreateView directly, so a missing loading view aborts the
                // whole inflate.
                throw NullPointerException(
                    "Missing required view with ID: " + shimmerLayout.resources.getResourceName(loadingMissingId)
                )
            }
            missingId = R.id.stickyDiv
            val stickyDiv = k6.a_2.l<View>(view, missingId) ?: return@bindViews
            // The inflated root must be a FrameLayout, or the cast throws.
            val root = view as FrameLayout
            binding = FragmentHomeBinding(root, appbar, coordinatorLayout, divDiv, filterIV, homeRV, homeSRL, searchET,
                searchHolder, searchIV, searchIVHolder, loadingBinding, stickyDiv)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Drops the binding so the views are no longer held. From here on, callbacks that check
     * binding for null do nothing.
     */
    override fun K() {
        super.K()
        binding = null
    }

    /**
     * Hides the loading shimmer animation.
     */
    fun hideShimmerLoading() {
        binding!!.tabView.shimmerView.c()
        setGone(binding!!.tabView.rootView)
    }

    /**
     * Shows the loading shimmer animation.
     */
    fun showLoading() {
        // Called before each reload, so the loading view covers the cleared list until a section
        // or onLoaded hides it again.
        binding!!.tabView.shimmerView.b()
        setVisible(binding!!.tabView.rootView)
    }

    /**
     * Runs the deep link action that waits for a market to be picked.
     */
    fun handleDeepLinkTrigger() {
        // Reads the stored deep link data under data_json, falling back to an empty object. Only a
        // trigger_point equal to after_market_pick reaches handleDeepLink; any other value or a
        // missing key does nothing.
        val sharedPreferences = requireContext().getSharedPreferences("deep_link_manager_db", 0)
        sharedPreferences.edit()
        val dataJson = sharedPreferences.getString("data_json", "{}")
        if (JsonUtils.toJsonObject(dataJson ?: "{}").has("trigger_point")) {
            val triggerJson = sharedPreferences.getString("data_json", "{}")
            if (JsonUtils.readString("trigger_point", "", JsonUtils.toJsonObject(triggerJson ?: "{}")) == "after_market_pick") {
                (getActivity() as? BaseActivity)?.handleDeepLink(null)
            }
        }
    }

    /**
     * Does nothing unless the host is a HomeScreenActivity. MarketPickerAction is built with this
     * fragment.
     */
    fun openMarketPicker() {
        (getActivity() as? HomeScreenActivity)?.openMarketPicker(MarketPickerAction(this))
    }

    /**
     * Clears the home list and loads it again.
     */
    fun refreshHome() {
        // Unlike reloadForMarket, this does not copy the session slug into the view model and does
        // not show the loading view.
        homRVAdapter.items.clear()
        homRVAdapter.d()
        viewModel.resetLists()
        loadHomeData()
        updateSearchHint()
        (getActivity() as? HomeScreenActivity)?.apply {
            // Clears the activity's pending selection, which FilterIntentSetup reads when it
            // builds the filter intent.
            pendingOutletId = null
            pendingJson = null
            pendingName = null
            pendingUrl = null
        }
    }

    /**
     * Reloads the home list for the market stored in the session.
     */
    fun reloadForMarket() {
        // Copies the session slug into the view model before the lists are reset, so the view
        // model holds the new market during the reload.
        viewModel.marketSlug = sessionManager.getMarketSlug()
        homRVAdapter.items.clear()
        homRVAdapter.d()
        viewModel.resetLists()
        showLoading()
        loadHomeData()
        updateSearchHint()
        (getActivity() as? HomeScreenActivity)?.apply {
            pendingOutletId = null
            pendingJson = null
            pendingName = null
            pendingUrl = null
        }
    }

    /**
     * Acts only when the host is a BaseActivity with no location dialog open, so repeated failures
     * do not stack dialogs.
     */
    fun showLocationDisabledError() {
        val activity = getActivity() as? BaseActivity
        if (activity != null && activity.locationDialog == null) {
            sessionManager.resetLocation()
            val dialog = activity.showLocationDialog(false, EnableLocationAction(this), SkipLocationAction(this))
            val message = getString(R.string.location_disabled_error_text)
            dialog.message = message
            // messageView is filled only for a non-empty message. If messageView is null, only
            // dialog.message is set.
            if (message.length > 0) {
                dialog.messageView?.text = dialog.message
            }
            (activity as? HomeScreenActivity)?.showInfoBanner(getString(R.string.location_disabled_error_info_text))
        }
    }

    /**
     * Marks the fragment as paused.
     */
    override fun R() {
        wasPaused = true
        binding?.listContainer?.let { appBar ->
            viewModel
            appBar.height
            appBar.bottom
        }
        super.R()
    }

    /**
     * Reloads the home data if the market changed or the app was in the background long enough.
     */
    override fun S() {
        // Steps run in a fixed order. A market change forces a full reload first, and
        // refreshTriggered then stops the background and refreshPending branches from loading a
        // second time.
        updateSearchHint()
        homRVAdapter.bannerConfig = viewModel.bannerJson
        var refreshTriggered = false
        if (isInForeground) {
            val currentMarketSlug = sessionManager.getMarketSlug()
            val marketChanged = viewModel.hasMarketChanged(currentMarketSlug)
            if (marketChanged) {
                refreshTriggered = true
                viewModel.resetLists()
                homRVAdapter.items.clear()
                homRVAdapter.d()
                showLoading()
                loadHomeData()
            }
        }
        super.S()
        if (homRVAdapter.a() > 1) {
            homRVAdapter.isLoaded = true
            homRVAdapter.d()
        }

        // A null value means no stop was recorded. It is cleared at the end of this method, so
        // each stay in the background is measured once.
        val backgroundTime = MCVApplication.lastStoppedAt
        if (backgroundTime != null && wasPaused && !refreshTriggered) {
            val now = Date().time
            // Counts whole seconds. For example, a gap of 65,500 ms gives 65, which is enough to
            // reload below, while 59,999 ms gives 59.
            val offsetSeconds = (now - backgroundTime.time) / 1000
            val currentMarket = sessionManager.getMarketSlug()
            val selectedMarket = sessionManager.getSelectedMarketSlug()

            // Inside the selected market only the location is fetched again, and with a null
            // callback that runs only while firstLoad is set. In any other market a reload needs
            // at least 60 seconds away.
            if (selectedMarket == currentMarket) {
                fetchLocation(null)
            } else if (offsetSeconds >= 60) {
                binding?.swipeLayout?.isRefreshing = true
                // marketsLoaded stays true until onLoaded sets it back to false; while it is true,
                // onViewCreated shows the refresh indicator.
                viewModel.marketsLoaded = true
                loadHomeData()
            }
        } else if (!refreshTriggered && refreshPending) {
            refreshPending = false
            binding?.swipeLayout?.isRefreshing = true
            viewModel.marketsLoaded = true
            loadHomeData()
        }
        wasPaused = false
        MCVApplication.lastStoppedAt = null
    }

    /**
     * Fetches current location and invokes the callback.
     */
    fun fetchLocation(callback: ((Location?, Boolean, Boolean) -> Unit)?) {
        // A null callback makes this a background refresh, which runs only while firstLoad is set.
        // firstLoad is cleared before permission is asked and set again only on denial.
        val activity = getActivity() as? BaseActivity ?: return
        if (!viewModel.firstLoad && callback == null) {
            return
        }
        viewModel.firstLoad = false
        activity.requestLocationPermission { granted: Boolean ->
            if (!granted) {
                // Re-arming firstLoad lets a later null-callback call try again. The callback then
                // gets a null location with both flags false.
                viewModel.firstLoad = true
                callback?.invoke(null, false, false)
            } else {
                // On grant, the settings check continues through PermissionResultCallback, which
                // holds both the callback and the activity.
                activity.checkLocationSettings(PermissionResultCallback(this, callback, activity) as (Boolean) -> Unit, true)
            }
        }
    }

    /**
     * Requests all home sections for the current market.
     */
    fun loadHomeData() {
        val homeViewModel = viewModel
        val context = requireContext()
        // Runs once the response is handled. It checks context and binding because the view may be
        // gone by then. Only an explicit false shows the location-disabled error; null and true do
        // not.
        val onLoaded: (Boolean?) -> Unit = { success ->
            viewModel.marketsLoaded = false
            if (getContext() != null && binding != null) {
                //hiding loading and refresh indicator
                hideShimmerLoading()
                binding!!.swipeLayout.isRefreshing = false

                homRVAdapter.bannerConfig = viewModel.bannerJson
                homRVAdapter.isLoaded = true
                homRVAdapter.d()
                if (success == false) {
                    showLocationDisabledError()
                }
                // A link waiting for the home screen (after login, or in the market already set) opens now.
                (getActivity() as? BaseActivity)?.let { if (sessionManager.hasUserId() || JsonUtils.readString("trigger_point", "", it.deepLinkManager.getData()) != "login") it.handleDeepLink(null) }
            }
        }
        // Uses the SessionManager singleton, creating and storing it if it is absent. This local
        // shadows the fragment's sessionManager.
        var sessionManager = SessionManager.instance
        if (sessionManager == null) {
            sessionManager = SessionManager(context)
            SessionManager.instance = sessionManager
        }
        val latitude = sessionManager.getLatitude()
        val longitude = sessionManager.getLongitude()
        // A mutable box that HomeResponseHandler receives, recording whether the nearby request
        // carried coordinates.
        val usedLocation = Ref.BooleanRef()
        val marketSlug = sessionManager.getMarketSlug()

        // Nearby outlets use the saved coordinates only inside the selected market
        val nearbyRequest = JSONObject()
        val nearbyFilters = JSONObject()
        // Coordinates are sent only when the current market equals the selected one and both
        // strings are non-empty. For example, current and selected both "a" with latitude "25.2"
        // sends coordinates, while current "b" sends random Y.
        if (marketSlug == sessionManager.getSelectedMarketSlug() && latitude.length > 0 && longitude.length > 0) {
            usedLocation.element = true
            nearbyFilters.put("coordinates", JSONObject().apply {
                put("latitude", latitude)
                put("longitude", longitude)
            })
        } else {
            nearbyFilters.put("random", "Y")
        }
        nearbyRequest.put("filters", nearbyFilters)
        nearbyRequest.put("market", marketSlug)
        nearbyRequest.put("limit", 10)
        nearbyRequest.put("offset", 0)

        val topOfWeekRequest = JSONObject()
        val topOfWeekFilters = JSONObject()
        // Top of week sends any stored coordinates whatever the market, and always asks for
        // topVisited.
        if (latitude.length > 0 && longitude.length > 0) {
            topOfWeekFilters.put("coordinates", JSONObject().apply {
                put("latitude", latitude)
                put("longitude", longitude)
            })
        }
        topOfWeekFilters.put("topVisited", "Y")
        topOfWeekRequest.put("filters", topOfWeekFilters)
        topOfWeekRequest.put("market", marketSlug)
        topOfWeekRequest.put("limit", 10)
        topOfWeekRequest.put("offset", 0)

        // Page sizes differ: 10 outlets per outlet section, 12 cuisines and 100 vouchers, all from
        // offset 0. The vouchers observer later shows at most 12.
        val cuisinesRequest = JSONObject()
        cuisinesRequest.put("taxonomy_type", "cuisine")
        cuisinesRequest.put("market", marketSlug)
        cuisinesRequest.put("limit", 12)
        cuisinesRequest.put("offset", 0)

        val vouchersRequest = JSONObject()
        vouchersRequest.put("market", marketSlug)
        vouchersRequest.put("limit", 100)
        vouchersRequest.put("offset", 0)

        val newestRequest = JSONObject()
        newestRequest.put("market", marketSlug)
        newestRequest.put("limit", 10)
        newestRequest.put("offset", 0)

        val scope = a5.b_2.o(homeViewModel)
        val request = JSONObject()
        request.put("cuisines", cuisinesRequest)
        request.put("managed_voucher", vouchersRequest)
        request.put("top_of_week", topOfWeekRequest)
        request.put("nearby", nearbyRequest)
        request.put("newest_outlet", newestRequest)
        request.put("market", marketSlug)
        // The handler receives the coordinates, usedLocation and session manager together with
        // onLoaded, so the reply is handled against the same values that were sent.
        val handler = HomeResponseHandler(onLoaded, homeViewModel, usedLocation, latitude, longitude, sessionManager)
        HomeRepository.fetchHome(scope, request, handler)
    }

    /**
     * Sets up the view, initializes UI components, and loads data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.swipeLayout.setColorSchemeColors(
            g0.a_2.d_2.a(
                requireContext(),
                R.color.primaryTextMagenta
            )
        )
        binding!!.swipeLayout.setProgressBackgroundColorSchemeColor(
            g0.a_2.d_2.a(
                requireContext(),
                R.color.cardBGColor
            )
        )

        a0_2.h_2.c(binding!!.emptyView)

        // If a reload through the marketsLoaded path is still running, the indicator shows again
        // when the view is recreated.
        if (viewModel.marketsLoaded)
            binding!!.swipeLayout.isRefreshing = true

        // Pull to refresh reloads without clearing the list or showing the shimmer.
        binding!!.swipeLayout.setOnRefreshListener { binding!!.swipeLayout.isRefreshing = true
            loadHomeData() }

        // A changed market clears the lists and the pending selection here. The reload itself
        // comes from checkLocationPermissionAndLoad below, which reloads when any list is empty.
        val marketChangedOnResume = viewModel.hasMarketChanged(sessionManager.getMarketSlug())
        if (marketChangedOnResume) {
            viewModel.resetLists()
            (getActivity() as? HomeScreenActivity)?.apply {
                pendingOutletId = null
                pendingJson = null
                pendingName = null
                pendingUrl = null
            }
            updateSearchHint()
        }

        binding!!.recyclerView.apply {
            adapter = homRVAdapter
            requireContext().let {
                layoutManager =  LinearLayoutManager(it, LinearLayoutManager.VERTICAL , false)
            }
        }

        // Observers are tied to getViewLifecycleOwner, so they are added again each time the view
        // is created. Each replaces only its own group and calls prioritizeItems. An empty list
        // leaves any earlier group in place, except in the vouchers observer.
        viewModel.nearbyOutlets.observe(getViewLifecycleOwner()) { nearby ->
            if (nearby.isNotEmpty()) {
                hideShimmerLoading()
                val locationRequested = viewModel.locationRequested
                val cardManager = homRVAdapter.cardManager
                val marketSlug = cardManager.getMarketSlug()
                val selectedMarketSlug = cardManager.getSelectedMarketSlug()
                val latitude = cardManager.getLatitude()
                val longitude = cardManager.getLongitude()
                // NEARBY needs a location request, the card manager's market equal to the selected
                // one, and non-empty coordinates. A location request made in another market still
                // gives POPULAR, titled with the market name.
                val hasFullLocation = locationRequested && marketSlug == selectedMarketSlug &&
                        latitude.isNotEmpty() && longitude.isNotEmpty()

                val category = if (hasFullLocation) {
                    CarouselType.NEARBY
                } else {
                    CarouselType.POPULAR
                }
                val title = if (category == CarouselType.NEARBY) {
                    homRVAdapter.context.getString(R.string.popular_near_me)
                } else {
                    homRVAdapter.context.getString(R.string.popular_in_bracket, cardManager.getMarketName())
                }

                val outletGroup = OutletGroup(title, nearby, category)

                // Both NEARBY and POPULAR are removed because the type of this group can change
                // between loads.
                homRVAdapter.removeCategories(CarouselType.NEARBY, CarouselType.POPULAR)
                homRVAdapter.items.add(outletGroup)
                homRVAdapter.prioritizeItems()
            }
        }

        viewModel.topOfWeek.observe(getViewLifecycleOwner()) { topOfWeek ->
            if (topOfWeek.isNotEmpty()) {
                hideShimmerLoading()
                val title = homRVAdapter.context.getString(R.string.trending_this_week)
                val outletGroup = OutletGroup(title, topOfWeek, CarouselType.TOP_OF_WEEK)

                homRVAdapter.removeCategories(CarouselType.TOP_OF_WEEK)
                homRVAdapter.items.add(outletGroup)
                homRVAdapter.prioritizeItems()
            }
        }

        viewModel.newestOutlets.observe(getViewLifecycleOwner()) { newestOutlets ->
            if (newestOutlets.isNotEmpty()) {
                hideShimmerLoading()
                val title = homRVAdapter.context.getString(R.string.new_on_mc)
                val outletGroup = OutletGroup(title, newestOutlets, CarouselType.NEWEST)

                homRVAdapter.removeCategories(CarouselType.NEWEST)
                homRVAdapter.items.add(outletGroup)
                homRVAdapter.prioritizeItems()
            }
        }

        // This observer also runs its removal for an empty list: it drops the first OfferSection
        // and reorders if one was removed, so the offers row disappears when no vouchers come
        // back.
        viewModel.vouchers.observe(getViewLifecycleOwner()) { vouchers ->
            val hasVouchers = vouchers.isNotEmpty()
            if (hasVouchers) {
                hideShimmerLoading()
            }

            val maxOffers = 12
            // For example, 100 vouchers are cut to the first 12 and 5 are kept as they are.
            // subList returns a view backed by the source list, not a copy.
            val limitedVouchers = if (vouchers.size > maxOffers) vouchers.subList(0, maxOffers) else vouchers

            val title = homRVAdapter.context.getString(R.string.offers)
            val offerSection = OfferSection(title, limitedVouchers)

            val iterator = homRVAdapter.items.iterator()
            var removed = false
            while (iterator.hasNext()) {
                if (iterator.next() is OfferSection) {
                    iterator.remove()
                    removed = true
                    break
                }
            }

            if (limitedVouchers.isNotEmpty()) {
                homRVAdapter.items.add(offerSection)
                homRVAdapter.prioritizeItems()
            } else if (removed) {
                homRVAdapter.prioritizeItems()
            }
        }

        viewModel.cuisines.observe(getViewLifecycleOwner()) { cuisines ->
            if (cuisines.isNotEmpty()) {
                hideShimmerLoading()
                val cuisineTitle = homRVAdapter.context.getString(R.string.explore_cuisines)
                val cuisineGroup = CuisineGroup(cuisineTitle, cuisines)

                // Removes the first CuisineGroup by index. The loop breaks right after the
                // removal, so the iterator is not used again after the list changes.
                val iterator = homRVAdapter.items.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    if (iterator.next() is CuisineGroup) {
                        homRVAdapter.items.removeAt(index)
                        break
                    }
                    index++
                }

                homRVAdapter.items.add(cuisineGroup)
                homRVAdapter.prioritizeItems()
            }
        }

        binding!!.footerContainer.setOnClickListener(ClickDispatcher(5, this))

        binding!!.refreshIcon.setOnClickListener(ClickHandler(6, this))

        binding!!.searchView.apply {
            // The search field cannot be focused; a click goes to the listener instead of opening
            // typing here.
            isFocusable = false
            setOnClickListener(SearchFieldClickListener(9, this@HomeFragment))
            setOnKeyListener(null)
        }

        // Expand AppBar logic
        binding!!.listContainer.a(object : AppBarLayout.g_2 {

            private val baseMarginValue = dpToPx(8)
            private val marginDiff = dpToPx(12)
            private val finalHeaderTopMarginValue = dpToPx(56)
            override fun a(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Returns early once the binding is gone or while the bar has no height, which
                // also keeps the division below away from zero.
                if(binding==null)return
                val abh = appBarLayout.measuredHeight
                if(abh<=0)return
                val currentVerticalOffset = verticalOffset * -1
                // per is the collapsed percentage. For example, a height of 200 with
                // verticalOffset -50 gives 25.
                val per = currentVerticalOffset * 100.0F / abh
                // The bar is fully collapsed when the offset equals minus its height, and
                // stickyDiv is shown only then.
                val isAppBarFullyCollapsed = (abh + verticalOffset) == 0
                if (isAppBarFullyCollapsed) {
                    if (binding!!.stickyDiv.visibility != View.VISIBLE) {
                        setVisible(binding!!.stickyDiv)
                    }
                } else {
                    if (binding!!.stickyDiv.visibility == View.VISIBLE) {
                        setGone(binding!!.stickyDiv)
                    }
                }
                // The margin grows from 8dp to 20dp as the bar collapses. At per 25 it adds 12dp ×
                // 25 / 100 = 3dp, giving 11dp, with toInt truncating the pixels.
                val offsetAdding = ((marginDiff * per) / 100).toInt()
                val baseMargin = baseMarginValue + offsetAdding
                (binding!!.rootLayout.layoutParams as? ConstraintLayout.a_2)?.apply {
                    bottomMargin = baseMargin
                    topMargin = baseMargin
                    binding!!.rootLayout.layoutParams = this
                }
                (binding!!.tabView.contentView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // The loading content sits below the header at twice the margin plus 56dp, for
                    // example 2 × 11 + 56 = 78dp at 25% collapse.
                    topMargin = ((baseMargin * 2) + (finalHeaderTopMarginValue) )
                    binding!!.tabView.contentView.layoutParams = this
                }
            }
        })

        // The shimmer shows before the market branch. The first non-empty section or onLoaded
        // hides it.
        showLoading()

        // With no market yet, a stored deep link may carry a target market, an outlet or a menu.
        // fetchOutletMenu then runs through MarketDetailsHandler, and loading goes on in
        // onMarketProcessed.
        if (sessionManager.getMarketSlug().isEmpty()) {
            (getActivity() as? BaseActivity)?.let { activity ->
                val onMarketProcessed: (withPKT: Boolean) -> Unit = {
                    if(getContext()!=null) {
                        // The getContext check skips the work if the fragment was detached before
                        // the callback ran. Only a true argument runs the after_market_pick check.
                        checkLocationPermissionAndLoad()
                        if (it) {
                            handleDeepLinkTrigger()
                        }
                    }
                }
                // onMarketProcessed(false) runs at once when no trigger_point is stored or the
                // activity's session already has a market.
                if (!activity.deepLinkManager.getData()
                        .has("trigger_point") || activity.sessionManager
                        .getMarketSlug().isNotEmpty()
                ) {
                    onMarketProcessed(false)
                } else {
                    JsonUtils.readObject(
                        "arguments",
                        activity.deepLinkManager.getData()
                    ).apply {
                        val marketSlug = JsonUtils.readString("target_market", "", this)
                        val outletSlug = JsonUtils.readString("outlet_slug", "", this)
                        val menuID = JsonUtils.readString("menu_id", "", this)
                        if (marketSlug.isNotEmpty() || outletSlug.isNotEmpty() || menuID.isNotEmpty()) {
                            activity.viewModel.fetchOutletMenu(
                                marketSlug,
                                outletSlug,
                                menuID,

                                MarketDetailsHandler(activity,onMarketProcessed,this)
                            )
                        } else {
                            onMarketProcessed(false)
                        }
                    }
                }
            }
        } else {
            checkLocationPermissionAndLoad()
        }
    }

    /**
     * Checks location permission and loads home data accordingly.
     */
    fun checkLocationPermissionAndLoad() {
        // With no market, the path depends on what g0.a_2.a returns for fine location: 0 goes
        // straight to the settings check, and anything else requests both location permissions.
        if (sessionManager.getMarketSlug().length == 0) {
            if (g0.a_2.a(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                checkLocationSettings(false)
            } else {
                // The callback ignores the grant flag and branches on whether a market slug exists
                // by the time it runs.
                requestRuntimePermissions(
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                ) { _: Boolean ->
                    if (sessionManager.getMarketSlug().length > 0) {
                        viewModel.marketSlug = sessionManager.getMarketSlug()
                        homRVAdapter.items.clear()
                        homRVAdapter.d()
                        viewModel.resetLists()
                        showLoading()
                        loadHomeData()
                    } else {
                        checkLocationSettings(false)
                    }
                }
            }
        } else {
            val homeViewModel = viewModel
            val cuisines = homeViewModel.cuisines.d()
            val vouchers = homeViewModel.vouchers.d()
            val nearbyOutlets = homeViewModel.nearbyOutlets.d()
            val topOfWeek = homeViewModel.topOfWeek.d()
            val newestOutlets = homeViewModel.newestOutlets.d()
            val lastLoadedAt = homeViewModel.lastUpdated
            // Reload when a section is missing or the data is older than five minutes
            if (cuisines == null || vouchers == null || nearbyOutlets == null || topOfWeek == null
                || newestOutlets == null || lastLoadedAt == null || cuisines.isEmpty() || vouchers.isEmpty()
                || nearbyOutlets.isEmpty() || topOfWeek.isEmpty() || newestOutlets.isEmpty()
                || (Date().time - lastLoadedAt.time) / 60000 > 5L
            ) {
                // Age is counted in whole minutes and must exceed 5. For example, 5m59s gives 5
                // and keeps the data, while 6m0s gives 6 and reloads.
                loadHomeData()
            }
            // Runs on both outcomes; with a null callback it acts only while firstLoad is set.
            fetchLocation(null)
        }
        val activity = getActivity() as? BaseActivity
        if (activity != null) {
            val listener = BottomSheetListener(this)
            // The receiver is registered once per activity and stored as networkReceiver, so later
            // calls see it and skip registration.
            if (activity.networkReceiver == null) {
                val receiver = DialogStateReceiver(listener)
                activity.networkReceiver = receiver
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.registerReceiver(
                        receiver,
                        IntentFilter("com.pelridor.morecravings.wl_bottom_sheet"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    activity.registerReceiver(receiver, IntentFilter("com.pelridor.morecravings.wl_bottom_sheet"))
                }
            }
        }
    }

    /**
     * Uses binding!!, so it must only run while the view exists. It is called from S,
     * onViewCreated and both reload methods.
     */
    fun updateSearchHint() {
        if (sessionManager.getMarketSlug().length > 0) {
            binding!!.searchView.hint = getString(R.string.search_in_bracket, sessionManager.getMarketName())
        } else {
            binding!!.searchView.hint = getString(R.string.search)
        }
    }

    /**
     * Checks location settings and initiates data loading flow.
     */
    fun checkLocationSettings(checkMarket: Boolean) {
        // When checkMarket is false, enabled location opens the market picker and anything else
        // shows the location dialog with skip and update actions. When it is true, the branch
        // depends on whether the session market is the selected one.
        val activity = getActivity() as? BaseActivity ?: return
        if (!checkMarket) {
            val onLocationResult: (Boolean) -> Unit = { enabled ->
                if (enabled) {
                    openMarketPicker()
                } else {
                    activity.showLocationDialog(checkMarket, LocationSkipAction(this), LocationUpdateAction(this))
                }
            }
            if (activity.hasLocationPermission()) {
                activity.checkLocationSettings(LocationPermissionCallback(onLocationResult), false)
            } else {
                // Without permission, the result is treated as location disabled; the same holds
                // in the branch below.
                onLocationResult(false)
            }
        } else {
            val marketSlug = sessionManager.getMarketSlug()
            val selectedMarketSlug = sessionManager.getSelectedMarketSlug()
            // A var captured by the lambda below, so setting it to null there changes what
            // showLocationDialog receives. With location enabled, the dialog gets no cancel
            // action.
            var onCancel: (() -> Unit)? = { openMarketPicker() }
            if (marketSlug == selectedMarketSlug) {
                val onLocationResult: (Boolean) -> Unit = { enabled ->
                    if (enabled) {
                        onCancel = null
                    }
                    activity.showLocationDialog(true, onCancel, MarketReloadAction(this))
                }
                if (activity.hasLocationPermission()) {
                    activity.checkLocationSettings(LocationPermissionCallback(onLocationResult), false)
                } else {
                    onLocationResult(false)
                }
            } else {
                activity.showLocationDialog(true, onCancel) { reloadForMarket() }
            }
        }
    }

    /**
     * Redraws the home list.
     */
    override fun onValueReceived(email: String) {
        // Exceptions from d() are caught and printed instead of being thrown to the caller.
        try {
            homRVAdapter.d()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Adds the home filter extras to the intent and launches it.
 */
class FilterIntentSetup(
    val activity: HomeScreenActivity,
    val fragment: HomeFragment
) : (Intent) -> Unit {

    /**
     * Reads the activity's pending fields, which refreshHome and reloadForMarket clear.
     */
    override fun invoke(intent: Intent) {
        intent.putExtra("from_home_filter_icon", true)
        val keyword = activity.pendingOutletId
        // A missing keyword is sent as an empty string.
        intent.putExtra("keyword", keyword ?: "")
        val selectedId = activity.pendingUrl
        // A selection is added only when pendingUrl is non-empty, not "all", and pendingName is
        // set. pendingName campaign uses selected_campaign and any other name uses
        // selected_voucher; for example, name voucher with url x gives selected_voucher=x.
        if (selectedId != null && activity.pendingName != null && selectedId.length > 0 && activity.pendingUrl != "all") {
            intent.putExtra(
                if (activity.pendingName == "campaign") "selected_campaign" else "selected_voucher",
                activity.pendingUrl
            )
        }
        // The result goes to FilterResultCallback, which is built with the fragment.
        fragment.launchForResult(intent, null, FilterResultCallback(fragment) as (Int, android.content.Intent?) -> Unit)
    }
}
