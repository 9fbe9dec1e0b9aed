/*
 * Runs a venue search screen: a Google map of outlet markers behind a bottom sheet that holds a
 * search field, offer chips and a paged result list. Typing, filter changes, offer chips and
 * marker taps all lead to setSearchKeyword or startLoading, which call fetchVenues. fetchVenues
 * builds a JSON request from the view model's filters, and its results return through
 * onSearchResults, which fills the adapter and advances the page. Map markers come either from
 * loadOutlets, over the network, or from properties saved per market in preferences, and
 * updateMapMarkers draws them while keeping three parallel marker lists in step. Bottom-sheet
 * state changes drive map padding, the search-this-area button and the automatic choice of the
 * nearest outlet. Most search state lives in the activity-scoped view model, so it outlives the
 * fragment's view.
 */
package com.pelridor.morecravings.ui.home.fragments.venues

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2
import app.actions.MarketBaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.search.SearchScreenActivity
import databinding.FragmentVenuesListBinding
import extensions.dpToPx
import extensions.hideKeyboard
import extensions.isDarkMode
import extensions.setGone
import extensions.setTopMargin
import extensions.setVisible
import extensions.withTypefaceSpan
import app.session.AnalyticsTracker
import app.session.CustomTypefaceSpan
import helpers.FilterPopupManager
import helpers.InsetsCallback
import app.session.IntentPreferences
import helpers.PickerItem
import app.session.ScrollPositionListener
import kotlinx.coroutines.launch
import outlet.Outlet as Venue
import app.network.ApiClient
import app.venues.handlers.*
import app.callbacks.ClickDispatcher as FilterClickListener
import app.ui.clicks.ClickHandler as SearchAreaClickListener
import animation.ShakeSuggestionController
import org.json.JSONArray
import org.json.JSONObject
import app.silk.AlertDialogView as FilterPopup
import app.outlet.fetchProperties
import callbacks.ScrollHostCallbacks as SnapPositionCallback
import extensions.hide
import extensions.show
import app.venues.handlers.VenuesRefreshHandler as OutletLoadCallback
import app.venues.handlers.JsonForwarder as FilteredVenuesCallback
import app.venues.handlers.PropertiesResponseHandler as KeyedCallback
import app.venues.handlers.VenuesRequestSender as VenuesRequestCallback
import app.search.handlers.SearchHistoryStore
import app.search.handlers.SearchResultsAdapter
import app.search.handlers.SearchResultsAdapter2
import utils.deepCopy
import utils.getDoubleOrZero
import utils.getJsonArray
import utils.getJsonArrayOrNull
import utils.getJsonObjectAt
import utils.getStringAt
import utils.isInside
import utils.jsonObjectOf
import utils.optString
import utils.toJsonObject
import viewmodel.ViewModelFactory

/**
 * The lambdas set up in onCreate use binding!! and bottomSheetBehaviour, so they rely on
 * onViewCreated having run before the adapter calls them.
 */
class VenuesListFragment : MarketBaseFragment() {

    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy. Any binding!! reached
     * after the view is gone throws, which is why callbacks check context and binding first.
     */
    @JvmField var binding: FragmentVenuesListBinding? = null
    lateinit var rvAdapter: SearchResultsAdapter2
    lateinit var searchHistHandler: SearchHistoryStore
    lateinit var mapVenuesRVAdapter: SearchResultsAdapter
    lateinit var intentDataHolder: IntentPreferences
    /**
     * Null until the map is assigned. Every use here is null-checked, or guarded by a null check
     * just before it.
     */
    @JvmField var map: GoogleMap? = null
    /**
     * Marker for the user's position, created by animateToLocation. After map.clear() it is set to
     * null so that animateToLocation adds it again rather than moving a removed marker.
     */
    var locationMarker: Marker? = null
    /**
     * Created lazily on the first search-area load and reused afterwards. It is paused when
     * results arrive and when the view is created again.
     */
    var refreshAnimator: ObjectAnimator? = null
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>
    /**
     * Invoked on every transition to STATE_HIDDEN. selectOutlet sets it to a CameraMoveAction so
     * the camera moves only once the sheet has finished hiding.
     */
    var onSheetHidden: (() -> Unit)? = null
    /**
     * Reset to false before getMapAsync is requested. refreshMap does nothing while it is false.
     */
    var isMapReady = false
    /**
     * Set when onSearchChanged writes a history keyword into the field, so that the search handler
     * skips the Search_term analytics event for that one text change and then clears the flag.
     */
    var searchTextSetProgrammatically = false
    /**
     * markerIds, markers and markerPropertyIndexes are filled together in updateMapMarkers, so
     * position k in each list describes the same marker. Code looks up a marker's property through
     * markerIds.indexOf, so the three lists must be cleared and appended together.
     */
    val markerIds = ArrayList<String>()
    val markers = ArrayList<Marker>()
    // The mapProperties index of each marker, appended alongside markerIds and markers.
    private val markerPropertyIndexes = ArrayList<Int>()

    // When false, hiding the sheet keeps the tapped outlet instead of picking the nearest visible one
    var autoSelectNearest = true

    /** The shake suggestion shown over the list. */
    var shakeSuggestion: ShakeSuggestionController? = null

    /**
     * Scoped to the activity, so filters, page, venues, keyword and sheet state survive when this
     * fragment's view is destroyed and recreated.
     */
    val viewModel: VenuesListViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    /**
     * These pixel sizes drive the layout math in onSheetSlide, where peekHeight is the
     * visible-height threshold for showing expansionHolder.
     */
    val searchCardWidth = 57.dpToPx()
    val topInset = 12.dpToPx()
    val bottomInset = 12.dpToPx()
    val peekHeight = 88.dpToPx()
    /**
     * Passed to getMapAsync in onViewCreated. One instance is kept for the fragment's lifetime.
     */
    val mapReadyCallback = MapReadyCallback(this)
    /**
     * Turned off for 400 ms by shouldInterceptBack after it collapses the sheet for a selected
     * outlet, and turned back on in onViewCreated.
     */
    var backPressEnabled = true

    companion object {
        /**
         * A fetch made while viewModel.page equals this value is a first-page load: it shows the
         * shimmer, clears the list and updates the result count.
         */
        const val INITIAL_PAGE = 0
    }

    /**
     * setFilters must run before setSearchKeyword, because startLoading reads viewModel.filters
     * when it builds the request. mapNeedsRefresh is raised so that loadOutlets passes its guard.
     * While the sheet is expanded the marker reload is skipped, and it runs later when the sheet
     * collapses, because STATE_COLLAPSED calls loadOutlets(true).
     */
    fun onFiltersUpdated(filters: JSONObject) {
        if (context != null && binding != null) {
            viewModel.setFilters(filters)
            updateFilterIndicator()
            rvAdapter.clear()
            viewModel.venues.clear()
            setSearchKeyword(viewModel.keyword, false)
            viewModel.mapNeedsRefresh = true
            if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
                loadOutlets(false)
            }
        }
    }

    /**
     * Builds the header above the results. For example, count 0 with keyword pizza gives the
     * empty-title string with 'pizza' set in the black font. Count 3 with no keyword picks
     * search_results_title_without_for and sets only the digit 3 in that font. A count of 1 picks
     * the singular resources.
     */
    fun buildResultTitle(count: Int, keyword: String): SpannableString {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.black)!!
        // The keyword is wrapped in single quotes, and an empty keyword gives an empty quoted
        // string. Every branch below tests this quoted form, not the raw keyword.
        val quoted = if (keyword.isNotEmpty()) "'$keyword'" else ""
        val title: SpannableString
        if (count == 0) {
            val text = if (quoted.isNotEmpty()) {
                getString(R.string.search_result_empty_title, quoted)
            } else {
                getString(R.string.no_search_result_found)
            }
            title = if (quoted.isNotEmpty()) {
                text.withTypefaceSpan(typeface, quoted)
            } else {
                SpannableString(text)
            }
        } else {
            val blank = quoted.isBlank()
            val text = if (count == 1) {
                if (blank) {
                    getString(R.string.search_result_title_without_for, count)
                } else {
                    getString(R.string.search_result_title, count, quoted)
                }
            } else if (blank) {
                getString(R.string.search_results_title_without_for, count)
            } else {
                getString(R.string.search_results_title, count, quoted)
            }
            // The count is styled first. A second span then covers the quoted keyword, found by
            // its first occurrence in the formatted text.
            title = text.withTypefaceSpan(typeface, count.toString())
            val span = CustomTypefaceSpan(typeface)
            val start = text.indexOf(quoted)
            val end = quoted.length + text.indexOf(quoted)
            title.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return title
    }

    /**
     * Shared by list paging, area search and marker taps. A non-empty marshaCode restricts the
     * query to one outlet, and useAreaCodes sends the codes collected for the current map area
     * instead. The callback receives the venue list, the total count, an error string and the
     * keyword the request was made for.
     */
    fun fetchVenues(
        keyword: String,
        marshaCode: String = "",
        updateList: Boolean = false,
        useAreaCodes: Boolean = false,
        callback: (List<Venue>?, Int, String?, String) -> Unit
    ) {
        if (context == null) return
        // The request is built on a deep copy, so the keyword, code, offer and coordinate keys
        // added below never leak into viewModel.filters.
        val request = viewModel.filters.deepCopy()
        if (viewModel.page == INITIAL_PAGE && binding != null && context != null) {
            binding!!.shimmerLayout.shimmerView.startShimmer()
            binding!!.shimmerLayout.root.setVisible()
            binding!!.shimmerLayout.shimmerScrollView.setOnTouchListener(ConsumeTouchListener())
        }
        var isDefaultQuery = false
        val filters = viewModel.filters
        // A filter object that holds only sort set to nearest_to_me counts as unfiltered. So
        // {"sort":"nearest_to_me"} gives false, while {"sort":"price"} or any second key gives
        // true.
        val hasFilters = filters.length() > 0 &&
                (filters.length() != 1 || optString("sort", "", filters) != "nearest_to_me")
        // The query counts as the default only when there is no keyword, no real filter, no outlet
        // or area code, no selected offer, and the load is for the first page. The flag travels
        // with the request object built below.
        if (keyword.isEmpty() && !hasFilters && marshaCode.isEmpty() && viewModel.areaMarshaCodes.isEmpty()) {
            if (rvAdapter.selectedTag.isEmpty() && viewModel.page == INITIAL_PAGE) {
                isDefaultQuery = true
            }
        }
        request.put("keyword", keyword)
        // A single outlet code goes in as a string, and area codes go in as a JSON array under the
        // same marshaCode key. An explicit code always wins over area codes.
        if (marshaCode.isEmpty()) {
            if (useAreaCodes && viewModel.areaMarshaCodes.isNotEmpty()) {
                val codes = JSONArray()
                for (code in viewModel.areaMarshaCodes) {
                    codes.put(code)
                }
                request.put("marshaCode", codes)
            }
        } else {
            request.put("marshaCode", marshaCode)
        }
        // The tag all means no offer filter. Any module other than campaign is sent under the
        // voucher key, each time as a one-element array.
        if (rvAdapter.selectedTag.isNotEmpty() && rvAdapter.selectedTag != "all") {
            var key = "campaign"
            val ids = JSONArray()
            ids.put(rvAdapter.selectedTag)
            if (rvAdapter.selectedModule != "campaign") {
                key = "voucher"
            }
            request.put(key, ids)
        }
        val latitude = sessionManager.getLatitude()
        val longitude = sessionManager.getLongitude()
        // Coordinates are added only when the session holds both latitude and longitude as
        // non-empty strings.
        if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
            request.put("coordinates", jsonObjectOf("latitude" to latitude, "longitude" to longitude))
        }
        val sendRequest = VenuesRequestCallback(this, updateList, ne.r_2().also { it.t = isDefaultQuery }, callback, keyword)
        val baseActivity = activity as? BaseActivity
        // Without a BaseActivity the request goes out as built. Otherwise it passes through
        // SortOptionHandler, which gets false when location is disabled.
        if (baseActivity == null) {
            sendRequest.invoke(request)
        } else {
            // When location is enabled, the activity's location-settings check runs first and
            // forwards its boolean result to SortOptionHandler. Otherwise that handler is called
            // straight away with false.
            val withLocation = SortOptionHandler(request, this, sendRequest)
            if (baseActivity.sessionManager.isLocationEnabled()) {
                baseActivity.checkLocationSettings(BooleanForwarder(withLocation), false)
            } else {
                withLocation.invoke(false)
            }
        }
    }

    /**
     * Replaces every map marker with the given properties and stores them as
     * viewModel.mapProperties, so later lookups by index use this same array. With selectArea, the
     * camera fits the outlets whose codes are in areaMarshaCodes. If that set is empty, it is
     * filled afterwards from the markers left on screen.
     */
    fun updateMapMarkers(
        googleMap: GoogleMap,
        properties: JSONArray,
        animate: Boolean = false,
        selectArea: Boolean = false
    ) {
        viewModel.mapProperties = properties
        // map.clear() also removes the user-location marker, so its last position is saved here
        // and the marker is added again by animateToLocation.
        val lastLocation = locationMarker?.position
        map?.clear()
        if (lastLocation != null) {
            locationMarker = null
            animateToLocation(lastLocation)
        }
        markerIds.clear()
        markers.clear()
        markerPropertyIndexes.clear()
        if (properties.length() != 0) {
            val builder = LatLngBounds.Builder()
            val areaPoints = ArrayList<LatLng>()
            var hasPoints = false
            for (i in 0 until properties.length()) {
                val item = properties.getJsonObjectAt(i)
                val lat = item.getDoubleOrZero("latitude")
                val lng = item.getDoubleOrZero("longitude")
                // Only an item whose latitude and longitude are both zero is skipped, so a point
                // at (0, 5) is still drawn. A skipped item does not shift the mapping: with
                // properties [A(0,0), B, C], B and C get property indexes 1 and 2.
                if (lat != 0.0 || lng != 0.0) {
                    val position = LatLng(lat, lng)
                    builder.include(position)
                    val options = MarkerOptions()
                        .position(position)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(true)))
                        .title(optString("name", "", item))
                    // If addMarker returns null, nothing is appended, which keeps the three
                    // parallel lists the same length.
                    val marker = googleMap.addMarker(options)
                    if (marker != null) {
                        markerIds.add(marker.id)
                        markers.add(marker)
                        markerPropertyIndexes.add(i)
                    }
                    if (selectArea && viewModel.areaMarshaCodes.isNotEmpty()) {
                        val code = optString("marshaCode", "", item)
                        if (viewModel.areaMarshaCodes.contains(code)) {
                            areaPoints.add(position)
                        }
                    }
                    hasPoints = true
                }
            }
            val areaBuilder: LatLngBounds.Builder?
            if (areaPoints.isNotEmpty()) {
                areaBuilder = LatLngBounds.Builder()
                for (point in areaPoints) {
                    areaBuilder.include(point)
                }
            } else {
                areaBuilder = null
            }
            // Bounds come from the area points when any matched, and otherwise from every drawn
            // point. When no point had coordinates, bounds stay null and the camera is not moved.
            val bounds = if (areaPoints.isEmpty()) {
                if (hasPoints) builder.build() else null
            } else {
                areaBuilder!!.build()
            }
            if (bounds != null) {
                val update = CameraUpdateFactory.newLatLngBounds(bounds, 24.dpToPx())
                // Map padding is set before the camera update so the fitted bounds account for the
                // sheet. The animate flag only chooses which of the two map calls receives the
                // update. Failures such as newLatLngBounds on a map that has not been laid out are
                // caught and printed.
                try {
                    adjustMapPadding()
                    if (!animate) {
                        googleMap.f(update)
                    } else {
                        googleMap.b(update)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Area codes are seeded only when the caller asked for area selection and none existed
            // yet. They come from whichever markers lie inside the visible region at this point.
            if (selectArea && viewModel.areaMarshaCodes.isEmpty()) {
                val visibleIds = getVisibleOutletIds()
                viewModel.areaMarshaCodes.clear()
                viewModel.areaMarshaCodes.addAll(visibleIds)
            }
        }
    }

    /**
     * The adapters and stores are created here rather than in onViewCreated, so they, and the list
     * contents, survive view recreation along with the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchHistHandler = SearchHistoryStore(requireContext())
        intentDataHolder = IntentPreferences(requireContext())
        mapVenuesRVAdapter = SearchResultsAdapter(requireContext())
        // This adapter callback cancels any running search and reloads from the current page. It
        // also reloads the markers, but only on the first page and when the sheet is not expanded.
        val adapter = SearchResultsAdapter2(requireContext()) {
            if (context != null) {
                viewModel.searchRepository.cancelRequest()
                startLoading()
                if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED &&
                    viewModel.page == INITIAL_PAGE
                ) {
                    viewModel.mapNeedsRefresh = true
                    loadOutlets(false)
                }
            }
        }
        rvAdapter = adapter

        // The picker item's tag decides the target: campaign opens offer details with
        // campaign_slug, and voucher opens it with managed_voucher_id. Any other tag does nothing.
        adapter.onCampaignSelected = me.l_2 { pickerItem: PickerItem ->
            val type = pickerItem.tag as? String ?: ""
            if (type == "campaign") {
                AnalyticsTracker.instance?.trackCampaignClick("Outlet Card", pickerItem.itemTitle)
                HomeScreenActivity.Launcher.startWithTarget(
                    requireContext(),
                    R.id.offerDetailsFragment,
                    bundleOf("campaign_slug" to pickerItem.itemId)
                )
            } else if (type == "voucher") {
                AnalyticsTracker.instance?.trackVoucherClick(pickerItem.itemTitle, "Outlet Card")
                HomeScreenActivity.Launcher.startWithTarget(
                    requireContext(),
                    R.id.offerDetailsFragment,
                    bundleOf("managed_voucher_id" to pickerItem.itemId)
                )
            }
        }

        // When offerChanged is false, a history keyword is written into the search field, with the
        // flag set first so the field's search handler does not record it as a typed term. When it
        // is true, the list and markers reload, and the new selection is copied into the view
        // model so onViewCreated can restore it.
        adapter.onSearchChanged = me.p_2 { keyword: String, offerChanged: Boolean ->
            if (!offerChanged) {
                AnalyticsTracker.instance?.track(
                    "Search_history_click",
                    jsonObjectOf("Search Term" to keyword)
                )
                if (binding!!.searchET.text.toString() != keyword) {
                    searchTextSetProgrammatically = true
                    binding!!.searchET.setText(keyword)
                }
            } else {
                viewModel.mapNeedsRefresh = true
                setSearchKeyword(viewModel.keyword, false)
                if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
                    loadOutlets(false)
                }
                viewModel.selectedOfferId = rvAdapter.selectedTag
                viewModel.selectedOfferType = rvAdapter.selectedModule
            }
        }
        viewModel.setMarket(sessionManager.getMarketSlug())
        fbEventManager.trackScreen("venue_page", "venue", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field until the view is destroyed. onCreateView only inflates
        // it, and all wiring happens in onViewCreated.
        return FragmentVenuesListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On the first call after the marker was cleared, it adds the location marker and fits the
     * camera to that point plus every outlet marker within 20,000 metres. With outlets 5 km and 30
     * km away, only the 5 km one is included. If no outlet is that close, the camera stays put.
     * Later calls only move the existing marker.
     */
    fun animateToLocation(location: LatLng) {
        val marker = locationMarker
        if (marker == null) {
            locationMarker = map?.addMarker(
                MarkerOptions()
                    .position(location)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(false)))
            )
            val googleMap = map
            if (googleMap != null) {
                val nearby = ArrayList<LatLng>()
                for (outletMarker in markers) {
                    val outletLocation = Location("gps")
                    outletLocation.latitude = outletMarker.position.latitude
                    outletLocation.longitude = outletMarker.position.longitude
                    val target = Location("gps")
                    target.latitude = location.latitude
                    target.longitude = location.longitude
                    // Both points are rebuilt as Location objects so distanceTo can give the
                    // distance in metres between an outlet and the target point.
                    if (outletLocation.distanceTo(target) <= 20000f) {
                        nearby.add(outletMarker.position)
                    }
                }
                if (nearby.isNotEmpty()) {
                    val boundsBuilder = LatLngBounds.Builder()
                    for (point in nearby) {
                        boundsBuilder.include(point)
                    }
                    boundsBuilder.include(location)
                    val padding = 24.dpToPx()
                    val update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
                    try {
                        adjustMapPadding()
                        googleMap.f(update)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            marker.position = location
        }
    }

    /**
     * Shows the search-this-area button only when the visible outlets differ from the current
     * area. Visible [A, B] against an area of [A, B] hides it, while visible [A, B, C] shows it.
     * With no visible outlets it is also hidden.
     */
    fun showSearchAreaButton() {
        val visibleIds = getVisibleOutletIds()

        if (visibleIds.isEmpty()) {
            hideSearchArea()
            return
        }

        if (visibleIds.size == viewModel.areaMarshaCodes.size &&
            visibleIds.all { it in viewModel.areaMarshaCodes }
        ) {
            hideSearchArea()
            return
        }

        // No animation starts if the button is already showing, or while the sheet is half
        // expanded, because that state hides the button.
        if (binding!!.searchAreaCV.visibility == View.VISIBLE ||
            bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) return

        binding!!.searchAreaCV.setVisible()

        // The button slides down from 86 dp above its place while fading in, over 400 ms.
        // hideSearchArea plays the same motion in reverse.
        val animSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    binding!!.searchAreaCV,
                    View.TRANSLATION_Y,
                    -86.dpToPx().toFloat(),
                    0f
                ),
                ObjectAnimator.ofFloat(binding!!.searchAreaCV, View.ALPHA, 0f, 1f)
            )
            duration = 400
        }
        animSet.start()
    }

    /**
     * Fits the camera to the outlets saved for the market, not to viewModel.mapProperties, and
     * clears the selected-outlet flag. If no saved outlet has coordinates, the camera stays put.
     * Only the map's null check guards the call.
     */
    fun fitPropertyBounds() {
        viewModel.isOutletSelected = false
        val properties = getJsonArray("properties", getSavedProperties())
        val boundsBuilder = LatLngBounds.Builder()
        var hasPoints = false
        for (i in 0 until properties.length()) {
            val item = properties.getJsonObjectAt(i)
            val lat = item.getDoubleOrZero("latitude")
            val lng = item.getDoubleOrZero("longitude")
            if (lat != 0.0 || lng != 0.0) {
                boundsBuilder.include(LatLng(lat, lng))
                hasPoints = true
            }
        }
        if (hasPoints) {
            val update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 24.dpToPx())
            map?.c(update)
        }
    }

    /**
     * Copies the current filters, keyword, offer module and offer tag into HomeScreenActivity
     * fields. The keyword goes into pendingOutletId, the module into pendingName and the tag into
     * pendingUrl.
     */
    override fun onPause() {
        super.onPause()
        val homeActivity = activity as? HomeScreenActivity
        if (homeActivity != null) {
            homeActivity.pendingJson = viewModel.filters
            homeActivity.pendingOutletId = viewModel.keyword
            homeActivity.pendingName = rvAdapter.selectedModule
            homeActivity.pendingUrl = rvAdapter.selectedTag
        }
    }

    /**
     * z false renders the user-location layout and z true the outlet layout, each into a 40 dp
     * square bitmap. A view is inflated and drawn on every call, so updateMapMarkers builds one
     * bitmap per outlet marker.
     */
    fun createMarkerBitmap(z: Boolean): Bitmap {
        val markerView = LayoutInflater.from(requireContext()).inflate(
            if (!z) R.layout.location_marker_layout
            else R.layout.outlet_marker_layout,
            null
        )
        val size = 40.dpToPx()
        markerView.layoutParams = ViewGroup.LayoutParams(size, size)
        markerView.measure(size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        markerView.layout(0, 0, size, size)
        markerView.draw(canvas)
        return bitmap
    }

    override fun onResume() {
        // A market that changed while the fragment was away wipes the search. Either way, the
        // adapter is redrawn before the base class's onResume runs.
        if (isInForeground && viewModel.isMarketChanged(sessionManager.getMarketSlug())) {
            resetSearch()
        }
        rvAdapter.notifyDataSetChanged()
        super.onResume()
    }

    /**
     * Reloads the outlet markers only while mapNeedsRefresh is set. Any previous marker job is
     * cancelled first, so only the latest request can update the map. z shows a progress indicator
     * and is passed on to the result handler.
     */
    fun loadOutlets(z: Boolean) {
        if (!viewModel.mapNeedsRefresh) return
        val repository = viewModel.searchRepository
        val job = repository.service
        if (job != null) {
            if (job.isActive) job.cancel(null)
            repository.service = null
        }
        // With no filters, no keyword and no selected offer, the markers come from the saved
        // market properties and no network call is made. Here mapNeedsRefresh is cleared straight
        // away. This shortcut needs the map, so without it the code falls through to the request.
        if (viewModel.filters.length() == 0 && viewModel.keyword.isEmpty()) {
            if (rvAdapter.selectedTag.isEmpty() && map != null) {
                viewModel.mapNeedsRefresh = false
                updateMapMarkers(map!!, getJsonArray("properties", getSavedProperties()))
                return
            }
        }
        if (z) {
            showProgress()
        }
        // The body has the form {"filters": {...filters, "keyword", optional "campaign" or
        // "voucher"}, "market": slug}. The filters are again deep-copied so the view model's
        // object is untouched.
        val filters = viewModel.filters.deepCopy()
        filters.put("keyword", viewModel.keyword)
        if (rvAdapter.selectedTag.isNotEmpty() && rvAdapter.selectedTag != "all") {
            if (rvAdapter.selectedModule == "campaign") {
                val value = JSONArray().apply { put(rvAdapter.selectedTag) }
                filters.put("campaign", value)
            } else {
                val value = JSONArray().apply { put(rvAdapter.selectedTag) }
                filters.put("voucher", value)
            }
        }
        val market = sessionManager.getMarketSlug()
        val callback = OutletLoadCallback(this, z)
        val request = JSONObject()
        request.put("filters", filters)
        request.put("market", market)
        val resultCallback = FilteredVenuesCallback(callback)
        // The launched job is stored in repository.service, which is how a later loadOutlets call
        // or a key change in the search field finds it and cancels it.
        repository.service = viewModel.viewModelScope.launch {
            fetchProperties(request, resultCallback)
        }
    }

    /**
     * Starts a search from the current page without resetting it, so the callers that want a fresh
     * first page reset page first, as setSearchKeyword does.
     */
    fun startLoading() {
        // In search-area mode the area button is made unclickable, and its refresh icon spins one
        // turn every 800 ms until onSearchResults pauses it.
        if (viewModel.searchArea) {
            binding!!.searchAreaCV.isClickable = false
            if (refreshAnimator == null) {
                refreshAnimator =
                    ObjectAnimator.ofFloat(binding!!.refreshIV, View.ROTATION, 360f).apply {
                        duration = 800
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = LinearInterpolator()
                    }
            }
            refreshAnimator?.start()
        }
        // The list footer stays hidden while the request is in flight, and onSearchResults shows
        // it again.
        rvAdapter.footerHidden = true
        fetchVenues(
            viewModel.keyword,
            updateList = true,
            useAreaCodes = viewModel.searchArea
        ) { list, count, error, searchKey ->
            if (context != null && binding != null) {
                onSearchResults(list, count, error, searchKey)
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    val popupCallback = SilkFilterHandler(this)
                    // The popup manager is created once and kept in its static instance, so its
                    // launch count and enabled flag come from that one object.
                    var manager = FilterPopupManager.instance
                    if (manager == null) {
                        manager = FilterPopupManager(baseActivity)
                        FilterPopupManager.instance = manager
                    }
                    val config = manager.popupConfig
                    val enabled = config.popupEnabled
                    // Shown on early launches unless disabled, otherwise only when explicitly requested
                    val eligible = config.launchCount < 2 && (enabled == null || enabled)
                    if (!eligible && !MCVApplication.appInBackground) {
                        return@fetchVenues
                    }
                    manager.prepare(null)
                    FilterPopup(baseActivity, popupCallback, null)
                }
            }
        }
    }

    /**
     * Reads the properties object cached under properties_under_ plus the current market slug. The
     * properties and offers arrays are read from it by the map, bounds and offer code. A missing
     * entry is read as an empty string before parsing.
     */
    fun getSavedProperties(): JSONObject {
        val market = sessionManager.getMarketSlug()
        val key = "properties_under_$market"
        val saved = intentDataHolder.preferences.getString(key, "")
        return (saved ?: "").toJsonObject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.mapPreviewIV.setGone()
        val args = arguments
        if (args != null) {
            var filterJsonHandled = false
            // filter_json is handled once: the view model is reset, the arguments are applied, and
            // the key is removed so a recreated view does not apply them again.
            if (args.containsKey("filter_json")) {
                viewModel.reset()
                // When the popup is not eligible (launch count 2 or more, or explicitly disabled),
                // appInBackground is raised so the first startLoading callback still shows it.
                if (args.containsKey("show_filter_popup") && args.getBoolean("show_filter_popup", false)) {
                    val config = FilterPopupManager(requireContext()).popupConfig
                    if (config.launchCount < 2) {
                        val enabled = config.popupEnabled
                        if (enabled != null && !enabled) MCVApplication.appInBackground = true
                    } else {
                        MCVApplication.appInBackground = true
                    }
                }
                val filterJson = args.getString("filter_json")?.toJsonObject() ?: JSONObject()
                if (filterJson.length() > 0) {
                    viewModel.setFilters(filterJson)
                    val filters = viewModel.filters
                    // Only the first element of each array is used. campaign, voucher and q are
                    // moved out of the filters into the adapter selection and the search term, so
                    // they are not counted by updateFilterIndicator. fetchVenues adds the offer
                    // back from selectedTag. If both offer keys are present, voucher wins because
                    // it is applied last.
                    if (filters.has("campaign")) {
                        val campaign = getJsonArray("campaign", filters).getStringAt(0)
                        if (campaign.isNotEmpty()) {
                            rvAdapter.setSelectedTag(campaign)
                            rvAdapter.setSelectedModule("campaign")
                            viewModel.selectedOfferId = campaign
                            viewModel.selectedOfferType = "campaign"
                        }
                        filters.remove("campaign")
                    }
                    if (filters.has("voucher")) {
                        val voucher = getJsonArray("voucher", filters).getStringAt(0)
                        if (voucher.isNotEmpty()) {
                            rvAdapter.setSelectedTag(voucher)
                            rvAdapter.setSelectedModule("voucher")
                            viewModel.selectedOfferId = voucher
                            viewModel.selectedOfferType = "voucher"
                        }
                        filters.remove("voucher")
                    }
                    if (filters.has("q")) {
                        viewModel.setSearchTerm(getJsonArray("q", filters).getStringAt(0))
                        filters.remove("q")
                    }
                    viewModel.setFilters(filters)

                    if (args.containsKey("filter_json_mixpanel")) {
                        viewModel.mixpanelFilters =
                            args.getString("filter_json_mixpanel")?.toJsonObject() ?: JSONObject()
                        arguments?.remove("filter_json_mixpanel")
                    }
                }
                arguments?.remove("filter_json")
                filterJsonHandled = true
            }
            // The search UI opens through a runnable posted 100 ms later on the main looper, and
            // the flag is removed so it happens only once.
            if (args.containsKey("opened_as_search") && args.getBoolean("opened_as_search", false)) {
                arguments?.remove("opened_as_search")
                Handler(Looper.getMainLooper()).postDelayed(OpenSearchRunnable(9, this), 100L)
            }
            // The shimmer is kept only when filter_json was applied, since a filtered first-page
            // load is expected to follow.
            if (!filterJsonHandled) {
                hideShimmer()
            }
        } else {
            hideShimmer()
        }
        // Transient UI state is reset on every view creation: automatic nearest selection, back
        // handling, outlet selection, the area button and the progress icons.
        autoSelectNearest = true
        backPressEnabled = true
        viewModel.isOutletSelected = false
        binding!!.searchAreaCV.isClickable = true
        refreshAnimator?.pause()
        binding!!.progressIV.setGone()
        binding!!.searchIV.setVisible()
        binding!!.venueDetailProgressView.hide()
        if (!viewModel.mapNeedsRefresh) {
            binding!!.searchAreaCV.setGone()
        }
        // A market change since the last visit resets the view model before any state below is
        // read from it.
        if (viewModel.isMarketChanged(sessionManager.getMarketSlug())) {
            viewModel.reset()
        }
        (activity as? BaseActivity)?.setStatusBarColorCompat(Color.parseColor("#FFFFFF"))
        bottomSheetBehaviour = BottomSheetBehavior.from(view.findViewById<ConstraintLayout>(R.id.bottomSheet))
        binding!!.searchET.hint = getString(R.string.search_in_bracket, sessionManager.getMarketName())
        binding!!.expansionHolder.setGone()

        bottomSheetBehaviour.addBottomSheetCallback(BottomSheetStateListener(this))

        // The peek height is measured once through a layout listener while the view model still
        // holds 0. After that the stored value is reused, so a recreated view does not wait for
        // layout.
        if (viewModel.sheetPeekHeight == 0)
            binding!!.bottomSheetHtView.viewTreeObserver.addOnGlobalLayoutListener(VenuesLayoutListener(this))
        else
            bottomSheetBehaviour.peekHeight = viewModel.sheetPeekHeight

        binding!!.expansionHolder.setOnTouchListener(BottomSheetTouchListener(0, this))
        binding!!.outletHRRV.adapter = mapVenuesRVAdapter
        binding!!.outletHRRV.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // A snap helper is attached to the horizontal outlet list, and its snapped position goes
        // to the scroll listener.
        val snapHelper = u_2()
        snapHelper.a(binding!!.outletHRRV)
        binding!!.outletHRRV.addOnScrollListener(ScrollPositionListener(snapHelper, SnapPositionCallback(16)))

        // Any key change cancels both the pending list search and the marker job, so stale results
        // from an earlier keyword cannot arrive.
        binding!!.searchET.setOnKeyChangeHandler {
            viewModel.searchRepository.cancelRequest()
            val repository = viewModel.searchRepository
            val job = repository.service
            if (job != null) {
                if (job.isActive) job.cancel(null)
                repository.service = null
            }
        }

        // The handler only acts when the key differs from the stored keyword. It restarts from the
        // first page, and it reloads the markers unless the sheet is expanded.
        binding!!.searchET.setOnSearchHandler { key ->
            if (context != null && viewModel.keyword != key) {
                setSearchKeyword(key, false)
                if (!searchTextSetProgrammatically && key.isNotEmpty()) {
                    AnalyticsTracker.instance?.track("Search_term", jsonObjectOf("Search Term" to key))
                }
                searchTextSetProgrammatically = false
                // Below API 30 the sheet is half-expanded here. From API 30 the insets animation
                // callback does it when the keyboard appears.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_HALF_EXPANDED)
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.mapNeedsRefresh = true
                    loadOutlets(false)
                }
            }
        }

        binding!!.filterIV.setOnClickListener(FilterClickListener(21, this))

        binding!!.searchRV.adapter = rvAdapter
        binding!!.searchRV.layoutManager = LinearLayoutManager(requireContext())
        binding!!.searchIVHolder.setOnClickListener(SearchIconClickListener(17, this))
        // Two observers react to each result count: one rewrites the header text, and one passes
        // the count on through SelectedIndexObserver.
        viewModel.resultCount.observe(viewLifecycleOwner) { count ->
            binding?.searchResultTV?.text = buildResultTitle(count, viewModel.keyword)
        }
        viewModel.resultCount.observe(viewLifecycleOwner, FunctionObserver(SelectedIndexObserver(this)))

        binding!!.searchAreaCV.setOnClickListener(SearchAreaClickListener(17, this))
        // Starting to drag the result list hides the keyboard.
        binding!!.searchRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding?.searchET?.hideKeyboard()
                }
            }
        })

        val onKeyboardVisibility: (Boolean) -> Unit = { visible ->
            if (visible) {
                if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_HALF_EXPANDED)
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.setWindowInsetsAnimationCallback(InsetsCallback(view, onKeyboardVisibility))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragmentContainerView) as? SupportMapFragment
        // The flag is lowered before the async map request, so refreshMap ignores calls until the
        // map is ready again.
        isMapReady = false
        mapFragment?.getMapAsync(mapReadyCallback)
        // The offer selection is restored from the view model, because the adapter outlives the
        // view but may have been reset.
        rvAdapter.setSelectedTag(viewModel.selectedOfferId)
        rvAdapter.setSelectedModule(viewModel.selectedOfferType)
        loadOffers()
        updateFilterIndicator()

        // A view model with no venues, keyword or filters means a fresh screen, so the first page
        // is loaded. Otherwise the saved venues are shown again and the keyword is restored
        // without triggering the search listener.
        if (viewModel.venues.isEmpty() && viewModel.keyword.isEmpty() && viewModel.filters.length() == 0) {
            viewModel.searchArea = false
            rvAdapter.notifyDataSetChanged()
            startLoading()
        } else {
            rvAdapter.clear()
            if (viewModel.venues.isNotEmpty()) {
                rvAdapter.setOutlets(viewModel.venues)
            }
            binding!!.searchET.setTextWithoutListener(viewModel.keyword)
        }

        // The listings request gets the market slug, and its handler is told whether nothing was
        // cached for this market yet.
        val noSavedProperties = getJsonArray("properties", getSavedProperties()).length() == 0
        val refreshHandler = VenuesRefreshHandler2(this, noSavedProperties)

        val market = sessionManager.getMarketSlug()
        val apiClient = ApiClient(requireContext())
        apiClient.setEndpoint("property/v1.0/listings")
        val params = JSONObject()
        params.put("market", market)
        apiClient.post(params, NoOpFourArgAction.INSTANCE, KeyedCallback(this, market, refreshHandler))
        // The saved sheet state is restored. For expanded, the slide and state handlers are also
        // called directly so margins, overlay alpha and hidden holders match the expanded layout.
        if (viewModel.sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            onSheetSlide(1f)
            onBottomSheetStateChanged(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            if (viewModel.sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            else
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            binding!!.stickyDiv.setGone()
        }

        // Replaces the project-silk entry of the view model's own filter object with the chosen
        // array, then applies it through onFiltersUpdated.
        val onSilkFiltersSelected: (JSONArray) -> Unit = { array ->
            val filters = viewModel.filters
            if (filters.has("project-silk")) {
                filters.remove("project-silk")
            }
            filters.put("project-silk", array)
            onFiltersUpdated(filters)
        }

        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            val pending = baseActivity.viewModel.silkFilters
            // Pending filters held by the activity's view model are applied through a runnable
            // posted 500 ms later.
            if (pending != null && pending.length() > 0) {
                val filters = baseActivity.viewModel.silkFilters
                if (filters != null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        SilkFilterRunnable(this, baseActivity, filters, onSilkFiltersSelected, 1),
                        500L
                    )
                }
            }
        }
    }

    /**
     * Returns the marshaCode of each outlet marker inside the visible region, treated as the
     * polygon farLeft, farRight, nearRight, nearLeft. For example, a visible marker at list
     * position 1 whose stored property index is 2 yields mapProperties[2].marshaCode. The result
     * can hold repeated or empty codes. It is empty when there is no map.
     */
    fun getVisibleOutletIds(): List<String> {
        val googleMap = map ?: return emptyList()
        val currentIds = ArrayList<String>()
        val region = googleMap.projection.visibleRegion
        val polygon = arrayListOf(region.farLeft, region.farRight, region.nearRight, region.nearLeft)

        for (marker in markers) {
            if (marker.position.isInside(polygon)) {
                // The property index recorded for the marker is used as the index into mapProperties.
                // Indexes outside the array are skipped, and an outlet without a code adds an
                // empty string.
                val outletIndex = markerPropertyIndexes.getOrElse(markerIds.indexOf(marker.id)) { -1 }
                val allProps = viewModel.mapProperties ?: JSONArray()
                if (outletIndex < allProps.length() && outletIndex >= 0) {
                    val outlet = allProps.getJsonObjectAt(outletIndex)
                    val propertyId = optString("marshaCode", "", outlet)
                    currentIds.add(propertyId)
                }
            }
        }
        return currentIds
    }

    fun hideSearchArea() {
        // The animation is skipped only when the button is GONE, and SearchAreaAnimationListener
        // receives the end of the animation.
        if (binding!!.searchAreaCV.visibility == View.GONE) return
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    binding!!.searchAreaCV,
                    View.TRANSLATION_Y,
                    0f,
                    -86.dpToPx().toFloat()
                ),
                ObjectAnimator.ofFloat(binding!!.searchAreaCV, View.ALPHA, 1f, 0f)
            )
            duration = 400
            addListener(SearchAreaAnimationListener(this@VenuesListFragment))
        }
        set.start()
    }

    fun hideShimmer() {
        binding!!.shimmerLayout.shimmerView.stopShimmer()
        binding!!.shimmerLayout.root.setGone()
    }

    /**
     * Both conditions must hold: the shimmer animation has started and its container is VISIBLE. A
     * null binding reports false.
     */
    fun isShimmerVisible(): Boolean {
        val current = binding ?: return false
        return current.shimmerLayout.shimmerView.isShimmerStarted &&
                binding!!.shimmerLayout.root.visibility == View.VISIBLE
    }

    /**
     * Map padding is adjusted first for every state. Each state then sets which holders and
     * shadows show, and STATE_HIDDEN may choose an outlet.
     */
    fun onBottomSheetStateChanged(state: Int) {
        adjustMapPadding()
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                val ctx = context
                // Only in dark mode does the expanded sheet take the dark background, with
                // isLightBackground cleared so that onSheetSlide switches back once the sheet
                // moves below fully expanded.
                if (ctx != null && ctx.isDarkMode()) {
                    viewModel.isLightBackground = false
                    viewModel.sheetBackground =
                        ContextCompat.getDrawable(ctx, R.drawable.search_bottomsheet_bg_dark_no_stroke)
                    binding!!.bottomSheet.background = viewModel.sheetBackground
                }
                if (viewModel.isOutletSelected)
                    fitPropertyBounds()
                binding!!.expansionHolder.setGone()
                binding!!.outletHRRV.setGone()
                binding!!.shadow.setGone()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Collapsing runs any marker reload that was deferred while the sheet was
                // expanded, this time with progress shown. It then re-evaluates the search-area
                // button.
                loadOutlets(true)
                binding!!.outletHRRV.setGone()
                if (viewModel.isOutletSelected)
                    fitPropertyBounds()
                binding!!.expansionHolder.setGone()
                binding!!.searchET.hideKeyboard()
                binding!!.shadow.setVisible()
                showSearchAreaButton()
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                binding!!.searchET.hideKeyboard()
                onSheetHidden?.invoke()
                binding!!.shadow.setVisible()

                // When the sheet hides, the visible marker closest to a reference point is
                // selected. The reference is the user-location marker if it is on screen, and
                // otherwise the camera target. Visible outlets at 300 m and 900 m select the 300 m
                // one. With no visible marker nothing is selected.
                if (autoSelectNearest) {
                    val googleMap = map
                    if (googleMap != null) {
                        val visibleMarkers = ArrayList<Marker>()
                        val region = googleMap.projection.visibleRegion
                        val polygon = arrayListOf(region.farLeft, region.farRight, region.nearRight, region.nearLeft)
                        for (marker in markers) {
                            if (marker.position.isInside(polygon)) visibleMarkers.add(marker)
                        }

                        var current = locationMarker?.position
                        if (current != null && !current.isInside(polygon)) {
                            current = null
                        }
                        if (current == null) {
                            current = googleMap.cameraPosition.target
                        }
                        var closest: Marker? = null
                        var minDistance = Float.POSITIVE_INFINITY
                        for (marker in visibleMarkers) {
                            val markerLocation = Location("gps")
                            markerLocation.latitude = marker.position.latitude
                            markerLocation.longitude = marker.position.longitude
                            val reference = Location("gps")
                            reference.latitude = current!!.latitude
                            reference.longitude = current.longitude
                            val distance = markerLocation.distanceTo(reference)
                            if (distance < minDistance) {
                                closest = marker
                                minDistance = distance
                            }
                        }
                        if (closest != null) {
                            selectOutlet(closest.id, closest.position, true)
                        }
                    }
                } else {
                    autoSelectNearest = true
                }
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                hideSearchArea()
            }
        }
    }

    /**
     * Handles every list search result. An error equal to socket_exception_key returns before
     * anything is touched. Any other error shows a toast and leaves the list as it is. A non-null
     * list is appended and the page advances.
     */
    fun onSearchResults(
        list: List<Venue>?,
        count: Int,
        error: String?,
        searchKey: String
    ) {
        if (context == null) return
        if (binding == null) return
        if (error != null && error == getString(R.string.socket_exception_key)) return
        // Only the indicator that startLoading used is reset: the area button's spinner in
        // search-area mode, and the search-field progress icon otherwise.
        if (viewModel.searchArea) {
            binding!!.searchAreaCV.isClickable = true
            refreshAnimator?.pause()
        } else {
            val current = binding
            if (current != null) {
                current.progressIV.hide()
                binding!!.progressIV.setGone()
                binding!!.searchIV.setVisible()
            }
        }
        rvAdapter.footerHidden = false
        if (error != null) {
            showLongToast(error)
            return
        }

        if (list != null) {
            hideSearchArea()
            searchHistHandler.saveKeyword(searchKey)
            // A first-page result replaces the venues and sets the count. If it is empty, the
            // zero-result term is logged, with the location check result when location is enabled
            // and with false otherwise.
            if (viewModel.page == INITIAL_PAGE) {
                viewModel.venues.clear()
                rvAdapter.clear()
                viewModel.resultCount.value = count
                if (list.isEmpty()) {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        val logger = ZeroResultTermLogger(this, searchKey)
                        if (baseActivity.sessionManager.isLocationEnabled()) {
                            baseActivity.checkLocationSettings(BooleanForwarder(logger), false)
                        } else {
                            logger.invoke(false)
                        }
                    }
                }
            }
            viewModel.venues.addAll(list)
            rvAdapter.setOutlets(list)

            // A page shorter than pageSize marks the end. For example, with a page size of 20, a
            // page of 7 venues sets endReached.
            if (list.size < viewModel.pageSize)
                rvAdapter.endReached = true
            // A first-page area search brings a hidden sheet back to collapsed so the results are
            // visible.
            if (viewModel.page == INITIAL_PAGE && viewModel.searchArea) {
                if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN)
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            // The page is incremented after every non-null list, including an empty one.
            viewModel.page++
        }
        rvAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws markers once the map is ready, preferring the last fetched properties over the
     * cached ones and asking updateMapMarkers to select the area. It then asks the activity for
     * location permission.
     */
    fun refreshMap() {
        if (context == null) return
        if (binding == null) return
        val googleMap = map ?: return
        if (!isMapReady) return
        updateMapMarkers(
            googleMap,
            viewModel.mapProperties ?: getJsonArray("properties", getSavedProperties()),
            selectArea = true
        )
        val baseActivity = activity as? BaseActivity
        baseActivity?.requestLocationPermission(PermissionResultHandler(baseActivity, this))
    }

    /**
     * z is true when called from the nearest-outlet choice in onBottomSheetStateChanged and false
     * otherwise. The marker id is turned into a property index through markerIds and
     * markerPropertyIndexes, and that index is read from viewModel.mapProperties.
     */
    fun selectOutlet(markerId: String, position: LatLng, z: Boolean) {
        val index = markerPropertyIndexes.getOrElse(markerIds.indexOf(markerId)) { -1 }
        val properties = viewModel.mapProperties ?: JSONArray()
        if (index < properties.length()) {
            val item = properties.getJsonObjectAt(index)
            val marshaCode = optString("marshaCode", "", item)
            val name = optString("name", "", item)
            // A non-automatic selection while the sheet is visible turns off automatic nearest
            // selection, so hiding the sheet below keeps this outlet.
            if (!z) {
                if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_HIDDEN) {
                    autoSelectNearest = false
                }
            }
            binding!!.expansionHolder.setVisible()
            viewModel.isBrowsing = false
            // The first tap hides the sheet and lets CameraMoveAction move the camera once it is
            // hidden. Later selections zoom straight to level 18.
            if (!viewModel.isOutletSelected && !z) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                onSheetHidden = CameraMoveAction(this, position)
            } else {
                val update = CameraUpdateFactory.newLatLngZoom(position, 18f)
                map?.c(update)
            }
            viewModel.isOutletSelected = true
            binding!!.venueDetailProgressView.show()
            binding!!.searchResultTV.text = ""
            if (!z) {
                AnalyticsTracker.instance?.track("Map_outletsicons_click")
            }
            // The outlet's own code is searched with the current keyword, without updateList, and
            // VenuesSearchResultHandler receives the result together with the outlet name.
            fetchVenues(viewModel.keyword, marshaCode, callback = VenuesSearchResultHandler(this, name))
        }
    }

    /**
     * Lays out the sheet for a slide offset, where 1 is fully expanded and negative values lie
     * between collapsed and hidden. onViewCreated also calls it with 1f when restoring an expanded
     * sheet.
     */
    fun onSheetSlide(offset: Float) {
        val ctx = context
        if (ctx != null && offset < 1.0f && !viewModel.isLightBackground && ctx.isDarkMode()) {
            viewModel.isLightBackground = true
            viewModel.sheetBackground = ContextCompat.getDrawable(ctx, R.drawable.rect_search_bottom_sheet_bg)
            binding!!.bottomSheet.background = viewModel.sheetBackground
        }

        val sheetPeek = viewModel.sheetPeekHeight
        var overlayAlpha = 0f
        // Below collapsed, expansionHolder shows once the visible part, (1 + offset) ×
        // sheetPeekHeight, is at most peekHeight. For example, with a stored peek of 300 px, a
        // peekHeight of 264 px and offset -0.2, 240 ≤ 264, so it shows.
        if (offset <= 0f) {
            if ((1 + offset) * sheetPeek <= peekHeight) {
                if (binding!!.expansionHolder.visibility != View.VISIBLE)
                    binding!!.expansionHolder.setVisible()
            } else {
                if (binding!!.expansionHolder.visibility == View.VISIBLE)
                    binding!!.expansionHolder.setGone()
            }
        } else {
            if (binding!!.expansionHolder.visibility == View.VISIBLE)
                binding!!.expansionHolder.setGone()
        }

        val searchCardWidth = this.searchCardWidth.toFloat()
        val topInset = this.topInset.toFloat()
        var holderTop = searchCardWidth + topInset
        val listTop: Float

        // From offset 0.89 upward, percent runs from about 100 down to 0: 0.89 gives about 100,
        // 0.945 about 50 and 1 gives 0. The search holder's top shrinks from searchCardWidth +
        // topInset to topInset, while the list offset grows from 0 to bottomInset.
        if (offset >= 0.89f) {
            val percent = (1.0f - offset) * 909.0908f
            holderTop = searchCardWidth * percent / 100.0f + topInset
            val bottomInset = this.bottomInset.toFloat()
            listTop = bottomInset - percent * bottomInset / 100.0f

            // The sticky divider appears only at percent 0 or below, which means the sheet is
            // fully expanded.
            if (percent <= 0f) {
                binding!!.stickyDiv.setVisible()
            } else {
                if (binding!!.stickyDiv.visibility == View.VISIBLE)
                    binding!!.stickyDiv.setGone()
            }
        } else {
            listTop = 0f
        }

        binding!!.searchHolder.setTopMargin(holderTop.toInt())
        // The same value, listTop plus 8 dp, is used for both the list's top margin and its top
        // padding.
        val listTopMargin = (listTop + 8.dpToPx()).toInt()
        binding!!.searchRV.setTopMargin(listTopMargin)
        binding!!.searchRV.setPadding(0, listTopMargin, 0, binding!!.searchRV.paddingBottom)

        // Above offset 0.75 the overlay fades in linearly: 0.75 gives 0, 0.875 gives 0.5 and 1
        // gives 1. The search label and touch view take 1 minus that alpha.
        if (offset > 0.75f) {
            overlayAlpha = (100.0f - (1.0f - offset) * 100.0f / 0.25f) * 1.0f / 100.0f
        }

        binding!!.statusOverlay.alpha = overlayAlpha
        val inverseAlpha = 1 - overlayAlpha
        binding!!.searchLabel.alpha = inverseAlpha
        binding!!.touchView.alpha = inverseAlpha
    }

    /**
     * Clears the view model, the search field, the offer selection, the list and the map, keeping
     * only the user-location marker. It then starts a fresh first-page load and reloads the market
     * listings through SearchScreenActivity.ListingsLoader.
     */
    fun resetSearch() {
        viewModel.reset()
        binding!!.searchET.setTextWithoutListener("")
        rvAdapter.setSelectedTag("")
        rvAdapter.setSelectedModule("")
        rvAdapter.clear()
        val lastLocation = locationMarker?.position
        map?.clear()
        if (lastLocation != null) {
            locationMarker = null
            animateToLocation(lastLocation)
        }
        binding!!.searchET.hint = getString(R.string.search_in_bracket, sessionManager.getMarketName())
        updateFilterIndicator()

        setSearchKeyword("", false)

        SearchScreenActivity.ListingsLoader.load(
            requireContext(),
            null,
            VenuesNoopAction.INSTANCE,
            VenuesReloadHandler(this)
        )
    }

    /**
     * Makes the same reset as setSearchKeyword with an empty keyword, but without starting a load.
     */
    fun clearSearch() {
        viewModel.searchRepository.cancelRequest()
        rvAdapter.endReached = false
        viewModel.page = INITIAL_PAGE
        viewModel.setSearchTerm("")
        viewModel.searchArea = false
    }

    /**
     * Each array filter adds its length and any other non-sort value adds 1. sort adds nothing but
     * shows an empty badge when it is not nearest_to_me. For example,
     * {"cuisine":["a","b"],"open":true} shows 3, {"sort":"price"} shows a blank badge, and
     * {"sort":"nearest_to_me"} hides it.
     */
    fun updateFilterIndicator() {
        if (context == null) return
        if (viewModel.filters.length() > 0) {
            var totalCount = 0
            var hasSortApplied = false

            for (key in viewModel.filters.keys()) {
                if (key == "sort") {
                    val sortValue = optString(key, "", viewModel.filters)
                    if (sortValue != "nearest_to_me") hasSortApplied = true
                    continue
                }

                val array = getJsonArrayOrNull(key, viewModel.filters)
                totalCount += array?.length() ?: 1
            }

            if (totalCount > 0 || hasSortApplied) {
                binding?.filterIndicator?.setVisible()
                binding?.filterIndicator?.text = if (totalCount > 0) totalCount.toString() else ""
                return
            }
        }
        binding?.filterIndicator?.setGone()
    }

    /**
     * The value handed to the map depends on the sheet: 116 dp while hidden, and otherwise the
     * stored sheet peek height plus 20 dp.
     */
    fun adjustMapPadding() {
        val googleMap = map ?: return
        if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
            googleMap.l(116.dpToPx())
        } else {
            val extraPadding = 20.dpToPx()
            map?.l(viewModel.sheetPeekHeight + extraPadding)
        }
    }

    /**
     * The offer chips come from the offers array cached for the current market.
     */
    fun loadOffers() {
        val offers = getJsonArray("offers", getSavedProperties())
        rvAdapter.setCampaigns(offers)
    }

    /**
     * The request is cancelled and the page reset before startLoading, so the new search is
     * treated as a first page and no older result lands on top of it.
     */
    fun setSearchKeyword(keyword: String, searchArea: Boolean) {
        viewModel.searchRepository.cancelRequest()
        rvAdapter.endReached = false
        viewModel.page = INITIAL_PAGE
        viewModel.setSearchTerm(keyword)
        viewModel.searchArea = searchArea
        startLoading()
    }

    /**
     * Returns false while disabled. With an outlet selected, it collapses the sheet, returns false
     * and ignores further calls for 400 ms. In every other case it returns true.
     */
    override fun shouldInterceptBack(): Boolean {
        if (!backPressEnabled) return false

        if (viewModel.isOutletSelected) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            backPressEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                backPressEnabled = true
            }, 400L)
            return false
        }

        return true
    }
}
