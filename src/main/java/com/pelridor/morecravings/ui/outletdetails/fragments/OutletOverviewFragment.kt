/*
 * Builds a venue's detail screen from the outlet JSON that intentHolder returns for
 * viewModel.selectedName: header, booking bar, about tags, featured-in rows, map, opening-hours
 * line and a similar-venues carousel. onCreate stores the outlet id and slug in the
 * activity-scoped view model. onViewCreated wires listeners and either calls showOutletData at
 * once or shows a shimmer and postpones the enter transition. showOutletData fills the header,
 * then bindOutletData fills the rest and may request similar venues, which the recentItems
 * observer draws. The timing helpers share the openTimings and sortedTimings fields as
 * accumulators, so every caller resets them before use.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments

import api.ApiRequests
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.h_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.UserActionView
import com.pelridor.morecravings.customviews.VenueAboutView
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.widgets.MCVButton
import com.pelridor.morecravings.widgets.PagerIndicatorView
import app.actions.MarketBaseFragment
import app.ui.ClickDispatcher
import app.session.AnalyticsTracker
import app.network.ApiClient
import app.session.FavoriteOutletStore
import app.session.IntentPreferences
import app.session.NamedItem
import app.ui.binding.VenueDetailBinding
import app.common.addOneDay
import app.common.colorText
import app.common.dpToPx
import app.common.formatDate
import app.common.isDarkMode
import app.common.isValidUrl
import common.loadImage
import app.common.parseDate
import app.common.parseTimeToMillis
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import viewmodel.ViewModelFactory
import analytics.EventLogger
import animation.ActionClickListener
import app.outlet.AttireTagHandler
import app.outlet.CuisineTagHandler
import app.outlet.ExperienceTagHandler
import app.outlet.MapReadyCallback
import app.outlet.MealPeriodTagHandler
import app.outlet.DetailsClickListener as MeasuredHeightListener
import app.outlet.OutletBackOrMapClick
import app.outlet.OutletBookOrFavouriteClick
import app.outlet.OutletSearchViewModel
import app.outlet.OutletSimilarOrOffersClick
import app.outlet.PagerIndicatorListener
import app.outlet.PriceRangeTagHandler
import app.outlet.RecentItemsUpdater
import app.outlet.SimilarOutletScrollListener
import app.outlet.TagLayoutListener
import app.outlet.TagRowBuilder
import network.JsonUtils
import cuisine.Cuisine
import offers.Offer
import offers.OfferRowAdapter
import outlet.OutletAdapter
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class OutletOverviewFragment : MarketBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy. Most methods dereference it with !!, so they
     * may only run while it is set. trackScrollDepth, showOutletData and the app bar listener
     * instead return early when it is null.
     */
    @JvmField var binding: VenueDetailBinding? = null
    /**
     * Source of the cached outlet details, keyed by slug, and of the cached outlet, keyed by id.
     * It is created in onCreate, so it exists before any view code reads it.
     */
    lateinit var intentHolder: IntentPreferences
    /**
     * The shared FavoriteOutletStore instance, created in onCreate when none exists yet; it
     * decides which favourite icon showOutletData draws.
     */
    lateinit var favouriteManager: FavoriteOutletStore
    /**
     * Carousel adapter for similar venues. Its item clicks open offer details, the recentItems
     * observer fills it, and onPause refreshes it.
     */
    lateinit var outletsRVAdapter: OutletAdapter
    /**
     * Adapter for the offers pager; its offers list is cleared and refilled on each bind instead
     * of being replaced.
     */
    lateinit var offersRVAdapter: OfferRowAdapter
    /**
     * Built in onViewCreated around tagsHolder. bindOutletData reads its container, so it must
     * exist before showOutletData runs; onViewCreated creates it before that call.
     */
    lateinit var propertyUIInflater: TagRowBuilder
    /**
     * Venue coordinates chosen in bindOutletData. Null means no usable location and hides the map,
     * overlay and marker views.
     */
    @JvmField var propertyLatLng: LatLng? = null
    @JvmField var isMapReady = false
    /**
     * View inflated from shimmerLayoutViewStub. It is kept because a ViewStub can be inflated only
     * once, and showOutletData needs it to stop and hide the shimmer.
     */
    var shimmerLayout: View? = null
    /**
     * Plain text of the HTML description, trimmed. updateDescription shows it whole or cut to 160
     * characters.
     */
    var descriptionText: String = ""
    @JvmField var outletName: String = ""
    /**
     * Title height in pixels for the app bar animation. The initial -1, or any value of 44dp or
     * less, turns off the height animation and leaves the title height alone.
     */
    @JvmField var cachedTitleHeight: Int = -1
    /**
     * Accumulator that sortTimingsByStart appends to and returns. The returned array is this same
     * object, so a caller that keeps the result sees later resets of this field.
     */
    var openTimings = JSONArray()
    /**
     * Accumulator that orderTimingsByDay appends to and returns; bindOutletData resets it before
     * each ordering.
     */
    var sortedTimings = JSONArray()

    /**
     * Passed to the map fragment's getMapAsync in bindOutletData. It is created once per fragment
     * instance and holds a reference to this fragment.
     */
    val mapReadyCallback = MapReadyCallback(this)

    /**
     * Scoped to the activity through activityViewModels, so selectedId, selectedName, isLoading,
     * filters and recentItems are shared with the activity and any other fragment of it.
     */
    val viewModel: OutletSearchViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    /**
     * Stores the outlet id and slug from the arguments, creates the helpers and both adapters, and
     * logs the screen view. Without arguments the view model keeps whatever id and name it already
     * held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing key yields an empty string, and the elvis operator also turns a null value
            // into an empty string.
            viewModel.selectedId = args.getString("outlet_id", "") ?: ""
            viewModel.selectedName = args.getString("slug", "") ?: ""
        }
        intentHolder = IntentPreferences(requireContext())
        val context = requireContext()
        // The store is created on first use only; later fragments reuse the same instance.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(context)
        }
        favouriteManager = FavoriteOutletStore.instance!!
        outletsRVAdapter = OutletAdapter(requireContext()).apply {
            setSearchQuery("Similar Venues Carousel")
        }
        offersRVAdapter = OfferRowAdapter(requireContext())
        // Only items tagged campaign or voucher navigate, and any other or missing tag does
        // nothing. Both open offerDetailsFragment and differ only in the bundle key that carries
        // itemId: campaign_slug for campaigns and managed_voucher_id for vouchers.
        outletsRVAdapter.onItemClick = { pickerItem ->
            val itemType = pickerItem.tag as? String ?: ""
            if (itemType == "campaign") {
                AnalyticsTracker.instance?.trackCampaignClick("Outlet Card", pickerItem.itemTitle)
                HomeScreenActivity.Launcher.startWithTarget(
                    requireContext(),
                    R.id.offerDetailsFragment,
                    ApiRequests.bundleOf("campaign_slug", pickerItem.itemId)
                )
            } else if (itemType == "voucher") {
                AnalyticsTracker.instance?.trackVoucherClick(pickerItem.itemTitle, "Outlet Card")
                HomeScreenActivity.Launcher.startWithTarget(
                    requireContext(),
                    R.id.offerDetailsFragment,
                    ApiRequests.bundleOf("managed_voucher_id", pickerItem.itemId)
                )
            }
        }
        // Logs with the slug read above, so this call must stay after the argument parsing.
        fbEventManager.trackScreen("outlet_details", "overview", viewModel.selectedName)
    }

    /**
     * Inflates the layout without attaching it to the container and collects every required view
     * into VenueDetailBinding. The first absent view stops inflation with its resource name in the
     * message.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_outlet_overview, container, false)
        // Every view of the layout must be present; the first missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // These views are only checked for presence; the binding does not keep them.
        findRequired<ConstraintLayout>(R.id.aboutHolder)
        findRequired<TextView>(R.id.aboutTitleTV)
        val appBar = findRequired<AppBarLayout>(R.id.app_bar)
        val bookButton = findRequired<MCVButton>(R.id.bookButton)
        val bookButton2 = findRequired<MCVButton>(R.id.bookButton2)
        val bookNowBG = findRequired<View>(R.id.bookNowBG)
        val bookNowButtonHolder = findRequired<ConstraintLayout>(R.id.bookNowButtonHolder)
        val captionTV = findRequired<TextView>(R.id.captionTV)
        val closeIV = findRequired<AppCompatImageView>(R.id.closeIV)
        val closeIVBG = findRequired<View>(R.id.closeIVBG)
        val coordinatorLayout = findRequired<CoordinatorLayout>(R.id.coordinatorLayout)
        val cuisineAboutView = findRequired<VenueAboutView>(R.id.cuisineAboutView)
        val cuisineIV = findRequired<AppCompatImageView>(R.id.cuisineIV)
        val cuisinesTV = findRequired<TextView>(R.id.cuisinesTV)
        val distanceHolder = findRequired<LinearLayout>(R.id.distanceHolder)
        val distanceTV = findRequired<TextView>(R.id.distanceTV)
        val dressCodeAboutView = findRequired<VenueAboutView>(R.id.dressCodeAboutView)
        val experienceAboutView = findRequired<VenueAboutView>(R.id.experienceAboutView)
        val favIV = findRequired<AppCompatImageView>(R.id.favIV)
        val favIVBG = findRequired<View>(R.id.favIVBG)
        val featuredInHolder = findRequired<LinearLayout>(R.id.featuredInHolder)
        findRequired<Guideline>(R.id.guidelineL)
        findRequired<Guideline>(R.id.guidelineR)
        findRequired<ConstraintLayout>(R.id.headerHolder)
        val infoTV = findRequired<TextView>(R.id.infoTV)
        val locationTV = findRequired<TextView>(R.id.locationTV)
        val mapFragmentContainerView = findRequired<FragmentContainerView>(R.id.mapFragmentContainerView)
        val mapOverlayView = findRequired<View>(R.id.mapOverlayView)
        val mapPreviewIV = findRequired<ShapeableImageView>(R.id.mapPreviewIV)
        val mapPreviewIVBG = findRequired<View>(R.id.mapPreviewIVBG)
        val markerIV = findRequired<AppCompatImageView>(R.id.markerIV)
        val nestedSV = findRequired<NestedScrollView>(R.id.nestedSV)
        val offerHolder = findRequired<FrameLayout>(R.id.offerHolder)
        val openInfoTV = findRequired<TextView>(R.id.openInfoTV)
        val outletNameTV = findRequired<TextView>(R.id.outletNameTV)
        val periodsAboutView = findRequired<VenueAboutView>(R.id.periodsAboutView)
        val priceRangeAboutView = findRequired<VenueAboutView>(R.id.priceRangeAboutView)
        val priceRangeTV = findRequired<AppCompatImageView>(R.id.priceRangeTV)
        val projSilkActionView = findRequired<ProjSilkContentView>(R.id.projSilkActionView)
        val readMoreHolder = findRequired<LinearLayout>(R.id.readMoreHolder)
        val readMoreIV = findRequired<AppCompatImageView>(R.id.readMoreIV)
        val readMoreTV = findRequired<TextView>(R.id.readMoreTV)
        val scrollContentHolder = findRequired<ConstraintLayout>(R.id.scrollContentHolder)
        val shareIV = findRequired<AppCompatImageView>(R.id.shareIV)
        val shareIVBG = findRequired<View>(R.id.shareIVBG)
        val shimmerLayoutViewStub = findRequired<ViewStub>(R.id.shimmerLayoutViewStub)
        val similarOutletsHolder = findRequired<FrameLayout>(R.id.similarOutletsHolder)
        val stickyDiv = findRequired<View>(R.id.stickyDiv)
        val tagsHolder = findRequired<LinearLayout>(R.id.tagsHolder)
        findRequired<CollapsingToolbarLayout>(R.id.toolbar_layout)
        val userActionView = findRequired<UserActionView>(R.id.userActionView)
        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the VenueDetailBinding constructor
        // parameters exactly; a swap between two views of the same type would still compile.
        binding = VenueDetailBinding(
            root,
            appBar,
            bookButton,
            bookButton2,
            bookNowBG,
            bookNowButtonHolder,
            captionTV,
            closeIV,
            closeIVBG,
            coordinatorLayout,
            cuisineAboutView,
            cuisineIV,
            cuisinesTV,
            distanceHolder,
            distanceTV,
            dressCodeAboutView,
            experienceAboutView,
            favIV,
            favIVBG,
            featuredInHolder,
            infoTV,
            locationTV,
            mapFragmentContainerView,
            mapOverlayView,
            mapPreviewIV,
            mapPreviewIVBG,
            markerIV,
            nestedSV,
            offerHolder,
            openInfoTV,
            outletNameTV,
            periodsAboutView,
            priceRangeAboutView,
            priceRangeTV,
            projSilkActionView,
            readMoreHolder,
            readMoreIV,
            readMoreTV,
            scrollContentHolder,
            shareIV,
            shareIVBG,
            shimmerLayoutViewStub,
            similarOutletsHolder,
            stickyDiv,
            tagsHolder,
            userActionView
        )
        return root
    }

    /**
     * The binding is cleared when the fragment itself is destroyed; the null checks elsewhere in
     * this class rely on this.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Collapsed about state: the compact tag row shows, all five about views are gone, and the
     * read-more arrow is reset to 0 degrees. bindOutletData and the isLoading observer call it.
     */
    fun collapseAboutSections() {
        val b = binding!!
        b.tagsHolder.setVisible()
        b.cuisineAboutView.setGone()
        b.periodsAboutView.setGone()
        b.experienceAboutView.setGone()
        b.dressCodeAboutView.setGone()
        b.priceRangeAboutView.setGone()
        b.readMoreIV.rotation = 0f
    }

    /**
     * Expanded about state: the tag row is hidden and each about view sets its own visibility
     * through updateVisibility. The arrow turns 180 degrees, the reverse of the collapsed state.
     */
    fun expandAboutSections() {
        val b = binding!!
        b.tagsHolder.setGone()
        b.cuisineAboutView.updateVisibility()
        b.periodsAboutView.updateVisibility()
        b.experienceAboutView.updateVisibility()
        b.dressCodeAboutView.updateVisibility()
        b.priceRangeAboutView.updateVisibility()
        b.readMoreIV.rotation = 180f
    }

    /**
     * Logs how far the user scrolled as a whole percentage. The page size is header plus app bar
     * range plus scroll content, minus what shows at rest. Example at density 1: title 60 gives
     * bottomHeight 96; coordinator 800 gives revealedHeight 704; range 500 and content 1500 give
     * total 1392. scrollY 300 gives 308+96+500=904, and 90400/1392 is 64 in integer division, so
     * the logged value is "64%".
     */
    fun trackScrollDepth() {
        try {
            if (binding == null) return
            // selectedIndex holds the last app bar verticalOffset, which is zero or negative. When
            // the content is not scrolled, -y is therefore how far the header has collapsed.
            val y = viewModel.selectedIndex
            val abbHeight = binding!!.appBar.totalScrollRange
            val scrolledY = binding!!.nestedSV.scrollY + 8.dpToPx()
            val bottomHeight = binding!!.outletNameTV.measuredHeight + 36.dpToPx()
            val revealedHeight = binding!!.coordinatorLayout.measuredHeight - bottomHeight
            val totalHeight = bottomHeight + abbHeight + binding!!.scrollContentHolder.measuredHeight - revealedHeight
            val scrolledHeight = if (binding!!.nestedSV.scrollY <= 0) -y else scrolledY + bottomHeight + abbHeight
            // The numerator is clamped at totalHeight, so for a positive total the result is at
            // most 100. Exceptions in any of these steps are swallowed by the catch below.
            val pctg = (if (scrolledHeight > totalHeight) totalHeight else scrolledHeight) * 100 / totalHeight
            val eventLogger = EventLogger.instance
            if (eventLogger != null) {
                val bundle = Bundle()
                bundle.putString("Scroll_Depth", "$pctg%")
                eventLogger.logEvent(bundle, "User_scroll_depth")
            }
        } catch (e: Exception) {
            // Analytics only; failures are ignored
        }
    }

    /**
     * When the about section is expanded, the full description shows with the read-less label.
     * Otherwise text over 160 characters is cut to its first 160 plus "...": a 200-character text
     * shows as 163 characters, and a 160-character text shows unchanged.
     */
    fun updateDescription() {
        val b = binding!!
        if (viewModel.isLoading.value == true) {
            b.infoTV.text = descriptionText
            b.readMoreTV.text = getString(R.string.read_less)
        } else {
            b.infoTV.text = if (descriptionText.length > 160) "${descriptionText.substring(0, 160)}..." else descriptionText
            b.readMoreTV.text = getString(R.string.read_more)
        }
    }

    /**
     * Picks the slot to display for dayName, or null when none applies. It keeps slots whose
     * comma-split day list names the day, or whose day is exactly Daily, and orders them by start
     * time. It drops ended slots, and for today it merges overlapping slots around currentTime.
     * timings is only read; the filtered copy is consumed by the sort.
     */
    fun findCurrentTiming(dayName: String, timings: JSONArray): JSONObject? {
        var targetDay = dayName
        // Daily resolves to today's weekday name, so it is then handled exactly like today,
        // merging included.
        if (dayName == "Daily") targetDay = formatDate(Date(), "EEEE")
        val filteredTimings = JSONArray()
        for (i in 0 until timings.length()) {
            val dataObj = JsonUtils.getParamIByIdx(timings, i)
            // The day field is split on commas without trimming, so a name only matches when no
            // spaces surround the commas.
            val days = JsonUtils.getParamS("day", "", dataObj).split(",")
            if (days.contains(targetDay) || JsonUtils.getParamS("day", "", dataObj) == "Daily") filteredTimings.put(dataObj)
        }
        // Reset because sortTimingsByStart appends to openTimings and returns that same array;
        // without the reset, slots from an earlier call would leak into this one.
        openTimings = JSONArray()
        val startSortedTimings = sortTimingsByStart(filteredTimings, true)
        var optimizedTimings = filterTimingsForDay(targetDay, startSortedTimings)
        // Merging only happens when the target is today, because it compares slots with
        // currentTime.
        if (targetDay == formatDate(Date(), "EEEE")) {
            val currentDay = formatDate(Date(), "EEEE")
            val candidateIndices = ArrayList<Int>()
            for (i in 0 until optimizedTimings.length()) {
                val dataObj = JsonUtils.getParamIByIdx(optimizedTimings, i)
                val days = JsonUtils.getParamS("day", "", dataObj).split(",")
                if (days.contains(currentDay) || JsonUtils.getParamS("day", "", dataObj) == "Daily") candidateIndices.add(i)
            }
            // With fewer than two candidate slots there is nothing to merge, and the ordered,
            // filtered list stands.
            if (candidateIndices.size >= 2) {
                // Keep the slot that is open now, or extend it with a later slot that overlaps it
                val mergedTimings = JSONArray()
                val currentTime = h_2.h()
                for (i in 0 until optimizedTimings.length()) {
                    if (candidateIndices.contains(i)) {
                        val dataObj = JsonUtils.getParamIByIdx(optimizedTimings, i)
                        val startTimeText = JsonUtils.getParamS("startingTime", "", dataObj)
                        val endTimeText = JsonUtils.getParamS("endingTime", "", dataObj)
                        val startTime = parseTimeToMillis(startTimeText)
                        val endTime = parseTimeToMillis(endTimeText)
                        // A slot open at currentTime replaces the last kept slot, unless that slot
                        // already ends at or after this one. Example at 2:00 PM with 12:00 PM-4:00
                        // PM followed by 1:00 PM-3:00 PM: the second is skipped because 4:00 PM is
                        // later.
                        if (startTime <= currentTime && currentTime < endTime) {
                            if (mergedTimings.length() > 0) {
                                val lastTimingEndTime = parseTimeToMillis(
                                    JsonUtils.getParamS(
                                        "endingTime",
                                        "",
                                        JsonUtils.getParamIByIdx(mergedTimings, mergedTimings.length() - 1)
                                    )
                                )
                                if (lastTimingEndTime >= endTime) continue
                                mergedTimings.remove(mergedTimings.length() - 1)
                            }
                            mergedTimings.put(dataObj)
                        } else if (mergedTimings.length() > 0 && currentTime < startTime && currentTime < endTime) {
                            // A later slot extends the last kept one when it starts strictly after
                            // that slot's start, no later than its end, and ends after it. Example
                            // at 1:00 PM: 12:00 PM-3:00 PM is open and kept, and 2:30 PM-6:00 PM
                            // starts inside it. The kept slot's endingTime therefore becomes 6:00
                            // PM; the JSON object is edited in place.
                            val lastToDate = JsonUtils.getParamIByIdx(mergedTimings, mergedTimings.length() - 1)
                            val previousStartTime = parseTimeToMillis(JsonUtils.getParamS("startingTime", "", lastToDate))
                            val previousEndTime = parseTimeToMillis(JsonUtils.getParamS("endingTime", "", lastToDate))
                            if (previousStartTime + 1 <= startTime && startTime <= previousEndTime && endTime > previousEndTime) {
                                lastToDate.put("endingTime", endTimeText)
                                mergedTimings.remove(mergedTimings.length() - 1)
                                mergedTimings.put(lastToDate)
                            }
                        }
                    }
                }
                // When no slot is open at currentTime the merge result stays empty, and the
                // ordered list is used unchanged.
                if (mergedTimings.length() > 0) optimizedTimings = mergedTimings
            }
        }
        // The first entry wins: either the merged open slot or the earliest-starting remaining
        // slot.
        return if (optimizedTimings.length() > 0) JsonUtils.getParamIByIdx(optimizedTimings, 0) else null
    }

    /**
     * Opens the venue list with the given filters serialised as a JSON string under filter_json; a
     * tag click sends, for example, {"cuisine":["12"]}.
     */
    fun navigateToRestaurantsList(arguments: JSONObject) {
        val bundle = Bundle()
        bundle.putString("filter_json", arguments.toString())
        HomeScreenActivity.Launcher.startWithTarget(
            requireContext(),
            R.id.venuesListFragment,
            bundle
        )
    }

    /**
     * Forces every bound similar-venue card to rebind whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        outletsRVAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the loading placeholder with the venue header, then calls bindOutletData for the
     * rest. It returns silently when the binding or context is gone. It also starts the enter
     * transition that onViewCreated postpones while data loads.
     */
    fun showOutletData() {
        if (binding == null) return
        if (context == null) return
        // When data was ready at view creation the shimmer was never inflated, and both calls are
        // skipped.
        shimmerLayout?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.stopShimmer()
        shimmerLayout?.setGone()
        binding!!.closeIV.setVisible()
        startPostponedEnterTransition()
        binding!!.favIV.setVisible()
        binding!!.shareIV.setVisible()
        binding!!.favIVBG.setVisible()
        binding!!.shareIVBG.setVisible()
        binding!!.closeIVBG.setVisible()
        // Every field below comes from the data object of the cached details for the slug.
        // bindOutletData reads the same details again on its own.
        val outletJson = JsonUtils.getParamO("data", intentHolder.getOutletDetails(viewModel.selectedName))
        outletName = JsonUtils.getParamS("name", "", outletJson)
        // Runs before bindOutletData, which later compares marketSlug with the session's market
        // before requesting similar venues.
        storeMarketFromJson(JsonUtils.getParamO("market", outletJson))
        binding!!.outletNameTV.text = outletName
        val hotel = JsonUtils.getParamS("hotel", "", outletJson)
        val location = JsonUtils.getParamS("location", "", outletJson)
        val priceRange = JsonUtils.getParamS("priceRange", "", JsonUtils.getParamO("attributes", outletJson))
        // Location line: the hotel name, followed by ", " and the location only when a location is
        // present.
        binding!!.locationTV.text = hotel + (if (location.isNotEmpty()) ", $location" else "")
        val cuisineNames = ArrayList<String>()
        val cuisinesArr = JsonUtils.getParamA("cuisines", outletJson)
        var cuisinesText = ""
        // Joins cuisine names with ". " and skips nameless entries, so an outlet whose cuisines
        // all lack names gets empty text.
        for (i in 0 until cuisinesArr.length()) {
            val cuisineName = JsonUtils.getParamS("name", "", JsonUtils.getParamIByIdx(cuisinesArr, i))
            if (cuisineName.isNotEmpty()) {
                cuisineNames.add(cuisineName)
                cuisinesText = if (JsonUtils.isEmptyText(cuisinesText)) cuisineName else "$cuisinesText. $cuisineName"
            }
        }
        binding!!.cuisinesTV.text = cuisinesText
        // More than three cuisines are cut to the first three: Thai, Indian, Italian, French shows
        // "Thai. Indian. Italian". Three or fewer show the full joined text.
        if (cuisineNames.size > 3) {
            binding!!.cuisinesTV.text = cuisineNames[0] + ". " + cuisineNames[1] + ". " + cuisineNames[2]
        }
        // Invisible rather than gone, so the cuisine row keeps its space in the header layout.
        if (cuisinesText.isEmpty()) {
            binding!!.cuisineIV.setInvisible()
            binding!!.cuisinesTV.setInvisible()
        } else {
            binding!!.cuisineIV.setVisible()
            binding!!.cuisinesTV.setVisible()
        }
        if (priceRange.isEmpty()) {
            binding!!.priceRangeTV.setGone()
        } else {
            binding!!.priceRangeTV.setVisible()
            // Any non-empty value other than low or medium, including values this code does not
            // know, gets the high price icon.
            binding!!.priceRangeTV.setImageResource(
                when (priceRange) {
                    "low" -> R.drawable.ic_price_range_small_24
                    "medium" -> R.drawable.ic_price_range_medium_24
                    else -> R.drawable.ic_price_range_heigh_24
                }
            )
        }
        binding!!.favIV.setImageResource(
            if (favouriteManager.isFavorite(viewModel.selectedId)) R.drawable.ic_fav_selected_24
            else R.drawable.ic_mc_favourite
        )
        binding!!.favIV.setOnClickListener(OutletBookOrFavouriteClick(this, 1))
        bindOutletData()
        // Hidden first, so the distance row shows only when the cached outlet exists and has a
        // non-empty distance text.
        binding!!.distanceHolder.setGone()
        val outlet = intentHolder.getOutlet(viewModel.selectedId)
        if (outlet != null) {
            val outletDistance = outlet.distanceText()
            if (outletDistance.isNotEmpty()) {
                binding!!.distanceHolder.setVisible()
                binding!!.distanceTV.text = outletDistance
            } else {
                binding!!.distanceHolder.setGone()
            }
        }
        binding!!.outletNameTV.viewTreeObserver.addOnGlobalLayoutListener(MeasuredHeightListener(this))
        val silkUJson = JsonUtils.getParamO("projectSilk", outletJson)
        // The points row shows only when projectSilk has at least one key; an empty or missing
        // object hides it.
        if (silkUJson.length() > 0) {
            binding!!.projSilkActionView.setVisible()
            binding!!.projSilkActionView.bindOutlet(
                getString(R.string.earn_and_redeem_bonvoy_points_at_this_venue),
                silkUJson,
                outletName,
                true,
                viewModel.selectedName
            )
        } else binding!!.projSilkActionView.setGone()
    }

    /**
     * Fills everything below the header from the outlet JSON: booking bar, map location,
     * description, caption, about views, tag row, featured-in rows and opening-hours line. When
     * needed it also requests similar venues. Its binding access uses !!, so it must run while the
     * view exists; showOutletData checks that before calling it.
     */
    fun bindOutletData() {
        val outletJson = JsonUtils.getParamO("data", intentHolder.getOutletDetails(viewModel.selectedName))
        if (context != null) {
            val attrs = JsonUtils.getParamO("attributes", outletJson)
            // The market flag must be exactly "Y"; any other or missing value counts as
            // unavailable.
            val marketAvailable = JsonUtils.getParamS("appstatus", "", JsonUtils.getParamO("market", outletJson)) == "Y"
            val outletStatus = JsonUtils.getParamS("outletStatus", "", attrs)
            // An unavailable market, or a closed or not-yet-open venue, hides the booking button
            // but leaves its holder visible without bottom padding.
            if (!marketAvailable || outletStatus == "close_temp" || outletStatus == "close_perm" || outletStatus == "opening_soon") {
                binding!!.bookButton2.setGone()
                binding!!.bookNowBG.setGone()
                binding!!.bookNowButtonHolder.setVisible()
                binding!!.scrollContentHolder.setPadding(0, 0, 0, 0)
            } else {
                val bookingDetails = JsonUtils.getParamO("bookingDetails", outletJson)
                val bookingPolicy = JsonUtils.getParamS("bookingPolicy", "", bookingDetails)
                // Venues that take no reservations get a call button, not a hidden bar.
                if (bookingPolicy == "reservations-not-accepted") {
                    binding!!.bookButton2.title = getString(R.string.call_venue)
                    binding!!.bookNowBG.setVisible()
                    binding!!.bookButton2.setVisible()
                    binding!!.bookNowButtonHolder.setVisible()
                    binding!!.scrollContentHolder.setPadding(0, 0, 0, 0)
                } else {
                    val bookingType = JsonUtils.getParamS("bookingType", "", bookingDetails)
                    val bookingUrl = JsonUtils.getParamS("bookingUrl", "", bookingDetails)
                    // Online types need a bookingUrl that passes isValidUrl, while call types need
                    // only a non-empty bookingUrl; unknown types get no label. Example: opentable
                    // with a valid URL shows book_a_table, and click-to-call with any non-empty
                    // value shows call_to_book.
                    val callLabelResId = when (bookingType) {
                        "eat2eat", "custom", "sevenrooms", "opentable" -> {
                            if (bookingUrl.isValidUrl()) R.string.book_a_table else null
                        }

                        "click-to-call", "none", "" -> {
                            if (bookingUrl.isNotEmpty()) R.string.call_to_book else null
                        }

                        else -> null
                    }

                    if (callLabelResId != null) {
                        binding!!.bookButton2.title = getString(callLabelResId)
                        binding!!.bookNowBG.setVisible()
                        binding!!.bookButton2.setVisible()
                        binding!!.bookNowButtonHolder.setVisible()
                        binding!!.scrollContentHolder.setPadding(0, 0, 0, 0)
                    } else {
                        // Without a label the whole booking bar is gone, and the content gets 24dp
                        // of bottom padding instead.
                        binding!!.bookNowBG.setGone()
                        binding!!.bookButton2.setGone()
                        binding!!.bookNowButtonHolder.setGone()
                        binding!!.scrollContentHolder.setPadding(
                            0, 0, 0, 24.dpToPx()
                        )
                    }
                }
            }
        }

        // Venues on hotel premises use the property coordinates at the top level of the outlet
        // JSON. All others, and any outlet without locationType, use latitude and longitude from
        // attributes.
        val locationType = JsonUtils.getParamS("locationType", "standalone", outletJson)
        val latitude: Double
        val longitude: Double
        if (locationType == "hotel-premises") {
            latitude = JsonUtils.getParamD(outletJson, "propertyLatitude")
            longitude = JsonUtils.getParamD(outletJson, "propertyLongitude")
        } else {
            val attrs = JsonUtils.getParamO("attributes", outletJson)
            latitude = JsonUtils.getParamD(attrs, "latitude")
            longitude = JsonUtils.getParamD(attrs, "longitude")
        }
        // Coordinates of 0,0 do not count as a location. They leave propertyLatLng null, which
        // hides the map below.
        propertyLatLng = if (latitude != 0.0 || longitude != 0.0) {
            LatLng(latitude, longitude)
        } else {
            null
        }
        val attrs = JsonUtils.getParamO("attributes", outletJson)
        // userActionView receives the location, possibly null, before the map section below
        // decides its own visibility.
        binding!!.userActionView.bindOutlet(attrs, propertyLatLng, viewModel.selectedName, outletName)
        // The description arrives as HTML. fromHtml in legacy mode turns it into plain text, and
        // trim removes surrounding whitespace, including line breaks left by block tags.
        descriptionText = HtmlCompat.fromHtml(
            JsonUtils.getParamS("description", "", outletJson),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString().trim()

        val attrs2 = JsonUtils.getParamO("attributes", outletJson)
        val isDistantMarket = MCVApplication.isDistantMarket
        val displayTagline = JsonUtils.getParamS("tagline" + "_en", "", attrs2)
        if (displayTagline.isNotEmpty()) {
            binding!!.captionTV.text = displayTagline
            binding!!.captionTV.setVisible()
        } else {
            binding!!.captionTV.setGone()
        }
        // Cleared so that repeated binds do not stack tag views.
        binding!!.tagsHolder.removeAllViews()
        // Collects the cuisine, experience, dress code and meal period objects in that order, each
        // given a data_type and a drawable. The tag row builds its chips from this list, and the
        // tag click handler in onViewCreated uses data_type as the filter key.
        val selectedTags: ArrayList<JSONObject> = arrayListOf()
        val cuisineJArr = JsonUtils.getParamA("cuisines", outletJson)
        val cuisinesList = ArrayList<NamedItem>()
        for (i in 0 until cuisineJArr.length()) {
            val key = Cuisine(JsonUtils.getParamIByIdx(cuisineJArr, i))
            val jObj = JsonUtils.getParamIByIdx(cuisineJArr, i)
            jObj.put("data_type", "cuisine")
            jObj.put("drawable", R.drawable.ic_cuisines)
            selectedTags.add(jObj)
            // Cuisine items carry the parsed Cuisine as their tag, while the other groups carry
            // their raw JSON object.
            cuisinesList.add(NamedItem(key.id, key.name).apply {
                this.tag = key
            })
        }
        // Each about view is shown through updateVisibility only when it has items, and is gone
        // otherwise; the same pattern repeats for every group below.
        if (cuisinesList.isNotEmpty()) {
            binding!!.cuisineAboutView.showItems(cuisinesList, CuisineTagHandler(this))
            binding!!.cuisineAboutView.updateVisibility()
        } else binding!!.cuisineAboutView.setGone()
        val experiencesJArr = JsonUtils.getParamA("experiences", outletJson)
        val experiencesList = ArrayList<NamedItem>()
        for (i in 0 until experiencesJArr.length()) {
            val jObj = JsonUtils.getParamIByIdx(experiencesJArr, i)
            jObj.put("data_type", "experience")
            jObj.put("drawable", R.drawable.ic_experiences)
            selectedTags.add(jObj)
            experiencesList.add(NamedItem(JsonUtils.getParamS("id", "", jObj), JsonUtils.getParamS("name", "", jObj)).apply {
                this.tag = jObj
            })
        }
        if (experiencesList.isNotEmpty()) {
            binding!!.experienceAboutView.showItems(experiencesList, ExperienceTagHandler(this))
            binding!!.experienceAboutView.updateVisibility()
        } else binding!!.experienceAboutView.setGone()
        val attireJArr = JsonUtils.getParamA("dressCodes", outletJson)
        val attireList = ArrayList<NamedItem>()
        for (i in 0 until attireJArr.length()) {
            val jObj = JsonUtils.getParamIByIdx(attireJArr, i)
            jObj.put("data_type", "attire")
            jObj.put("drawable", R.drawable.ic_dress_code)
            selectedTags.add(jObj)
            attireList.add(NamedItem(JsonUtils.getParamS("id", "", jObj), JsonUtils.getParamS("name", "", jObj)).apply {
                this.tag = jObj
            })
        }
        if (attireList.isNotEmpty()) {
            binding!!.dressCodeAboutView.showItems(attireList, AttireTagHandler(this))
            binding!!.dressCodeAboutView.updateVisibility()
        } else binding!!.dressCodeAboutView.setGone()
        val mealTypeJArr = JsonUtils.getParamA("mealperiods", outletJson)
        val mealTypeList = ArrayList<NamedItem>()
        for (i in 0 until mealTypeJArr.length()) {
            val jObj = JsonUtils.getParamIByIdx(mealTypeJArr, i)
            jObj.put("data_type", "mealperiod")
            jObj.put("drawable", R.drawable.ic_meals_period)
            selectedTags.add(jObj)
            mealTypeList.add(NamedItem(JsonUtils.getParamS("id", "", jObj), JsonUtils.getParamS("name", "", jObj)).apply {
                this.tag = jObj
            })
        }
        if (mealTypeList.isNotEmpty()) {
            binding!!.periodsAboutView.showItems(mealTypeList, MealPeriodTagHandler(this))
            binding!!.periodsAboutView.updateVisibility()
        } else binding!!.periodsAboutView.setGone()
        val priceRange = JsonUtils.getParamS("priceRange", "", JsonUtils.getParamO("attributes", outletJson))
        // A non-empty price range becomes one display item. As with the header icon, any value
        // besides low or medium reads as High ($$$).
        if (priceRange.isEmpty()) binding!!.priceRangeAboutView.setGone() else {
            binding!!.priceRangeAboutView.updateVisibility()
            val displayText = when (priceRange) {
                "low" -> "Low ($)"
                "medium" -> "Medium ($$)"
                else -> "High ($$$)"
            }
            val priceItem = NamedItem(priceRange, displayText)
            binding!!.priceRangeAboutView.showItems(listOf(priceItem), PriceRangeTagHandler(this))
        }

        // The tag row is rebuilt in a global layout callback, so it runs after the container has
        // been laid out; the listener gets the builder and the collected tags.
        val tagContainer = propertyUIInflater.container
        tagContainer.removeAllViews()
        tagContainer
            .viewTreeObserver
            .addOnGlobalLayoutListener(TagLayoutListener(propertyUIInflater, selectedTags))
        val campaignsArray = JsonUtils.getParamA("offers", outletJson)
        // Featured-in offers: the section is hidden when there are none. Otherwise child 0 of the
        // holder is kept, and every row after it is replaced, so repeated binds do not duplicate
        // rows.
        if (campaignsArray.length() == 0) {
            binding!!.featuredInHolder.setGone()
        } else {
            val container: ViewGroup = binding!!.featuredInHolder
            while (container.childCount > 1) {
                container.removeViewAt(1)
            }
            val inflater = LayoutInflater.from(requireContext())
            val verticalMargin = 16.dpToPx()
            for (i in 0 until campaignsArray.length()) {
                val campaignObj = JsonUtils.getParamIByIdx(campaignsArray, i)
                // Each row is inflated without attaching, then added with full width and a 16dp
                // top margin.
                val row = inflater.inflate(R.layout.layout_campigns_entry_view, binding!!.featuredInHolder, false)
                row.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = verticalMargin }
                binding!!.featuredInHolder.addView(row)
                val titleText = row.findViewById<TextView>(R.id.titleTV)
                val iconView = row.findViewById<AppCompatImageView>(R.id.iconIV)
                // Offer names may contain HTML. The plain trimmed title is shown and is also
                // passed to the row's click handler.
                val styledTitle = HtmlCompat.fromHtml(
                    JsonUtils.getParamS("offerName", "", campaignObj),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim().toString()
                titleText.text = styledTitle
                iconView.loadImage(
                    requireContext(),
                    JsonUtils.getParamS("iconUrl", "", campaignObj),
                    R.drawable.ic_img_placeholder,
                    56
                )
                row.setOnClickListener(ActionClickListener(campaignObj, this, styledTitle, 2))
            }
        }

        val offersArr = JSONArray()
        val offersList = ArrayList<Offer>()
        for (i in 0 until offersArr.length()) offersList.add(Offer(JsonUtils.getParamIByIdx(offersArr, i)).apply { outlets = "" })
        if (offersList.isEmpty()) binding!!.offerHolder.setGone() else {
            binding!!.offerHolder.setVisible()
            binding!!.offerHolder.removeAllViews()
            val inflater = LayoutInflater.from(requireContext())
            val offerContentView = inflater.inflate(
                R.layout.layout_home_rv_offer_item, binding!!.offerHolder, false
            )
            binding!!.offerHolder.addView(offerContentView)
            val titleText = offerContentView.findViewById<TextView>(R.id.titleTV)
            val viewAllText = offerContentView.findViewById<View>(R.id.viewAllTV)
            val pagerV = offerContentView.findViewById<ViewPager2>(R.id.offersRV)
            val indicatorV = offerContentView.findViewById<PagerIndicatorView>(R.id.pagerIndicator)
            (pagerV.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.dimensionRatio = "h,1:0.45"
                pagerV.layoutParams = params
            }
            (indicatorV.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.bottomMargin = 0
                indicatorV.layoutParams = params
            }
            titleText.text = getString(R.string.top_offers)
            pagerV.registerOnPageChangeCallback(PagerIndicatorListener(indicatorV))
            viewAllText.setOnClickListener(OutletSimilarOrOffersClick(this, 2))
            offersRVAdapter.offers.clear()
            offersRVAdapter.offers.addAll(offersList)
            offersRVAdapter.notifyDataSetChanged()
            pagerV.adapter = offersRVAdapter
            indicatorV.setCount(offersRVAdapter.itemCount)
            if (indicatorV.count == 1) indicatorV.setGone()
        }
        // The map is set up only when a location exists. The child map fragment receives the
        // callback asynchronously and the overlay takes taps. A missing map fragment just skips
        // getMapAsync.
        if (propertyLatLng != null) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragmentContainerView) as SupportMapFragment?
            mapFragment?.getMapAsync(mapReadyCallback)
            binding!!.mapOverlayView.setOnClickListener(OutletBackOrMapClick(this, 1))
        } else {
            binding!!.mapOverlayView.setGone()
            binding!!.mapFragmentContainerView.setGone()
            binding!!.markerIV.setGone()
        }
        // Applies the current expanded state and description text, the same two steps the
        // isLoading observer runs on each change.
        if (viewModel.isLoading.value == true) expandAboutSections() else collapseAboutSections()
        updateDescription()
        val outletStatus = JsonUtils.getParamS("outletStatus", "", JsonUtils.getParamO("attributes", outletJson))
        // Closure and opening-soon statuses take priority over any timings. Temporarily and
        // permanently closed get coloured text, and opening soon keeps the default colour.
        if (outletStatus == "close_perm" || outletStatus == "close_temp" || outletStatus == "opening_soon") {
            binding!!.openInfoTV.setVisible()
            val statusText: CharSequence = when (outletStatus) {
                "close_temp" -> getString(R.string.temporarily_closed).colorText(Color.parseColor("#FFA500"))
                "close_perm" -> getString(R.string.permanently_closed).colorText(Color.parseColor("#FF0000"))
                else -> getString(R.string.opening_soon)
            }
            binding!!.openInfoTV.text = statusText
        } else {
            val intervalsArr = JsonUtils.getParamA("timings", outletJson)
            // No timings at all hides the status line.
            if (intervalsArr.length() == 0) binding!!.openInfoTV.setGone()
            else {
                var considerNextDay: Boolean
                // Both accumulators are reset because the sort and the day ordering append to
                // them.
                openTimings = JSONArray()
                sortedTimings = JSONArray()
                // Steps: all timings are ordered by start time, today's ended slots are dropped,
                // then timings are grouped by day starting from Daily and today. With isOpenNow
                // false, slots that share a start time are not reduced here.
                val startSortedTimings = sortTimingsByStart(intervalsArr, false)
                val todayTimings = filterTimingsForDay(formatDate(Date(), "EEEE"), startSortedTimings)
                // This local name shadows the field, but orderTimingsByDay returns the field's own
                // array, so both refer to the same JSONArray.
                val sortedTimings = orderTimingsByDay(todayTimings, 0)
                binding!!.openInfoTV.setVisible()
                val currentDay = formatDate(Date(), "EEEE")
                var todaysTimingFound: JSONObject? = null
                // The first timing that names today, or is Daily, becomes today's fallback when
                // findCurrentTiming returns null.
                for (i in 0 until sortedTimings.length()) {
                    val timingObj = JsonUtils.getParamIByIdx(sortedTimings, i)
                    val timingDay = JsonUtils.getParamS("day", "", timingObj).split(",")
                    val timingDayStr = JsonUtils.getParamS("day", "", timingObj)
                    if (timingDay.contains(currentDay) || timingDayStr == "Daily") {
                        todaysTimingFound = timingObj
                        break
                    }
                }
                var operationalStatusColor = ContextCompat.getColor(requireContext(), R.color.deepGreyText)
                if (todaysTimingFound != null) {
                    val chosenTiming = findCurrentTiming(currentDay, sortedTimings) ?: todaysTimingFound
                    val startingTime = JsonUtils.getParamS("startingTime", "", chosenTiming)
                    val endingTime = JsonUtils.getParamS("endingTime", "", chosenTiming)
                    val todayDate = formatDate(Date(), "dd-MM-yyyy")
                    // Times are combined with today's date and parsed in 12-hour form with an
                    // AM/PM marker, such as today's date followed by 06:00 PM.
                    val startingTimeDate = parseDate("$todayDate $startingTime", "dd-MM-yyyy hh:mm a", false)
                    var endingTimeDate = parseDate("$todayDate $endingTime", "dd-MM-yyyy hh:mm a", false)
                    // Default text for cases the checks below leave undecided, such as
                    // currentTimeInMillis exactly at opening time.
                    var operationalStatusText = "$startingTime - $endingTime"
                    val currentTimeInMillis = h_2.h()
                    if (startingTimeDate != null && endingTimeDate != null) {
                        // A closing time before the opening time means the venue closes after midnight
                        if (endingTimeDate.time < startingTimeDate.time) {
                            // Example: 6:00 PM-2:00 AM parses with an end before its start, so the
                            // end is re-parsed on tomorrow's date. If that parse fails, the end
                            // keeps today's date.
                            val nextDayEndingDate = parseDate(
                                formatDate(addOneDay(Date()), "dd-MM-yyyy") + " " + endingTime,
                                "dd-MM-yyyy hh:mm a",
                                false
                            )
                            if (nextDayEndingDate != null) endingTimeDate = nextDayEndingDate
                        }
                        // Outside the open window: before opening reads Opens Later Today, and
                        // after closing reads closed and looks ahead. Example for 6:00 PM-2:00 AM:
                        // at 4:00 PM it opens later, and at 11:00 PM it is open until 2:00 AM in
                        // green. Exactly at opening time neither inner case matches, so the
                        // start-end text stays.
                        if (currentTimeInMillis <= startingTimeDate.time || currentTimeInMillis >= endingTimeDate.time) {
                            if (currentTimeInMillis < startingTimeDate.time) {
                                operationalStatusText = "Opens Later Today at ".plus(startingTime)
                                considerNextDay = false
                            } else if (currentTimeInMillis > endingTimeDate.time) {
                                operationalStatusText = getString(R.string.closed)
                                considerNextDay = true
                            } else {
                                considerNextDay = false
                            }
                        } else {
                            operationalStatusText = getString(R.string.open_now_until_bracket, endingTime)
                            operationalStatusColor = ContextCompat.getColor(requireContext(), R.color.green)
                            considerNextDay = false
                        }
                    } else {
                        // Without a parsable end, only the start decides: before it the venue
                        // opens later, and at or after it the venue counts as open now. If neither
                        // time parses, the start-end text stays.
                        if (startingTimeDate != null) {
                            if (currentTimeInMillis < startingTimeDate.time) {
                                operationalStatusText = "Opens Later Today at ".plus(startingTime)
                            } else {
                                operationalStatusText = getString(R.string.open_now)
                                operationalStatusColor = ContextCompat.getColor(requireContext(), R.color.green)
                            }
                        }
                        considerNextDay = false
                    }
                    binding!!.openInfoTV.text = operationalStatusText
                } else {
                    // No timing for today goes straight to the next-day search.
                    considerNextDay = true
                }
                // Looks ahead: a timing for tomorrow, or a Daily timing, gives Opens Tomorrow;
                // otherwise the remaining weekdays are searched.
                if (considerNextDay) {
                    val nextDay = formatDate(addOneDay(Date()), "EEEE")
                    var nextDayTimingsFound: JSONObject? = null
                    for (i in 0 until sortedTimings.length()) {
                        val timingObj = JsonUtils.getParamIByIdx(sortedTimings, i)
                        val timingDay = JsonUtils.getParamS("day", "", timingObj).split(",")
                        val timingDayStr = JsonUtils.getParamS("day", "", timingObj)
                        if (timingDay.contains(nextDay) || timingDayStr == "Daily") {
                            nextDayTimingsFound = timingObj
                            break
                        }
                    }
                    if (nextDayTimingsFound == null) {
                        val days = listOf(
                            "Sunday",
                            "Monday",
                            "Tuesday",
                            "Wednesday",
                            "Thursday",
                            "Friday",
                            "Saturday"
                        )
                        // Days from today through Saturday are tried first. A day name missing
                        // from the list, such as one from a non-English locale, falls back to the
                        // whole week from Sunday.
                        var currentDayIndex = formatDate(Date(), "EEEE")
                        val reorderedDays = ArrayList<String>()
                        val indexOfDay = days.indexOf(currentDayIndex)
                        if (indexOfDay >= 0 && indexOfDay < days.size) {
                            for (i in indexOfDay until days.size) reorderedDays.add(days[i])
                        }
                        if (reorderedDays.isEmpty()) {
                            reorderedDays.addAll(days)
                        }
                        var nextOpeningDayTiming: JSONObject? = null
                        // The outer loop runs over timings in order, so the first timing that
                        // names any of these days wins, at its earliest day in the reordered list.
                        // Its day field is then rewritten to that single day, which changes the
                        // timing object itself.
                        for (i in 0 until sortedTimings.length()) {
                            val timingObj = JsonUtils.getParamIByIdx(sortedTimings, i)
                            val timingDay = JsonUtils.getParamS("day", "", timingObj).split(",")
                            for (day in reorderedDays) {
                                if (timingDay.contains(day)) {
                                    timingObj.remove("day")
                                    timingObj.put("day", day)
                                    nextOpeningDayTiming = timingObj
                                    currentDayIndex = day
                                    break
                                }
                            }
                            if (nextOpeningDayTiming != null) break
                        }
                        // If nothing matched in the rest of this week, the whole week is appended
                        // and searched again, which reaches days earlier in the week than today.
                        if (nextOpeningDayTiming == null && reorderedDays.size < days.size) {
                            reorderedDays.addAll(days)
                            for (i in 0 until sortedTimings.length()) {
                                val timingObj = JsonUtils.getParamIByIdx(sortedTimings, i)
                                val timingDay = JsonUtils.getParamS("day", "", timingObj).split(",")
                                for (day in reorderedDays) {
                                    if (timingDay.contains(day)) {
                                        timingObj.remove("day")
                                        timingObj.put("day", day)
                                        nextOpeningDayTiming = timingObj
                                        currentDayIndex = day
                                        break
                                    }
                                }
                                if (nextOpeningDayTiming != null) break
                            }
                        }
                        // When no timing names any weekday, for example a list with only
                        // unreadable day values, the status line is hidden.
                        if (nextOpeningDayTiming == null) {
                            binding!!.openInfoTV.setGone()
                        } else {
                            // The chosen day drives findCurrentTiming. The day shown is taken from
                            // its result, or from the rewritten fallback when it returns null.
                            val openingTimingForDay = findCurrentTiming(currentDayIndex, sortedTimings) ?: nextOpeningDayTiming
                            val startTime = JsonUtils.getParamS("startingTime", "", openingTimingForDay)
                            val timingDayStr = JsonUtils.getParamS("day", "", openingTimingForDay)
                            binding!!.openInfoTV.text = "Opens on $timingDayStr at $startTime"
                        }
                    } else {
                        // With tomorrow's name, findCurrentTiming does no merging, because merging
                        // applies to today only.
                        val tomorrowTiming = findCurrentTiming(nextDay, sortedTimings)
                        val startTimeD = tomorrowTiming ?: nextDayTimingsFound
                        val nextDayStatusStr = "Opens Tomorrow at ".plus(JsonUtils.getParamS("startingTime", "", startTimeD))
                        binding!!.openInfoTV.text = nextDayStatusStr
                    }
                }
                binding!!.openInfoTV.isSelected = true
                // Green only when the venue was found open now; every other timing outcome uses
                // deepGreyText.
                binding!!.openInfoTV.setTextColor(operationalStatusColor)
            }
        }

        // Similar venues are requested only when none are loaded yet, the outlet data is not
        // empty, and the venue's market matches the session's market; otherwise the current list
        // stays.
        val similarOutlets = viewModel.recentItems.value
        if ((similarOutlets == null || similarOutlets.size <= 0) && outletJson.length() > 0 && marketSlug == sessionManager.marketSlug) {
            val searchViewModel = viewModel
            val context = requireContext()
            val market = marketSlug
            val onLoaded: () -> Unit = {}
            // Creates the shared API client on first use.
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient(context)
            }
            val cuisines = JsonUtils.getParamA("cuisines", outletJson)
            val cuisineIds = JSONArray()
            for (i in 0 until cuisines.length()) {
                cuisineIds.put(JsonUtils.getParamS("id", "", JsonUtils.getParamIByIdx(cuisines, i)))
            }
            val experiences = JsonUtils.getParamA("experiences", outletJson)
            val experienceIds = JSONArray()
            for (i in 0 until experiences.length()) {
                experienceIds.put(JsonUtils.getParamS("id", "", JsonUtils.getParamIByIdx(experiences, i)))
            }
            // The request filters by the venue's cuisine ids and asks for the first 6 results from
            // offset 0. The filters are also kept on the shared view model.
            val filters = JSONObject()
            filters.put("cuisine", cuisineIds)
            searchViewModel.filters = filters
            val request = JSONObject()
            request.put("filters", searchViewModel.filters)
            request.put("market", market)
            request.put("limit", 6)
            request.put("offset", 0)
            // The callback receives the view model and an empty completion lambda; the recentItems
            // observer set up in onViewCreated draws the carousel.
            searchViewModel.repository.loadOutlets(context, request, RecentItemsUpdater(searchViewModel, onLoaded))
        }
    }

    /**
     * Recursive selection sort. Each call moves the earliest-starting timing of data to the end of
     * openTimings and removes it from data, until data is empty; then openTimings is returned.
     * Callers must reset openTimings first, and data is consumed. Example: starts 6 PM, 11 AM and
     * 2 PM come out as 11 AM, 2 PM, 6 PM. Recursion depth equals the number of timings.
     */
    fun sortTimingsByStart(data: JSONArray, isOpenNow: Boolean): JSONArray {
        var earliestTime = Long.MAX_VALUE
        var earliestIndex = -1
        for (i in 0 until data.length()) {
            val startTime = parseTimeToMillis(JsonUtils.getParamS("startingTime", "", JsonUtils.getParamIByIdx(data, i)))
            // The strict comparison keeps the first of several equal start times, so ties keep
            // their input order.
            if (startTime < earliestTime) {
                earliestIndex = i
                earliestTime = startTime
            }
        }
        if (earliestIndex >= 0) {
            val timingObj = JsonUtils.getParamIByIdx(data, earliestIndex)
            // With isOpenNow set, a timing that starts with the last appended one and ends later
            // replaces it. Example: 11:00 AM-2:00 PM followed by 11:00 AM-4:00 PM leaves only the
            // latter. A timing that ends at or before the last one is still appended after it.
            if (isOpenNow && openTimings.length() > 0) {
                val lastTiming = JsonUtils.getParamIByIdx(openTimings, openTimings.length() - 1)
                if (JsonUtils.getParamS("startingTime", "", timingObj) == JsonUtils.getParamS("startingTime", "", lastTiming) &&
                    parseTimeToMillis(JsonUtils.getParamS("endingTime", "", timingObj)) >
                    parseTimeToMillis(JsonUtils.getParamS("endingTime", "", lastTiming))
                ) {
                    openTimings.remove(openTimings.length() - 1)
                }
            }
            openTimings.put(timingObj)
            data.remove(earliestIndex)
            return sortTimingsByStart(data, isOpenNow)
        }
        return openTimings
    }

    /**
     * Recursively groups timings by day, appending them to sortedTimings and removing them from
     * data. The order is Daily, today, the days after today, then the days before it. Example on a
     * Wednesday: Daily, Wednesday, Thursday, Friday, Saturday, Sunday, Monday, Tuesday. Timings
     * that name none of these stay in data and are left out of the result. Callers reset
     * sortedTimings first and pass dayIndex 0.
     */
    fun orderTimingsByDay(data: JSONArray, dayIndex: Int): JSONArray {
        val standardDaysOfWeek = listOf(
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
        )
        val currentDayOfWeek = formatDate(Date(), "EEEE")
        val orderedDaySuffix = ArrayList<String>()
        val currentIndex = standardDaysOfWeek.indexOf(currentDayOfWeek)
        if (currentIndex >= 0 && currentIndex < standardDaysOfWeek.size) {
            for (i in currentIndex until standardDaysOfWeek.size) {
                orderedDaySuffix.add(standardDaysOfWeek[i])
            }
        }
        // A current day name missing from the list gives the plain Sunday-first week.
        if (orderedDaySuffix.isEmpty()) {
            orderedDaySuffix.addAll(standardDaysOfWeek)
        } else if (currentIndex > 0) {
            for (i in 0 until currentIndex) {
                orderedDaySuffix.add(standardDaysOfWeek[i])
            }
        }

        // Daily goes first, so timings valid all week lead the result.
        orderedDaySuffix.add(0, "Daily")
        for (j in 0 until data.length()) {
            val timingObj = JsonUtils.getParamIByIdx(data, j)
            val days = JsonUtils.getParamS("day", "", timingObj).split(",")
            // Each call moves at most one timing. A timing that names several days is placed at
            // the first of them in this order.
            if (days.contains(orderedDaySuffix[dayIndex])) {
                sortedTimings.put(timingObj)
                data.remove(j)
                break
            }
        }
        // Stay on the same day while more timings still match it
        var nextDayIndex = dayIndex + 1
        for (k in 0 until data.length()) {
            val days = JsonUtils.getParamS("day", "", JsonUtils.getParamIByIdx(data, k)).split(",")
            if (days.contains(orderedDaySuffix[dayIndex])) {
                nextDayIndex = dayIndex
                break
            }
        }
        // Recursion ends after the last of the eight entries, so depth is at most eight plus one
        // per moved timing.
        return if (nextDayIndex < orderedDaySuffix.size) orderTimingsByDay(data, nextDayIndex)
        else sortedTimings
    }

    /**
     * Sets the hidden initial state, wires listeners and observers, then shows the data or the
     * loading shimmer. propertyUIInflater is created before showOutletData can run, because
     * bindOutletData reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header icons and the points row stay hidden until showOutletData reveals them.
        binding!!.stickyDiv.setGone()
        binding!!.favIV.setGone()
        binding!!.shareIV.setGone()
        binding!!.favIVBG.setGone()
        binding!!.shareIVBG.setGone()
        binding!!.closeIVBG.setGone()
        binding!!.projSilkActionView.setGone()
        val currentContext = context
        // In dark mode the favourite icon is tinted with SRC_IN, which paints every drawn pixel in
        // that colour. The filter belongs to the ImageView, so later icon changes in
        // showOutletData keep the tint.
        if (currentContext != null && isDarkMode(currentContext)) {
            try {
                val favIcon: ImageView = binding!!.favIV
                val color = ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta)
                favIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Tag chip clicks: only tags with a data_type navigate. They log the tag name and open the
        // venue list filtered by that one id. Example: a tag with id 12, name Thai and data_type
        // cuisine leads to {"cuisine":["12"]}.
        propertyUIInflater = TagRowBuilder(requireContext(), binding!!.tagsHolder) { selectedTagObj ->
            val dataType = JsonUtils.getParamS("data_type", "", selectedTagObj)
            if (dataType.isNotEmpty()) {
                val tracker = AnalyticsTracker.instance
                if (tracker != null) {
                    val eventProps = JSONObject()
                    eventProps.put("Filter Selected", JsonUtils.getParamS("name", "", selectedTagObj))
                    tracker.track("Filter_outletpage_click", eventProps)
                }
                EventLogger.instance?.logEvent(null, "Tags_click")
                val prefsObj = JSONObject()
                val idsArr = JSONArray()
                idsArr.put(JsonUtils.getParamS("id", "", selectedTagObj))
                prefsObj.put(dataType, idsArr)
                navigateToRestaurantsList(prefsObj)
            }
        }
        // Clips the map to the container's outline, so the shape set in the layout also applies to
        // the map.
        binding!!.mapFragmentContainerView.clipToOutline = true
        binding!!.cuisinesTV.isSelected = true
        binding!!.offerHolder.setGone()
        binding!!.similarOutletsHolder.setGone()
        // Re-applies the about state and description whenever the shared flag changes. LiveData
        // also delivers the current value on first observe, when one is set.
        viewModel.isLoading.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) expandAboutSections() else collapseAboutSections()
            updateDescription()
        }
        val parentActivity = activity as? OutletDetailsActivity
        // If the activity already has the data, content shows immediately. Otherwise a shimmer
        // covers the screen and absorbs taps, and the enter transition waits for showOutletData to
        // start it.
        if (parentActivity != null && parentActivity.isDataLoaded) {
            showOutletData()
        } else {
            // The stub is inflated only once; later passes reuse the stored view.
            if (shimmerLayout == null) {
                shimmerLayout = binding!!.shimmerLayoutViewStub.inflate()
            }
            shimmerLayout?.setVisible()
            shimmerLayout?.isClickable = true
            shimmerLayout?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.startShimmer()
            binding!!.closeIV.setInvisible()
            postponeEnterTransition()
        }
        binding!!.readMoreHolder.setOnClickListener(ClickDispatcher(21, this))
        binding!!.closeIV.setOnClickListener(OutletBackOrMapClick(this, 0))
        // Rebuilds the similar-venues section on every emission. The holder is cleared, a fresh
        // header and horizontal list are inflated, and the shared adapter gets the new items. An
        // empty list hides the section.
        viewModel.recentItems.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding!!.similarOutletsHolder.setGone()
            } else {
                binding!!.similarOutletsHolder.setVisible()
                binding!!.similarOutletsHolder.removeAllViews()
                val inflater = LayoutInflater.from(requireContext())
                val outletContentView = inflater.inflate(
                    R.layout.layout_home_rv_outlet_item, binding!!.similarOutletsHolder, false
                )
                binding!!.similarOutletsHolder.addView(outletContentView)
                val titleText = outletContentView.findViewById<TextView>(R.id.titleTV)
                val viewAllText = outletContentView.findViewById<View>(R.id.viewAllTV)
                val outletsRV = outletContentView.findViewById<RecyclerView>(R.id.outletsRV)
                titleText.text = getString(R.string.similar_venues)
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                outletsRV.layoutManager = layoutManager
                outletsRVAdapter.setItems(list)
                outletsRV.adapter = outletsRVAdapter
                outletsRV.addOnScrollListener(SimilarOutletScrollListener(this))
                // View all is hidden when this venue's market differs from the session's market.
                if (sessionManager.marketSlug != marketSlug) {
                    viewAllText.setGone()
                }
                viewAllText.setOnClickListener(OutletSimilarOrOffersClick(this, 1))
            }
        }
        binding!!.shareIV.setOnClickListener(OutletSimilarOrOffersClick(this, 0))
        // The first book button stays invisible and keeps its layout space; bookButton2 carries
        // the booking action.
        binding!!.bookButton.setInvisible()
        binding!!.bookButton2.setOnClickListener(OutletBookOrFavouriteClick(this, 0))
        binding!!.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Sizes in pixels: the title animates only within the last 52dp of app bar height.
            // Over a 16dp base margin, its start margin grows by up to 44dp and its end margin by
            // up to 96dp, while its height shrinks toward 44dp.
            val collapseThreshold = 52.dpToPx().toFloat()
            val startMarginRange = 44.dpToPx().toFloat()
            val baseMargin = 16.dpToPx().toFloat()
            val minTitleHeight = 44.dpToPx()
            val endMarginRange = 96.dpToPx().toFloat()

            // Records the offset for trackScrollDepth, then resizes the title as the header
            // collapses. At full collapse it toggles the sticky divider, the title's line limit
            // and the activity's bottom bar.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (binding == null) return
                viewModel.selectedIndex = verticalOffset
                val measuredHeight = appBarLayout.measuredHeight
                if (measuredHeight > 0) {
                    val visibleHeight = (measuredHeight + verticalOffset).toFloat()
                    if (visibleHeight <= collapseThreshold) {
                        // Shift the title between the toolbar icons as the header collapses
                        val collapsePercent = 100f - visibleHeight / collapseThreshold * 100f
                        // A cachedTitleHeight of 44dp or less, including the initial -1, yields 0,
                        // and the title height is left as it is.
                        val titleHeight = if (cachedTitleHeight > minTitleHeight) {
                            (100f - collapsePercent) * (cachedTitleHeight - minTitleHeight) / 100 + minTitleHeight
                        } else {
                            0f
                        }
                        val marginStart = startMarginRange * collapsePercent / 100f + baseMargin
                        val marginEnd = collapsePercent * endMarginRange / 100f + baseMargin
                        val params = binding!!.outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                        if (params != null) {
                            params.marginStart = marginStart.toInt()
                            params.marginEnd = marginEnd.toInt()
                            if (titleHeight > 0f) {
                                params.height = titleHeight.toInt()
                            }
                            binding!!.outletNameTV.layoutParams = params
                        }
                    } else {
                        // Above the threshold the title returns to 16dp margins and, once it is
                        // known, its cached height.
                        val params = binding!!.outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                        if (params != null) {
                            params.marginStart = baseMargin.toInt()
                            params.marginEnd = baseMargin.toInt()
                            if (cachedTitleHeight > 0) {
                                params.height = cachedTitleHeight
                            }
                            binding!!.outletNameTV.layoutParams = params
                        }
                    }
                    // Counts as collapsed only when no part of the app bar remains visible. The
                    // divider and line limit change only on the transition, not on every offset.
                    val isCollapsed = visibleHeight == 0f
                    if (isCollapsed) {
                        if (binding!!.stickyDiv.visibility != View.VISIBLE) {
                            binding!!.stickyDiv.setVisible()
                            binding!!.outletNameTV.maxLines = 1
                        }
                    } else {
                        if (binding!!.stickyDiv.visibility == View.VISIBLE) {
                            binding!!.stickyDiv.setGone()
                            binding!!.outletNameTV.maxLines = 3
                        }
                    }
                    (activity as? OutletDetailsActivity)?.setBottomBarVisible(isCollapsed)
                }
            }
        })
    }

    /**
     * Each back press that reaches this fragment logs the scroll depth once, then returns true.
     */
    override fun shouldInterceptBack(): Boolean {
        trackScrollDepth()
        return true
    }

    companion object {
        /** Constants the click and tag handlers read (no behaviour depends on them). */
        const val DEFAULT_FLAG = 0
        const val staticIndex = 0

        /**
         * Drops slots for dayName, or Daily slots, that have already ended, and keeps every other
         * timing in its original order. With fewer than two matching slots the input array itself
         * is returned untouched, so a lone ended slot stays.
         */
        fun filterTimingsForDay(dayName: String, timings: JSONArray): JSONArray {
            val matchingIndices = ArrayList<Int>()
            for (i in 0 until timings.length()) {
                val dataObj = JsonUtils.getParamIByIdx(timings, i)
                val days = JsonUtils.getParamS("day", "", dataObj).split(",")
                if (days.contains(dayName) || JsonUtils.getParamS("day", "", dataObj) == "Daily") matchingIndices.add(i)
            }
            if (matchingIndices.size < 2) {
                return timings
            }
            // Drop the day's slots that have already ended
            val filteredTimings = JSONArray()
            for (i in 0 until timings.length()) {
                val dataObj = JsonUtils.getParamIByIdx(timings, i)
                if (matchingIndices.contains(i)) {
                    val startingTime = JsonUtils.getParamS("startingTime", "", dataObj)
                    val endingTime = JsonUtils.getParamS("endingTime", "", dataObj)
                    val todayDate = formatDate(Date(), "dd-MM-yyyy")
                    // Parsed as in bindOutletData: today's date plus the 12-hour time, with an end
                    // before the start moved to tomorrow. A slot whose times fail to parse is
                    // kept.
                    val startingTimeDate = parseDate("$todayDate $startingTime", "dd-MM-yyyy hh:mm a", false)
                    var endingTimeDate = parseDate("$todayDate $endingTime", "dd-MM-yyyy hh:mm a", false)
                    val currentTimeInMillis = h_2.h()
                    if (startingTimeDate != null && endingTimeDate != null) {
                        if (endingTimeDate.time < startingTimeDate.time) {
                            val nextDayEndingDate = parseDate(
                                formatDate(addOneDay(Date()), "dd-MM-yyyy") + " " + endingTime,
                                "dd-MM-yyyy hh:mm a",
                                false
                            )
                            if (nextDayEndingDate != null) {
                                endingTimeDate = nextDayEndingDate
                            }
                        }
                        // Together these conditions skip a slot only when currentTimeInMillis is
                        // past its end and not before its start. Example at 4:00 PM with 11:00
                        // AM-3:00 PM and 6:00 PM-10:00 PM: the first is dropped and the second
                        // kept. A 10:00 PM-2:00 AM slot stays, because its end falls tomorrow.
                        if ((currentTimeInMillis <= startingTimeDate.time || currentTimeInMillis >= endingTimeDate.time) &&
                            currentTimeInMillis >= startingTimeDate.time && currentTimeInMillis > endingTimeDate.time
                        ) {
                            continue
                        }
                    }
                }
                filteredTimings.put(dataObj)
            }
            return filteredTimings
        }
    }
}
