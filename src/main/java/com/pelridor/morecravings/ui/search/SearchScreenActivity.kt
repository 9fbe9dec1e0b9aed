/*
 * Drives a search screen that pairs a map of outlets with a bottom sheet of paged results. The
 * keyword, the filter JSON and the adapter's selected tag are merged into request bodies along two
 * paths. refreshSearch and fetchListings page outlets into rvAdapter, while loadListings and
 * ListingsLoader fetch the properties that mapManager draws. keyword, pageIndex and needsReload
 * are shared state: applyKeyword resets paging and sets needsReload when the keyword changes, and
 * loadListings returns at once unless needsReload is set. A marker tap runs selectVenue, which
 * fetches only that outlet for the horizontal list, and clearSearch resets keyword, filters, tag
 * and map together.
 */
package com.pelridor.morecravings.ui.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.utils.map.CustomMapFragment
import animation.ShakeSuggestionController
import callbacks.SnapCallback
import ad.click.ViewClickDispatcher
import ad.click.ViewClickHandler
import app.ui.binding.SearchBinding
import extensions.applyTypeface
import extensions.dpToPx
import extensions.gone
import extensions.hideKeyboard
import extensions.show
import geo.MapUtils
import app.search.handlers.BooleanCallbackAdapter
import app.search.handlers.ClickDispatcher
import app.search.handlers.LocationPermissionRequester
import app.search.handlers.MapRefreshHandler
import app.search.handlers.MoveMapToLocation
import app.search.handlers.NoOpAction
import app.search.handlers.NoOpRequestCallback
import app.search.handlers.ResultsResetHandler
import app.search.handlers.SearchHistoryStore
import app.search.handlers.SearchLayoutListener
import app.search.handlers.SearchMapController
import app.search.handlers.SearchRequest
import app.search.handlers.SearchResponseHandler
import app.search.handlers.SearchResultsAdapter
import app.search.handlers.SearchResultsAdapter2
import app.search.handlers.SearchScreenRunnable
import app.search.handlers.SearchSheetCallback
import app.search.handlers.SortOrderApplier
import app.search.handlers.ZeroResultTrackingLambda
import json.jsonArray
import json.jsonCopy
import json.jsonDouble
import json.jsonObject
import json.jsonObjectAt
import json.jsonString
import json.optJsonArray
import json.toJsonObject
import app.menu.ClickHandler
import app.network.ApiClient
import outlet.Outlet
import app.outlet.OutletRepository
import app.session.AnalyticsTracker
import app.session.CustomTypefaceSpan
import app.session.IntentPreferences
import session.KeyboardAnimationCallback
import app.session.ScrollPositionListener
import app.session.SessionManager
import app.venues.handlers.BottomSheetTouchListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchScreenActivity : BaseActivity() {
    /**
     * Zero-based page counter. It is reset by applyKeyword and clearSearch and advanced once per
     * non-null result page in refreshSearch.
     */
    @JvmField var pageIndex = 0

    /**
     * A page shorter than this is treated as the last one, and the list footer is hidden.
     */
    @JvmField val pageSize = 10

    @JvmField var sheetExpanded = true

    @JvmField var keyword: String = ""

    lateinit var preferences: IntentPreferences

    lateinit var rvAdapter: SearchResultsAdapter2

    lateinit var mapVenuesRVAdapter: SearchResultsAdapter

    lateinit var mapManager: SearchMapController

    lateinit var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>

    lateinit var binding: SearchBinding

    lateinit var searchHistHandler: SearchHistoryStore

    var rotationAnimator: ObjectAnimator? = null

    /**
     * Gate for loadListings. It is set wherever the keyword, filters or tag change, and cleared
     * only after the map has been drawn.
     */
    @JvmField var needsReload = false

    @JvmField var pendingCallback: (() -> Unit)? = null

    var searchHandle: ShakeSuggestionController? = null

    @JvmField val requestQueue = OutletRepository()

    @JvmField var filters: JSONObject = JSONObject()

    @JvmField var mixpanelFilters: JSONObject = JSONObject()

    var keywordSetByUser: Boolean = false


    /**
     * Counts the active filter values for the badge. Example: {"cuisine":["a","b"],"sort":"price"}
     * gives count 2 and a changed sort, so the badge shows "2". {"sort":"price"} alone shows the
     * badge with empty text, and {"sort":"nearest_to_me"} hides it.
     */
    fun updateFilterIndicator() {
        if (filters.length() > 0) {
            val keys = filters.keys()
            var count = 0
            var hasSort = false
            while (keys.hasNext()) {
                val key = keys.next()
                if (key == "sort") {
                    // A sort key counts only when its value is not "nearest_to_me", and it never
                    // adds to the number.
                    hasSort = jsonString(key, "", filters) != "nearest_to_me"
                } else {
                    // Adds the length of the array that optJsonArray yields, or 1 when it yields
                    // null. An empty array therefore adds 0.
                    count += optJsonArray(key, filters)?.length() ?: 1
                }
            }
            if (count > 0 || hasSort) {
                binding.filterIndicator.show()
                binding.filterIndicator.text = if (count > 0) count.toString() else ""
                return
            }
        }
        binding.filterIndicator.gone()
    }

    /**
     * Replaces the filters wholesale and drops the analytics copy, so callers must set
     * mixpanelFilters after this call, not before.
     */
    fun setFilters(y0: JSONObject) {
        filters = y0
        mixpanelFilters = JSONObject()
        needsReload = true
    }

    fun hideShimmer() {
        (binding.shimmerLayout.shimmer as ShimmerFrameLayout).c()
        binding.shimmerLayout.root.gone()
    }

    override fun onBackNavigation() {
        // A false result from handleBackOverlays ends the back press here.
        if (!handleBackOverlays()) return
        // While a venue is selected on the map, back passes STATE_COLLAPSED to the sheet behaviour
        // and returns without calling super.
        if (mapManager.sheetShown) {
            bottomSheetBehaviour.J(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }
        super.onBackNavigation()
    }

    override fun showFilterPopup() {
        // canShowPopup stays false until the new controller reports a visibility change, so a
        // second popup cannot open while this one is up.
        canShowPopup = false
        // Any previous controller is dismissed and dropped before a new one is created, so only
        // one is held at a time.
        searchHandle?.dismiss()
        searchHandle = null
        val dialog = ShakeSuggestionController(this)
        dialog.onVisibilityChanged = { _ ->
            canShowPopup = true
        }
        // Only results whose "type" is "filter" are acted on; other types are ignored.
        dialog.showSuggestion { result ->
            when (jsonString("type", "", result)) {
                "filter" -> {
                    // The filter result replaces the whole search: tag, module and keyword are
                    // cleared along with the list before the new filters apply.
                    rvAdapter.clear()
                    rvAdapter.selectedTag = ""
                    rvAdapter.selectedModule = ""
                    setFilters(jsonObject("data", result))
                    updateFilterIndicator()
                    // The text is cleared without its listener, so the search handler does not
                    // fire a second search.
                    binding.searchET.setTextWithoutListener("")
                    if (keyword != "") {
                        needsReload = true
                        keyword = ""
                    }
                    // applyKeyword with the now empty keyword resets paging and starts the result
                    // fetch through refreshSearch.
                    applyKeyword(this, keyword)
                }
            }
        }
        searchHandle = dialog
    }

    /**
     * Loads the map properties for the current keyword, filters and tag, and redraws the outlets.
     * It does nothing unless needsReload is set.
     */
    fun loadListings(refresh: Boolean) {
        if (!needsReload) return
        // With no filters, keyword or tag, the saved properties are drawn with both flags false,
        // and no request is made.
        if ((filters.length() == 0 && keyword.isEmpty()) && rvAdapter.selectedTag.isEmpty()) {
            needsReload = false
            mapManager.drawOutlets(jsonArray("properties", mapManager.loadSavedProperties()), false, false)
            return
        }
        // The loading dialog is tied to refresh, because onComplete is always non-null here and
        // ListingsLoader then shows none of its own.
        if (refresh) showLoading()
        // A copy is built so that adding the keyword and tag does not change the stored filters.
        val requestBody = jsonCopy(filters)
        requestBody.put("keyword", keyword)
        // An empty tag or "all" sends no tag. Otherwise the tag goes in a one-element array under
        // "campaign" or "voucher".
        if (rvAdapter.selectedTag.isNotEmpty() && rvAdapter.selectedTag != "all") {
            val tagArray = JSONArray()
            tagArray.put(rvAdapter.selectedTag)
            if (rvAdapter.selectedModule == "campaign") {
                requestBody.put("campaign", tagArray)
            } else {
                requestBody.put("voucher", tagArray)
            }
        }
        // The filters are non-null, so this always goes to the network and skips the cache. On
        // failure only onComplete runs, so needsReload stays set and a later call retries.
        ListingsLoader.load(this, requestBody, {
            if (refresh) dismissLoading()
        }, { data ->
            needsReload = false
            mapManager.drawOutlets(jsonArray("properties", data), true, true)
        })
    }

    /**
     * Fetches the next page of outlet results for the current keyword. v marks a search-this-area
     * refresh, which spins refreshIV and sends the map's selected codes. Otherwise the progress
     * icon in the search field is reset when the response arrives.
     */
    fun refreshSearch(v: Boolean) {
        if (v) {
            binding.searchAreaLabel.show()
            binding.searchAreaCV.isClickable = false
            // The animator is created once and reused; it is started here and only paused in the
            // result callback.
            if (rotationAnimator == null) {
                rotationAnimator = ObjectAnimator.ofFloat(binding.refreshIV, View.ROTATION, 360f).apply {
                    duration = 800
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            }
            rotationAnimator?.start()
        }
        // endReached stays true while the request runs and is set back to false when a response is
        // handled.
        rvAdapter.endReached = true
        // A response is dropped untouched when it carries an error and its request id equals the
        // socket_exception_key string. Every other response is handled.
        fetchListings(this, keyword, legacyRefresh = true, loadMarkers = v) { outlets, totalCount, errorMessage, requestId ->
            if (errorMessage == null || requestId != getString(R.string.socket_exception_key)) {
                if (v) {
                    binding.searchAreaCV.isClickable = true
                    rotationAnimator?.pause()
                } else {
                    binding.progressIV.stopAnimation()
                    binding.progressIV.gone()
                    binding.searchIV.show()
                }
                rvAdapter.endReached = false
                if (errorMessage != null) {
                    showToast(errorMessage)
                } else {
                    // A null list with no error changes nothing but the final
                    // notifyDataSetChanged.
                    if (outlets != null) {
                        hideSearchArea()
                        searchHistHandler.saveKeyword(keyword)
                        // The first page replaces the list. Later pages are added through
                        // setOutlets.
                        if (pageIndex == 0) {
                            rvAdapter.clear()
                            if (outlets.isEmpty()) {
                                // An empty first page calls ZeroResultTrackingLambda. It goes
                                // through the location-settings check when permission is held, and
                                // is called with false otherwise.
                                val callback = ZeroResultTrackingLambda(this)
                                if (hasLocationPermission()) {
                                    checkLocationSettings(BooleanCallbackAdapter(callback as me.l_2<Boolean, ae.m_2>), false)
                                } else {
                                    callback.invoke(false)
                                }
                            }
                        }
                        rvAdapter.highlightedText = buildResultTitle(this, totalCount, keyword)
                        if (rvAdapter.items.isNotEmpty()) {
                            rvAdapter.refreshFrom(0)
                        }
                        rvAdapter.setOutlets(outlets)
                        // Example: with pageSize 10, a page of 7 outlets hides the footer, while a
                        // page of 10 leaves it shown for another page.
                        if (outlets.size < pageSize) {
                            rvAdapter.footerHidden = true
                        }
                        // Only the first page of an area refresh passes STATE_COLLAPSED to the
                        // sheet, and only when the sheet's e0 equals STATE_HIDDEN.
                        if (pageIndex == 0 && v) {
                            if (bottomSheetBehaviour.e0 == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetBehaviour.J(BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                        // The counter advances only when a non-null list arrives, so errors leave
                        // the next request on the same page.
                        pageIndex++
                    }
                    rvAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Slides the search-area card up by 86dp while fading it out over 400ms, then sets it to GONE.
     * A card that is already gone is left alone, so the animation does not replay.
     */
    fun hideSearchArea() {
        if (binding.searchAreaCV.visibility == View.GONE) return
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(binding.searchAreaCV, View.TRANSLATION_Y, 0.0f, -dpToPx(86).toFloat()),
            ObjectAnimator.ofFloat(binding.searchAreaCV, View.ALPHA, 1.0f, 0.0f)
        )
        set.duration = 400
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.searchAreaCV.gone()
            }
        })
        set.start()
    }

    /**
     * Fits the camera around every saved venue with a 24dp padding and marks no venue as shown.
     */
    fun fitMapToVenues() {
        mapManager.sheetShown = false
        val venues = jsonArray("properties", mapManager.loadSavedProperties())
        val builder = LatLngBounds.Builder()
        var included = false
        var i = 0
        while (i < venues.length()) {
            val venue = jsonObjectAt(venues, i)
            val lat = jsonDouble(venue, "latitude")
            val lng = jsonDouble(venue, "longitude")
            // A venue is skipped only when both latitude and longitude are 0.0.
            if (lat != 0.0 || lng != 0.0) {
                builder.include(LatLng(lat, lng))
                included = true
            }
            i++
        }
        // LatLngBounds.Builder.build throws when no point was included, so the camera is left
        // unchanged when every venue was skipped.
        if (included) {
            val cameraUpdate = MapUtils.boundsCamera(builder.build(), dpToPx(24))
            mapManager.map?.c(cameraUpdate)
        }
    }

    /**
     * Handles a marker or cluster tap by loading that single outlet into the horizontal list below
     * the map.
     */
    fun selectVenue(markerId: String, position: LatLng?, isClusterTap: Boolean) {
        // A marker's recorded outlet index picks the outlet. An unknown marker (-1) or an index
        // past the list is ignored.
        val index = mapManager.markerOutletIndexes.getOrElse(mapManager.markerIds.indexOf(markerId)) { -1 }
        // Reads the outlet list held by mapManager; a null list acts as empty, so the index check
        // below returns.
        val properties = mapManager.outlets ?: JSONArray()
        if (index >= properties.length() || index < 0) return

        val obj = jsonObjectAt(properties, index)

        // marshaCode becomes the preserveSelection argument, so the request asks only for this
        // outlet.
        val outletSlug = jsonString("marshaCode", "", obj)
        val outletName = jsonString("name", "", obj)

        // A marker tap while the sheet's e0 differs from STATE_HIDDEN clears sheetExpanded.
        // Cluster taps leave it unchanged.
        if (!isClusterTap) {
            if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_HIDDEN) {
                sheetExpanded = false
            }
        }
        binding.expansionHolder.show()
        mapManager.firstLoad = false
        // On the first marker tap the sheet receives STATE_HIDDEN and the camera move waits in
        // pendingCallback. Cluster taps and later taps zoom straight to level 18 when a position
        // is given.
        if (!mapManager.sheetShown && !isClusterTap) {
            bottomSheetBehaviour.J(BottomSheetBehavior.STATE_HIDDEN)
            pendingCallback = MoveMapToLocation(this, position)
        } else {
            if (position != null) {
                val cameraUpdate = MapUtils.zoomCamera(position, 18.0f)
                mapManager.map?.c(cameraUpdate)
            }
        }
        mapManager.sheetShown = true
        binding.venueDetailProgressView.startAnimation()
        binding.searchResultTV.text = ""
        if (!isClusterTap) {
            AnalyticsTracker.instance?.trackEvent("Map_outletsicons_click")
        }
        // The response is applied only if the sheet's e0 still equals STATE_HIDDEN when it
        // arrives; otherwise it is dropped and the progress view is not stopped here.
        fetchListings(this, keyword, outletSlug, legacyRefresh = false, loadMarkers = false) { outlets, _, errorMessage, _ ->
            if (bottomSheetBehaviour.e0 == BottomSheetBehavior.STATE_HIDDEN) {
                binding.venueDetailProgressView.stopAnimation()
                // On error the sheet receives STATE_COLLAPSED and the message is shown.
                if (errorMessage != null) {
                    bottomSheetBehaviour.J(BottomSheetBehavior.STATE_COLLAPSED)
                    showToast(errorMessage)
                } else if (outlets != null) {
                    mapVenuesRVAdapter.let { adapter ->
                        adapter.items.clear()
                        adapter.items.addAll(outlets)
                        adapter.notifyDataSetChanged()
                    }
                    binding.searchResultTV.text = buildResultTitle(this, outlets.size, outletName)
                    binding.outletHRRV.show()
                }
            }
        }
    }

    /**
     * Passes the "offers" array from the saved properties to the results adapter.
     */
    fun updateOffers() {
        val campaigns = jsonArray("offers", mapManager.loadSavedProperties())
        rvAdapter.setCampaigns(campaigns)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any view below is touched.
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.f()
        sheetExpanded = true
        binding.infoTV.gone()
        binding.venueDetailProgressView.stopAnimation()
        hideShimmer()
        setupStatusBar()
        applyStatusBarColor(Color.parseColor("#DDE2E3"))
        // The behaviour is taken from the bottomSheet view before any callback that reads it is
        // installed.
        bottomSheetBehaviour = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheet))
        binding.expansionHolder.gone()
        // mapManager must exist before updateOffers and the map listener use it. Its marker
        // callback routes a marker tap into selectVenue as a non-cluster tap.
        mapManager = SearchMapController(this)
        mapManager.onMarkerSelected = me.p_2 { markerId, position ->
            selectVenue(markerId, position, false)
        }
        mapManager.onClearSelection = me.a_2 {
            requestLocationPermission(LocationPermissionRequester(this))
        }
        binding.searchAreaCV.gone()
        binding.searchET.hint = getString(R.string.search_in_bracket, sessionManager.marketName)
        searchHistHandler = SearchHistoryStore(this)
        preferences = IntentPreferences(this)
        mapVenuesRVAdapter = SearchResultsAdapter(this)
        // The adapter's lambda asks refreshSearch for the next page without the area-refresh
        // animation.
        rvAdapter = SearchResultsAdapter2(this) {
            refreshSearch(false)
        }
        // Campaign and voucher items open offer details with different bundle keys. Items with any
        // other tag do nothing.
        rvAdapter.onCampaignSelected = me.l_2 { item ->
            val module = (item.tag as? String).orEmpty()
            val itemId = item.itemId
            val title = item.itemTitle
            when (module) {
                "campaign" -> {
                    AnalyticsTracker.instance?.trackOfferClick("Outlet Card", title)
                    val launchData = bundleOf("campaign_slug" to itemId)
                    HomeScreenActivity.Launcher.startWithTarget(this, R.id.offerDetailsFragment, launchData)
                }
                "voucher" -> {
                    AnalyticsTracker.instance?.trackVoucherClick(title, "Outlet Card")
                    val launchData = bundleOf("managed_voucher_id" to itemId)
                    HomeScreenActivity.Launcher.startWithTarget(this, R.id.offerDetailsFragment, launchData)
                }
            }
        }
        // With isSelect false this is a history-entry tap that copies the term into the search
        // field. Otherwise it reruns the search for the current keyword.
        rvAdapter.onSearchChanged = me.p_2 { term, isSelect ->
            if (!isSelect) {
                AnalyticsTracker.instance?.track("Search_history_click", JSONObject().put("Search Term", term))
                if (binding.searchET.text.toString() != term) {
                    // This flag makes the search handler skip the Search_term event on its next
                    // call; the handler resets it.
                    keywordSetByUser = true
                    binding.searchET.setText(term)
                }
            } else {
                needsReload = true
                applyKeyword(this, keyword)
                // While the sheet's e0 equals STATE_EXPANDED, only the result list is refreshed
                // and the map reload stays pending through needsReload.
                if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_EXPANDED) {
                    loadListings(false)
                }
            }
        }
        binding.outletHRRV.adapter = mapVenuesRVAdapter
        val layoutManager = LinearLayoutManager(this)
        // Z0 is given RecyclerView.HORIZONTAL for the outlet strip.
        layoutManager.Z0(RecyclerView.HORIZONTAL)
        binding.outletHRRV.layoutManager = layoutManager
        val snapHelper = androidx.recyclerview.widget.u_2()
        snapHelper.a(binding.outletHRRV)
        binding.outletHRRV.h(ScrollPositionListener(snapHelper, SnapCallback(17)))
        // The map fragment is looked up by id and cast directly, so the layout must hold a
        // CustomMapFragment in that container.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragmentContainerView) as CustomMapFragment
        mapFragment.j0(mapManager.mapListener)
        updateOffers()
        binding.backIV.setOnClickListener(ViewClickDispatcher(2, this))
        val rootView = binding.root

        // Moves the bottom sheet to half-expanded when the keyboard appears.
        val keyboardHider: (Boolean) -> Unit = { visible ->
            if (visible) {
                if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehaviour.J(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
            }
        }

        try {
            // The insets animation callback is installed only from API 30. Below that, the search
            // handler does the half-expand itself.
            if (Build.VERSION.SDK_INT >= 30) {
                rootView.setWindowInsetsAnimationCallback(KeyboardAnimationCallback(rootView, keyboardHider))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Runs only when the entered term differs from the current keyword. It applies the term,
        // logs it when the user typed it, and reloads the map unless the sheet's e0 equals
        // STATE_EXPANDED.
        binding.searchET.setOnSearchHandler { term ->
            if (keyword != term) {
                applyKeyword(this, term)
                // Empty terms and terms set from a history tap are not logged.
                if (!keywordSetByUser && term.isNotEmpty()) {
                    AnalyticsTracker.instance?.track("Search_term", JSONObject().put("Search Term", term))
                }
                keywordSetByUser = false
                if (Build.VERSION.SDK_INT < 30) {
                    if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        bottomSheetBehaviour.J(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    }
                }
                if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_EXPANDED) {
                    needsReload = true
                    loadListings(false)
                }
            }
        }
        binding.filterIV.setOnClickListener(ClickDispatcher(1, this))
        binding.searchRV.adapter = rvAdapter
        binding.searchRV.layoutManager = LinearLayoutManager(this)
        updateFilterIndicator()
        bottomSheetBehaviour.J(BottomSheetBehavior.STATE_HALF_EXPANDED)
        mapManager.zoomLevel = 6
        binding.statusOverlay.alpha = 0.0f
        bottomSheetBehaviour.w(SearchSheetCallback(this))
        binding.bottomSheetHtView.viewTreeObserver.addOnGlobalLayoutListener(SearchLayoutListener(this))
        binding.expansionHolder.setOnTouchListener(BottomSheetTouchListener(1, this))
        binding.progressIV.gone()
        binding.searchIV.show()
        binding.searchIVHolder.setOnClickListener(ViewClickHandler(1, this))
        // Starting a drag on the result list hides the keyboard.
        binding.searchRV.h(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        binding.searchET.hideKeyboard()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // A launch with filter_json starts from those filters and loads the map at once. Any other
        // launch fetches the first result page only.
        if (intent.hasExtra("filter_json")) {
            // Missing filter_json text falls back to "{}". Invalid JSON makes the JSONObject
            // constructor throw.
            setFilters(JSONObject(intent.getStringExtra("filter_json") ?: "{}"))

            val mixpanelJson = intent.getStringExtra("filter_json_mixpanel")
            // This is read after setFilters because setFilters resets mixpanelFilters.
            mixpanelFilters = mixpanelJson?.toJsonObject() ?: JSONObject()

            updateFilterIndicator()
            applyKeyword(this, keyword)
            needsReload = true
            loadListings(false)
        } else {
            refreshSearch(false)
        }

        // The accelerometer is registered against shakeListener at the normal sensor delay.
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        manager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        binding.searchAreaCV.setOnClickListener(ClickHandler(7, this))

        eventLogger?.trackScreen("search_page", "search", "")

        // True when no saved properties exist. It is passed to MapRefreshHandler, which receives
        // the listings response through SearchResponseHandler.
        val shouldLoadFilters = jsonArray("properties", mapManager.loadSavedProperties()).length() == 0

        val filtersHandler = MapRefreshHandler(this, shouldLoadFilters)

        val marketSlug = sessionManager.marketSlug
        val propertiesRequest = ApiClient(this)
        propertiesRequest.setEndpoint("property/v1.0/listings")
        // The listings for the session's market are fetched on every create, whatever was cached.
        propertiesRequest.postJson(JSONObject().put("market", marketSlug), NoOpRequestCallback.INSTANCE, SearchResponseHandler(this, marketSlug, filtersHandler))
    }

    override fun onResume() {
        super.onResume()
        rvAdapter.notifyDataSetChanged()
        // SearchScreenRunnable is posted on the main looper after 100ms.
        Handler(Looper.getMainLooper()).postDelayed(SearchScreenRunnable(this, 0), 100L)
    }

    companion object {
        const val PAGE_SIZE_DEFAULT = 0

        /**
         * Stops the pending request, shows the footer, restarts paging at 0 and refetches results.
         * A changed keyword also sets needsReload, but refreshSearch runs even when the keyword is
         * unchanged.
         */
        @JvmStatic fun applyKeyword(activity: SearchScreenActivity, newKeyword: String) {
            activity.requestQueue.cancelRequest()
            activity.rvAdapter.footerHidden = false
            activity.pageIndex = 0
            if (activity.keyword != newKeyword) {
                activity.needsReload = true
                activity.keyword = newKeyword
            }
            activity.refreshSearch(false)
        }

        /**
         * Builds the result heading with the count and the quoted query set in the black font.
         * Example: count 3 and query "pizza" use search_results_title with "'pizza'". Both "3" and
         * "'pizza'" get the font.
         */
        fun buildResultTitle(activity: SearchScreenActivity, count: Int, query: String): SpannableString {
            // The !! makes a missing font resource fail here.
            val font = ResourcesCompat.getFont(activity, R.font.black)!!
            val displayQuery = if (query.isNotEmpty()) "'$query'" else ""
            // Zero results use the empty-title string only when there is a query, and only then
            // apply the font to it.
            return if (count == 0) {
                val text = if (displayQuery.isNotEmpty()) activity.getString(R.string.search_result_empty_title, displayQuery) else activity.getString(R.string.no_search_result_found)
                if (displayQuery.isNotEmpty()) text.applyTypeface(font, displayQuery) else SpannableString(text)
            } else {
                // The count chooses between singular and plural strings, and an empty query
                // chooses the variants without the "for" part.
                val text = if (count == 1) {
                    if (displayQuery.isEmpty()) activity.getString(R.string.search_result_title_without_for, count) else activity.getString(R.string.search_result_title, count, displayQuery)
                } else {
                    if (displayQuery.isEmpty()) activity.getString(R.string.search_results_title_without_for, count) else activity.getString(R.string.search_results_title, count, displayQuery)
                }
                val spannable = text.applyTypeface(font, count.toString())
                val typefaceSpan = CustomTypefaceSpan(font)
                // With an empty query indexOf returns 0, so the span covers no characters.
                val start = text.indexOf(displayQuery)
                val end = text.indexOf(displayQuery) + displayQuery.length
                spannable.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable
            }
        }

        /**
         * Resets the keyword, filters, tag, selected codes and map markers, keeping only a marker
         * at the selected position.
         */
        @JvmStatic fun clearSearch(activity: SearchScreenActivity) {
            val manager = activity.mapManager
            manager.selectedCodes.clear()
            if (activity.keyword != "") {
                activity.needsReload = true
                activity.keyword = ""
            }
            activity.setFilters(JSONObject())
            activity.pageIndex = 0
            activity.binding.searchET.setTextWithoutListener("")
            activity.rvAdapter.selectedTag = ""
            activity.rvAdapter.selectedModule = ""
            activity.rvAdapter.clear()
            // The position is taken before map.clear(), so a new marker can be placed there
            // afterwards.
            val selectedMarkerPosition = manager.selectedMarker?.position
            manager.map?.clear()
            if (selectedMarkerPosition != null) {
                manager.selectedMarker = null
                manager.placeMarker(selectedMarkerPosition)
            }
            activity.binding.searchET.hint = activity.getString(R.string.search_in_bracket, activity.sessionManager.marketName)
            activity.updateFilterIndicator()
            // applyKeyword restarts paging and fetches the results. The load below redraws the map
            // from the unfiltered listings.
            applyKeyword(activity, "")
            // Null filters let ListingsLoader serve the cached market listings. The non-null
            // NoOpAction suppresses its loading dialog and error toast.
            ListingsLoader.load(activity, null, NoOpAction.instance, ResultsResetHandler(activity))
        }

        /**
         * Builds the outlet search body from filters, the keyword, the marker selection, the tag
         * and the coordinates. The request then goes through the location-settings check when
         * permission is held. onResults receives the outlets, a count, an error message and a
         * request id.
         */
        fun fetchListings(activity: SearchScreenActivity, searchQuery: String, preserveSelection: String = "", legacyRefresh: Boolean = false, loadMarkers: Boolean = false, onResults: (List<Outlet>?, Int, String?, String?) -> Unit) {
            val requestBody = jsonCopy(activity.filters)
            requestBody.put("keyword", searchQuery)
            // A single marker code takes priority over loadMarkers. loadMarkers sends the map's
            // selected codes only when there are any.
            if (preserveSelection.isNotEmpty()) {
                val markerArray = JSONArray()
                markerArray.put(preserveSelection)
                requestBody.put("marshaCode", markerArray)
            } else if (loadMarkers) {
                if (activity.mapManager.selectedCodes.isNotEmpty()) {
                    val markerArray = JSONArray()
                    for (code in activity.mapManager.selectedCodes) {
                        markerArray.put(code)
                    }
                    requestBody.put("marshaCode", markerArray)
                }
            }
            val adapter = activity.rvAdapter
            if (adapter.selectedTag.isNotEmpty() && adapter.selectedTag != "all") {
                val tagArray = JSONArray()
                tagArray.put(activity.rvAdapter.selectedTag)
                if (activity.rvAdapter.selectedModule == "campaign") {
                    requestBody.put("campaign", tagArray)
                } else {
                    requestBody.put("voucher", tagArray)
                }
            }
            val latitude = activity.sessionManager.latitude
            val longitude = activity.sessionManager.longitude
            // Coordinates are sent only when both session values are non-empty.
            if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                requestBody.put("coordinates", JSONObject().put("latitude", latitude).put("longitude", longitude))
            }
            // The shimmer is shown only for the first page; later pages append without it.
            if (activity.pageIndex == 0) {
                (activity.binding.shimmerLayout.shimmer as ShimmerFrameLayout).b()
                activity.binding.shimmerLayout.root.show()
            }
            val performRequest = SearchRequest(activity, legacyRefresh, onResults)
            val applySortOrder = SortOrderApplier(requestBody, activity, performRequest)
            // SortOrderApplier is called with the outcome of the location-settings check, or with
            // false when permission is not held.
            if (activity.hasLocationPermission()) {
                activity.checkLocationSettings(BooleanCallbackAdapter(applySortOrder as me.l_2<Boolean, ae.m_2>), false)
            } else {
                applySortOrder.invoke(false)
            }
        }
    }

    object ListingsLoader {
        // Without filters, the listings cached for the current market are served before any request is made.
        fun load(context: Context, filters: JSONObject?, onComplete: (() -> Unit)?, onResults: (JSONObject) -> Unit) {
            // A SessionManager is created and stored as the shared instance when none exists yet.
            val sessionManager = SessionManager.instance ?: SessionManager(context).also { SessionManager.instance = it }
            val market = sessionManager.marketSlug
            val preferences = IntentPreferences(context)
            // Only unfiltered loads read or write the cache, keyed "properties_under_" plus the
            // market slug.
            if (filters == null) {
                var cached = JSONObject()
                try {
                    val key = "properties_under_$market"
                    // A missing entry yields "", which the JSONObject constructor rejects. The
                    // exception is caught and the request goes ahead.
                    cached = JSONObject(preferences.preferences.getString(key, "") ?: "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A non-empty cached object is returned at once with no request, and onComplete
                // runs after onResults.
                if (cached.length() > 0) {
                    onResults(cached)
                    onComplete?.invoke()
                    return
                }
            }
            // Without onComplete the loader shows its own loading dialog and, on failure, a toast.
            // Callers passing a callback handle both themselves.
            if (onComplete == null) {
                (context as? BaseActivity)?.showLoading()
            }
            val request = ApiClient(context)
            request.setEndpoint("property/v1.0/listings")
            val body = JSONObject()
            // Filters are sent under "filters" only when given, and the market is always sent.
            if (filters != null) {
                body.put("filters", filters)
            }
            body.put("market", market)
            request.postJson(body, { error, _, _, _ ->
                (context as? BaseActivity)?.dismissLoading()
                // The toast appears only when there is no onComplete; otherwise failure is
                // reported only through onComplete, and onResults is not called.
                if (onComplete == null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                }
                onComplete?.invoke()
            }, { response ->
                (context as? BaseActivity)?.dismissLoading()
                val data = jsonObject("data", response)
                // Only unfiltered responses are cached, so filtered results never overwrite the
                // market cache.
                if (filters == null) {
                    preferences.putString("properties_under_$market", data.toString())
                }
                onResults(data)
                onComplete?.invoke()
            })
        }
    }
}
