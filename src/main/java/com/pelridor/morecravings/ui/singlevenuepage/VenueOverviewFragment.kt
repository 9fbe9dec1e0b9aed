/*
 * Shows one outlet's overview page: a collapsing header with image and name, info chips, a map,
 * booking and payment sections, opening timings, menus and an image gallery. State lives in the
 * activity-scoped MenuScheduleViewModel, so the fragment, its listeners and the coroutines
 * launched in viewModelScope all read and write the same fields. onViewCreated either inflates the
 * content stub when venueJson is already cached, or calls loadVenueDetails, which shows the
 * shimmer stub and launches VenueDetailsFetch. bindVenueDetails then fills every section from
 * venueJson and starts the menu and gallery fetches when those lists are not cached yet. While the
 * page is shown, offsetListener animates the title as the app bar collapses, and a back press
 * sends the scroll depth to analytics before the back is intercepted.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.ImageViewerActivity
import app.actions.MarketBaseFragment
import app.menus.VenueOverviewInflateListener
import app.menus.ChipDataItem
import app.menus.VenueOverviewClickListener
import app.menus.TagLayoutListener
import app.menus.MenuHolder
import app.menus.MenuSectionInflater
import app.menus.SharedTransitionListener
import app.menus.MenuItemAdapter
import app.menus.SelectAndRefreshAction
import app.menus.OpeningTimingsCoroutine
import app.menus.ImagesListLambda
import app.menus.ImagesResultAction
import app.menus.OutletDetailsLambda
import app.menus.OffersParseLambda
import app.menus.MenuDialogAction
import app.menus.MenuScheduleViewModel
import app.menus.FetchGalleryImagesCoroutine
import app.menus.VenueDetailsFetch
import app.menus.VenueOffersFetch
import app.menus.StatusBarInsetsListener
import app.menus.MapReadyCallback
import app.common.*
import app.offers.FragmentViewInflater
import app.silk.ClickDispatcher
import app.session.FavoriteOutletStore
import app.session.NamedItem
import app.analytics.AnalyticsTracker
import cuisine.Cuisine
import app.menu.ClickHandler
import ad.click.ViewClickDispatcher
import app.search.handlers.ClickDispatcher as BookNowClickListener
import app.databinding.FragmentVenueOverviewBinding
import app.ui.binding.ShimmerItemBinding as ShimmerBinding
import app.databinding.VenueContentBinding
import outlet.ImageSource as ImageCdn
import app.wishlist.OutletImage.UrlResizer as ImageResizer
import html.HtmlUtils
import common.loadImage
import viewmodel.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.Locale

/**
 * Venue overview page: header, details, info chips, map, menus and gallery of one outlet.
 */
class VenueOverviewFragment : MarketBaseFragment() {
    /**
     * Scoped to the activity through activityViewModels, so every fragment of the same activity
     * shares this instance and its fields outlive this fragment's view. The factory casts the
     * application to MCVApplication, which throws ClassCastException under any other Application
     * class.
     */
    val viewModel: MenuScheduleViewModel by activityViewModels { ViewModelFactory(requireActivity().application as MCVApplication) }
    /**
     * Assigned in onCreateView and cleared in onDestroy. Most methods dereference it with !!, so
     * they may only run between those two calls.
     */
    @JvmField var binding: FragmentVenueOverviewBinding? = null
    /**
     * Cleared in onDestroy. bindVenueDetails skips it while it is null, but loadVenueDetails
     * dereferences it with !! whenever the shimmer stub is already visible or fails to inflate.
     */
    @JvmField var shimmerBinding: ShimmerBinding? = null
    /**
     * Content views of the inflated content stub. Nearly every method reads it through ?. or
     * returns early while it is null, so calls made before the stub is inflated leave the content
     * unchanged.
     */
    @JvmField var contentBinding: VenueContentBinding? = null

    /**
     * Created in onCreate. bindVenueDetails asks it whether viewModel.venueName is a favourite, to
     * choose the selected or unselected heart icon.
     */
    internal lateinit var favouriteManager: FavoriteOutletStore
    /**
     * Set by bindVenueDetails from the outlet's coordinates. Null means the map views are hidden
     * and getMapAsync is never requested.
     */
    @JvmField internal var venueLatLng: LatLng? = null
    /**
     * Built in onCreate and filled by updateImageCarousel. A tap on an item opens
     * ImageViewerActivity at that position with the adapter's resized items.
     */
    internal lateinit var imagesAdapter: MenuItemAdapter
    /**
     * Rebuilt on every bindVenueDetails call around venueInfoChipLL with the chip click handler.
     * Because it is lateinit, reading it before the first bind throws.
     */
    internal lateinit var venueInfoChipInflater: MenuHolder

    /** The venue as the click handlers read it: id, slug, name, city, open status and whether more offers exist. */
    class VenueOutlet(
        @JvmField val outletId: String, @JvmField val slug: String, @JvmField val outletName: String,
        @JvmField val city: String, @JvmField val openStatus: String, @JvmField val showOffers: Boolean
    )

    /**
     * Built fresh on each read from the current view model fields, so it reflects later changes.
     * The mapping is outletId from venueJson "id" (empty when missing), slug from venueId,
     * outletName from venueCity, city from venueInfo, openStatus from searchQuery and showOffers
     * from isLoading.
     */
    val outlet: VenueOutlet
        get() = VenueOutlet(
            JsonUtils.getString("id", "", viewModel.venueJson), viewModel.venueId, viewModel.venueCity,
            viewModel.venueInfo, viewModel.searchQuery, viewModel.isLoading
        )

    internal var isInitialised: Boolean = false
    /**
     * Plain text of the outlet's HTML description, set in bindVenueDetails. updateDescription
     * shows it whole or cut to 160 characters.
     */
    internal var descriptionText: String = ""
    /**
     * Stays -1 until the one-shot layout listener in bindVenueDetails records the laid-out name
     * height. offsetListener uses it as the full expanded height and leaves the view's height
     * alone while it is not positive.
     */
    internal var nameTextHeight = -1
    /** True while the shared-element enter transition runs (set by SharedTransitionListener). */
    @JvmField var transitionStarted = false

    /**
     * Resets the flag once the shared-element enter transition has finished.
     */
    fun onSharedTransitionEnd() { transitionStarted = false }

    companion object {
        /** Read by the screen's click handlers; no behaviour depends on it. */
        const val STABLE = 0
        const val REQUEST_FLAG = 0

        /**
         * Copies the image arguments of the given fragment and adds its current view model values:
         * outlet_name from venueCity, outlet_slug from venueId, outlet_id from venueName and
         * statusbar_height from endHour. Everything is written inside arguments?.let, so a
         * fragment without arguments yields an empty Bundle.
         */
        fun buildArguments(outlet: VenueOverviewFragment): Bundle {
            return Bundle().also {
                outlet.arguments?.let { args ->
                    it.putString("outlet_image", args.getString("outlet_image", "") ?: "")
                    // Copied only when the key exists, so a containsKey check on the new bundle,
                    // like the one in onViewCreated, finds the same presence or absence.
                    if (args.containsKey("outlet_image_initial")) {
                        it.putString("outlet_image_initial", args.getString("outlet_image_initial") ?: "")
                    }
                    it.putString("outlet_name", outlet.viewModel.venueCity)
                    it.putString("outlet_slug", outlet.viewModel.venueId)
                    it.putString("outlet_id", outlet.viewModel.venueName)
                    it.putInt("statusbar_height", outlet.viewModel.endHour)
                }
            }
        }
    }

    /**
     * Handle back button press.
     */
    override fun shouldInterceptBack(): Boolean = true.also { trackScrollDepth() }

    /**
     * One instance is reused for every getMapAsync request that bindVenueDetails makes.
     */
    val mapCallback = MapReadyCallback(this)

    /**
     * AppBar offset listener for scroll-based animations.
     * Manages collapsing/expanding venue header with dynamic margin and elevation changes.
     */
    val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
        // Collapse window. The title animation starts once the header space left, minus
        // baseMargin, falls to 52dp or less.
        private val collapseThreshold = dpToPx(52).toFloat()
        // Extra start margin reached at full collapse, added to baseMargin. At 100% the start
        // margin is 44dp + 16dp = 60dp.
        private val marginSNormal = dpToPx(44).toFloat()
        private val baseMargin = dpToPx(16)
        // Single-line title height. It starts at 44dp and is replaced by viewModel.startHour once
        // onViewCreated has measured nameTVDummy.
        private var minNameHeight = dpToPx(44)
        // Extra end margin at full collapse. At 100% it is 96dp + 16dp = 112dp, which leaves room
        // for the header icons.
        private val marginEEnd = dpToPx(96)
        private val topNormal = dpToPx(20)
        // Elevation of the close, favourite and share icons while expanded. It falls linearly to 0
        // at full collapse.
        private val elevationNormal = dpToPx(8).toFloat()

        // AppBarLayout reports 0 when fully expanded and negative values while collapsing. The
        // offset is stored first so trackScrollDepth can read it even when no content is bound.
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            viewModel.endMinute = verticalOffset
            // Adopts the measured single-line height once onViewCreated has stored a positive
            // value in startHour.
            minNameHeight = if (viewModel.startHour <= 0) minNameHeight else viewModel.startHour

            val content = contentBinding ?: return

            val height = appBarLayout.measuredHeight
            // Measured height is 0 before the first layout pass, and nothing is adjusted until
            // then.
            if (height > 0) {
                // Visible header height minus the status bar height stored in endHour. Example:
                // height 600, offset -400 and endHour 60 give 140.
                val headerOffset = height + verticalOffset - viewModel.endHour
                // Space left below the title margin. Continuing the example at a density of 1, 140
                // - 16 = 124, which is above 52, so the expanded branch runs.
                val baseMarginPx = (headerOffset - baseMargin).toFloat()
                var elevation = elevationNormal
                val nameTextView = content.venueNameText
                // Collapse branch. Margins, height and elevation are all interpolated from one
                // percentage.
                if (baseMarginPx <= collapseThreshold) {
                    // Percentage of the collapse, 100 when fully collapsed
                    val percent = if (baseMarginPx <= 0f) 100f else 100f - baseMarginPx / collapseThreshold * 100f
                    // Once the space goes negative, the top margin grows by that overshoot, so -10
                    // gives 20dp + 10. This pushes the title down as the header slides away.
                    val topMargin: Number = if (baseMarginPx < 0f) topNormal - baseMarginPx else topNormal
                    val fullHeight = nameTextHeight
                    val minHeight = minNameHeight
                    // Linear interpolation between the full and single-line heights. Example: full
                    // 120, min 44 and 50% give 50 * 76 / 100 + 44 = 82. When the full height is
                    // unknown or not larger than min, the result is 0 and the height is left
                    // untouched.
                    val animatedHeight = if (fullHeight > minHeight) {
                        (100f - percent) * (fullHeight - minHeight) / 100 + minHeight
                    } else {
                        0f
                    }
                    // Example at 50% and density 1: start = 22 + 16 = 38 and end = 48 + 16 = 64.
                    val marginStart = marginSNormal * percent / 100 + baseMargin
                    val marginEnd = marginEEnd * percent / 100 + baseMargin
                    val layoutParams = nameTextView.layoutParams
                    // Only ConstraintLayout parameters are adjusted. Under any other parent type
                    // the title keeps its layout.
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.marginStart = marginStart.toInt()
                        layoutParams.marginEnd = marginEnd.toInt()
                        layoutParams.topMargin = topMargin.toInt()
                        if (animatedHeight > 0f) {
                            layoutParams.height = animatedHeight.toInt()
                        }
                        // The parameters are assigned back because setLayoutParams requests a new
                        // layout. Mutating the object alone does not.
                        nameTextView.layoutParams = layoutParams
                    }
                    // Example: 8dp at 50% becomes 4dp, and at 100% it becomes 0.
                    elevation -= percent * elevation / 100
                } else {
                    // Expanded branch. It restores the resting margins and, once measured, the
                    // full title height.
                    val layoutParams = nameTextView.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.marginStart = baseMargin
                        layoutParams.marginEnd = baseMargin
                        layoutParams.topMargin = topNormal
                        val fullHeight = nameTextHeight
                        if (fullHeight > 0) {
                            layoutParams.height = fullHeight
                        }
                        nameTextView.layoutParams = layoutParams
                    }
                }

                // Uses binding!!. The listener is only added in bindVenueDetails, after the view
                // exists.
                ViewCompat.setElevation(binding!!.closeIV, elevation)
                ViewCompat.setElevation(binding!!.favIV, elevation)
                ViewCompat.setElevation(binding!!.shareIV, elevation)

                val stickyDiv = content.stickyDiv
                // The sticky bar appears once the header has collapsed past its margin, that is,
                // when baseMarginPx is 0 or less.
                if (baseMarginPx <= 0f) {
                    // Show sticky div when header is collapsed
                    if (stickyDiv.visibility == View.VISIBLE) {
                        return
                    }
                    setVisible(stickyDiv)
                    setVisible(binding!!.statusOverlay)
                    nameTextView.maxLines = 1
                } else {
                    // Hide sticky div when header is expanded again
                    if (stickyDiv.visibility != View.VISIBLE) {
                        return
                    }
                    setGone(stickyDiv)
                    // INVISIBLE keeps the overlay's space in the layout, while the sticky bar is
                    // removed with setGone.
                    binding!!.statusOverlay.visibility = View.INVISIBLE
                    // Allows up to 3 lines when expanded and 1 line when collapsed, matching the
                    // heights animated above.
                    nameTextView.maxLines = 3
                }
            }
        }
    }

    /**
     * Initialize ViewModel and get arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get outlet info from arguments
        arguments?.let {
            // Bundle.getString with a default gives "" for a missing key. A later bind treats an
            // empty venueCity or venueImageUrl as "take it from venueJson".
            viewModel.venueId = it.getString("outlet_slug", "")
            viewModel.venueCity = it.getString("outlet_name", "")
            viewModel.venueImageUrl = it.getString("outlet_image", "")
        }

        // Needs a context, which is available once onCreate runs.
        favouriteManager = FavoriteOutletStore(requireContext())

        // Initialize images adapter
        imagesAdapter = MenuItemAdapter(requireContext()) { position ->
            context?.let { ctx ->
                ImageViewerActivity.launch(
                    ctx,
                    imagesAdapter.getResizedItems(),
                    position,
                    viewModel.venueCity,
                    viewModel.venueId
                )
            }
        }
    }

    /**
     * Builds the binding by hand from findViewById. Each required view that is missing raises
     * NullPointerException naming its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_venue_overview, container, false)

        // Returns Nothing, so each elvis branch type-checks as the view type on its left.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val closeIV = view.findViewById<AppCompatImageView>(R.id.closeIV) ?: missingView(R.id.closeIV)
        // contentHolder and headerView are only checked for presence. They are not stored in the
        // binding.
        view.findViewById<ConstraintLayout>(R.id.contentHolder) ?: missingView(R.id.contentHolder)
        val favIV = view.findViewById<AppCompatImageView>(R.id.favIV) ?: missingView(R.id.favIV)
        view.findViewById<View>(R.id.headerView) ?: missingView(R.id.headerView)
        val imageIV = view.findViewById<ShapeableImageView>(R.id.imageIV) ?: missingView(R.id.imageIV)
        val nameTV = view.findViewById<TextView>(R.id.nameTV) ?: missingView(R.id.nameTV)
        val nameTVDummy = view.findViewById<TextView>(R.id.nameTVDummy) ?: missingView(R.id.nameTVDummy)
        val shareIV = view.findViewById<AppCompatImageView>(R.id.shareIV) ?: missingView(R.id.shareIV)
        val shimmerViewStub = view.findViewById<ViewStub>(R.id.shimmerLayoutViewStub) ?: missingView(R.id.shimmerLayoutViewStub)
        val contentViewStub = view.findViewById<ViewStub>(R.id.singleVenueContentViewStub) ?: missingView(R.id.singleVenueContentViewStub)
        val statusOverlay = view.findViewById<View>(R.id.statusOverlay) ?: missingView(R.id.statusOverlay)

        // The root is cast to ConstraintLayout, so a different root type in the layout throws
        // ClassCastException.
        binding = FragmentVenueOverviewBinding(
            view as ConstraintLayout,
            closeIV,
            favIV,
            imageIV,
            nameTV,
            nameTVDummy,
            shareIV,
            shimmerViewStub,
            contentViewStub,
            statusOverlay
        )

        // In dark mode the favourite icon is tinted with SRC_IN. onViewCreated applies the same
        // tint again.
        if (context?.isDarkMode() == true) {
            try {
                binding!!.favIV.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta), PorterDuff.Mode.SRC_IN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both inflate listeners are registered before showShimmer or loadVenueDetails call
        // inflate(), so each one runs on the first inflation of its stub.
        binding!!.shimmerViewStub.setOnInflateListener(FragmentViewInflater(this, 1))
        binding!!.contentViewStub.setOnInflateListener(VenueOverviewInflateListener(this))

        return binding!!.root
    }

    /**
     * Clears binding and shimmerBinding. The delayed loadVenueDetails posted in onViewCreated
     * checks binding for null for this reason.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        shimmerBinding = null
    }

    /**
     * Track scroll depth when user navigates back from the venue overview page.
     * Calculates the percentage of content the user scrolled through before leaving.
     */
    fun trackScrollDepth() {
        // Builds a percentage from the app bar offset or the inner scroll position and sends it as
        // Scroll_Depth. The catch block swallows any exception, including division by zero when
        // totalHeight is 0.
        try {
            val content = contentBinding ?: return
            val lastOffset = viewModel.endMinute
            val appBarTotalRange = content.appBar.totalScrollRange
            val scrollViewY = content.scrollView.scrollY
            // The title block counts as its measured height plus 18dp.
            val titleHeight = content.venueNameText.measuredHeight + dpToPx(18)
            val visibleHeight = content.bodyFrame.measuredHeight - titleHeight - dpToPx(34)
            // Example: title 100, scroll range 500, spacer 200 and visible 300 give a total of
            // 500.
            val totalHeight = titleHeight + appBarTotalRange + content.bookingSpacer.measuredHeight - visibleHeight
            // When the inner scroll view is at the top, depth is the app bar collapse. With an
            // endMinute of -250 in the example, depth is 250, or 50%. Otherwise depth is scrollY
            // 150 + 100 + 500 = 750, which is clamped to 500, or 100%.
            val currentScrollDepth = if (scrollViewY <= 0) {
                -lastOffset
            } else {
                scrollViewY + titleHeight + appBarTotalRange
            }.let { depth ->
                if (depth > totalHeight) totalHeight else depth
            }
            // Integer arithmetic, so 333 of 500 gives 66, and the value is sent as "66%".
            val scrollDepthPercentage = currentScrollDepth * 100 / totalHeight
            // Nothing is sent while no tracker instance exists.
            AnalyticsTracker.instance?.let { tracker ->
                tracker.track(
                    Bundle().apply {
                        putString("Scroll_Depth", "$scrollDepthPercentage%")
                    },
                    "User_scroll_depth"
                )
            }
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }

    /**
     * Inflates the content stub, or binds the details right away when it is already shown.
     */
    fun showShimmer() {
        // Once the stub is inflated, binding continues in the content stub's inflate listener,
        // which is why the method returns. If inflate throws, the error is printed and details are
        // bound directly.
        if (binding!!.contentViewStub.visibility != View.VISIBLE) {
            try {
                binding!!.contentViewStub.inflate()
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bindVenueDetails()
    }

    /**
     * Fills every content section from viewModel.venueJson and starts the menu and gallery fetches
     * that are still needed. It returns right after stopping the shimmer when either the content
     * views or venueJson are missing.
     */
    fun bindVenueDetails() {
        // Stop shimmer
        shimmerBinding?.let { shimmer ->
            shimmer.root.stopShimmer()
            // The shimmer is hidden before any early return, so a failed bind still removes the
            // placeholder.
            setGone(shimmerBinding!!.root)
        }

        val content = contentBinding ?: return

        // Hands the venue JSON to the hosting VenueDetailsActivity, when that is the host, through
        // its venueViewModel.
        val venueJson = viewModel.venueJson ?: return
        (activity as? VenueDetailsActivity)?.venueViewModel?.venueJson = venueJson
        // A chip click opens the venues list with a filter of the form {type: [id]}. A cuisine
        // chip with id "12" gives {"cuisine":["12"]}. Chips with a null json or an empty data_type
        // do nothing, which covers the chef chip and the timing chip.
        venueInfoChipInflater = MenuHolder(requireContext(), content.venueInfoChipLL) { item ->
            val json = item.json ?: return@MenuHolder
            val type = JsonUtils.getString("data_type", "", json)
            if (type.isNotEmpty()) {
                AnalyticsTracker.instance?.track(null, "Tags_click")
                val filter = JSONObject()
                filter.put(
                    type, JSONArray().apply {
                        put(JsonUtils.getString("id", "", json))
                    })

                HomeScreenActivity.Launcher.startWithTarget(
                    requireContext(),
                    R.id.venuesListFragment,
                    Bundle().apply {
                        putString("filter_json", filter.toString())
                    }
                )
            }
        }

        content.menuButton.setOnClickListener(VenueOverviewClickListener(this, 0))
        // The same offsetListener object is passed on every bind.
        content.appBar.addOnOffsetChangedListener(offsetListener)
        // All optional sections start hidden. The code below shows each one only when its data is
        // present.
        setGone(content.stickyDiv)
        setGone(content.menuHolder)
        setGone(content.openingTimingHolder)
        setGone(content.projSilkActionView)
        setGone(content.paymentMethodHolder)
        setGone(content.bookNowHolder)
        setVisible(binding!!.shareIV)
        setVisible(binding!!.favIV)
        binding!!.closeIV.setOnClickListener(ClickHandler(11, this))
        binding!!.shareIV.setOnClickListener(ViewClickDispatcher(4, this))
        content.bookNowButton.setOnClickListener(BookNowClickListener(4, this))

        // Set up GoogleMap circular shape
        content.mapFragmentContainerView.clipToOutline = true

        // Update venue details
        if (viewModel.venueCity.isEmpty())
            viewModel.venueCity = JsonUtils.getString("name", "", venueJson)

        if (viewModel.venueImageUrl.isEmpty())
            viewModel.venueImageUrl = JsonUtils.getString("outletImage", "", venueJson)
        content.venueNameText.text = viewModel.venueCity
        // The welcome tagline is the default, and a non-empty tagline_en from attributes replaces
        // it.
        content.taglineText.text = getString(R.string.welcome_to_name, viewModel.venueCity)

        JsonUtils.getString("tagline_en", "", JsonUtils.getJSONObject("attributes", venueJson)).takeIf { tagline -> tagline.isNotEmpty() }?.let { content.taglineText.text = it }
        storeMarketFromJson(JsonUtils.getJSONObject("market", venueJson))
        val hotelName = JsonUtils.getString("hotel", "", venueJson)
        val areaName = JsonUtils.getString("location", "", venueJson)
        // Example: hotel "Grand" and location "Marina" give "Grand, Marina". With an empty
        // location only the hotel name is shown.
        content.locationText.text = "$hotelName${if (areaName.isNotEmpty()) ", $areaName" else ""}"

        // The favourite lookup uses venueName as its key.
        binding!!.favIV.setImageResource(if (favouriteManager.isFavorite(viewModel.venueName)) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite)
        binding!!.favIV.setOnClickListener(VenueOverviewClickListener(this, 1))

        viewModel.venueJson?.let { venue ->
            val attr = JsonUtils.getJSONObject("attributes", venue)
            // Booking is offered only when the market's appstatus is "Y" and the outlet status is
            // none of the two closed states or opening_soon.
            val marketActive = JsonUtils.getString("appstatus", "", JsonUtils.getJSONObject("market", venue)) == "Y"
            val status = JsonUtils.getString("outletStatus", "", attr)
            val statusAction = status != "close_temp" && status != "close_perm" && status != "opening_soon"
            val bookingSpacer: View = content.bookingSpacer
            val bookNowHolder = content.bookNowHolder
            val bookingDetails: JSONObject = JsonUtils.getJSONObject("bookingDetails", venue)
            // Chooses the booking button label, or null to hide the button. Example: policy
            // "reservations-not-accepted" gives call_venue even without a URL; type "opentable"
            // with a valid bookingUrl gives book_a_table; "click-to-call" with any non-empty URL
            // gives call_to_book; an unknown type gives null.
            val showBooking: Int? = if (marketActive && statusAction) {
                if (JsonUtils.getString("bookingPolicy", "", bookingDetails) == "reservations-not-accepted") {
                    R.string.call_venue
                } else {
                    when (JsonUtils.getString("bookingType", "", bookingDetails)) {
                        "",
                        "none",
                        "click-to-call" -> {
                            // Call-style types only need a non-empty bookingUrl. The partner types
                            // below require isValidUrl.
                            if (JsonUtils.getString("bookingUrl", "", bookingDetails).isNotEmpty()) {
                                R.string.call_to_book
                            } else {
                                null
                            }
                        }
                        "eat2eat",
                        "custom",
                        "sevenrooms",
                        "opentable" -> {
                            if (JsonUtils.getString("bookingUrl", "", bookingDetails).isValidUrl()) {
                                R.string.book_a_table
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }
            } else {
                null
            }

            // The spacer's bottom padding is 138dp with the button and 80dp without it. The
            // spacer's measured height also feeds trackScrollDepth's total.
            if (showBooking != null) {
                content.bookNowButton.setTitle(getString(showBooking))
                setVisible(bookNowHolder)
                bookingSpacer.setPadding(0, 0, 0, dpToPx(138))
            } else {
                setGone(bookNowHolder)
                bookingSpacer.setPadding(0, 0, 0, dpToPx(80))
            }

            val data = JsonUtils.getJSONObject("attributes", venue)
            val locationType = JsonUtils.getString("locationType", "standalone", venue)
            val latitude: Double
            val longitude: Double
            // Outlets on hotel premises use the property coordinates at the top level of the JSON.
            // Others, including a missing locationType that defaults to standalone, use latitude
            // and longitude from attributes.
            if (locationType == "hotel-premises") {
                latitude = JsonUtils.getDouble(venue, "propertyLatitude")
                longitude = JsonUtils.getDouble(venue, "propertyLongitude")
            } else {
                val attributes = JsonUtils.getJSONObject("attributes", venue)
                latitude = JsonUtils.getDouble(attributes, "latitude")
                longitude = JsonUtils.getDouble(attributes, "longitude")
            }
            // Coordinates of 0,0 do not count as a location. They leave venueLatLng null, which
            // hides the map views below.
            venueLatLng = if (latitude != 0.0 || longitude != 0.0) {
                LatLng(latitude, longitude)
            } else {
                null
            }
            // mapInfoView receives the attributes even when venueLatLng is null.
            content.mapInfoView.bindOutlet(data, venueLatLng, viewModel.venueId, viewModel.venueCity)

            // The HTML description is reduced to plain trimmed text. updateDescription shortens it
            // later.
            descriptionText =
                HtmlUtils.fromHtml(JsonUtils.getString("description", "", venue), null).toString().trim()
            if (contentBinding != null) {
                val chipList = ArrayList<ChipDataItem>()

                //Adding the span for price range
                val priceRange = JsonUtils.getString("priceRange", "", JsonUtils.getJSONObject("attributes", venue))
                val priceRangeList = listOf("low", "medium", "high")
                // Only the three known values make a chip: low shows $, medium $$, high $$$. Its
                // json carries data_type pricerange, so a click filters the venues list by price.
                if (priceRange.isNotEmpty() && priceRangeList.contains(priceRange)) {
                    val displayPriceRange = if (priceRange == "low") "\$" else if (priceRange == "medium") "\$\$" else "\$\$\$"
                    val inf = JSONObject().apply {
                        put("data_type", "pricerange")
                        put("id", priceRange)
                    }
                    chipList.add(ChipDataItem(displayPriceRange, null, inf))
                }

                //Adding the item for cuisines
                val cuisines = JsonUtils.getJSONArray("cuisines", venue)
                val cuisineItems = ArrayList<NamedItem>()
                // Each cuisine adds a chip with the cuisine icon. data_type and drawable are put
                // onto the object returned for that index, and the click handler reads them from
                // there.
                for (i in 0 until cuisines.length()) {
                    val cuisine = Cuisine(JsonUtils.getJSONObjectAt(cuisines, i))
                    chipList.add(
                        ChipDataItem(
                            cuisine.name, ContextCompat.getDrawable(requireContext(), R.drawable.ic_cuisines),
                            JsonUtils.getJSONObjectAt(cuisines, i).apply {
                                put("data_type", "cuisine")
                                put("drawable", R.drawable.ic_cuisines)
                            }
                        )
                    )
                    cuisineItems.add(NamedItem(cuisine.id, cuisine.name).apply {
                        tag = cuisine
                    })
                }

                //Adding the item for experiences
                val experiences = JsonUtils.getJSONArray("experiences", venue)
                val tagItems = ArrayList<NamedItem>()
                // Experiences are collected as NamedItem entries only. They add no chips.
                for (i in 0 until experiences.length()) {
                    val tag = JsonUtils.getJSONObjectAt(experiences, i)
                    val tagName = JsonUtils.getString("name", "", tag)
                    val tagId = JsonUtils.getString("id", "", tag)
                    tagItems.add(NamedItem(tagId, tagName).apply { this.tag = tag })
                }

                //Adding the item for dress code
                val dressCodes = JsonUtils.getJSONArray("dressCodes", venue)
                val dressCodeItems = ArrayList<NamedItem>()
                // Every dress code becomes a NamedItem, but only index 0 is shown as an attire
                // chip.
                for (i in 0 until dressCodes.length()) {
                    val dressCode = JsonUtils.getJSONObjectAt(dressCodes, i)
                    val dressCodeName = JsonUtils.getString("name", "", dressCode)
                    if (i == 0) {
                        // Only the first dress code gets a chip
                        val tagChip =
                                ChipDataItem(
                                    dressCodeName,
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_dress_code),
                                    dressCode.apply {
                                        put("data_type", "attire")
                                        put("drawable", R.drawable.ic_dress_code)
                                    }
                                )
                        chipList.add(tagChip)
                    }
                    val dressCodeId = JsonUtils.getString("id", "", dressCode)
                    dressCodeItems.add(NamedItem(dressCodeId, dressCodeName).apply {
                        tag = dressCode
                    })
                }

                //Adding the item for mealsperiod
                val mealsperiod = JsonUtils.getJSONArray("mealperiods", venue)
                val mealsperiodItems = ArrayList<NamedItem>()
                // Meal periods are collected as NamedItem entries and add no chips.
                for (i in 0 until mealsperiod.length()) {
                    val meal = JsonUtils.getJSONObjectAt(mealsperiod, i)
                    val mealName = JsonUtils.getString("name", "", meal)
                    val mealId = JsonUtils.getString("id", "", meal)
                    mealsperiodItems.add(NamedItem(mealId, mealName).apply { this.tag = meal })
                }

                //Adding the span for chefName
                val chefName = JsonUtils.getString("chefName", "", venue)
                // The chef chip is added only for a non-empty name. Its json is null, so clicking
                // it does nothing.
                if (chefName.isNotEmpty()) {
                    chipList.add(
                        ChipDataItem(
                            chefName, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chef_image), null
                        )
                    )
                }

                // Opening state text shown as the last chip
                val timingContext = requireContext()
                var timingText = ""
                val outletJson = viewModel.venueJson
                if (outletJson != null) {
                    val outlet = JsonUtils.copyOf(outletJson)
                    val outletStatus = JsonUtils.getString("outletStatus", "", JsonUtils.getJSONObject("attributes", outlet))
                    if (outletStatus == "close_perm" || outletStatus == "close_temp" || outletStatus == "opening_soon") {
                        timingText = timingContext.getString(
                            if (outletStatus == "close_temp") R.string.temporarily_closed
                            else if (outletStatus == "close_perm") R.string.permanently_closed
                            else R.string.opening_soon
                        )
                    } else {
                        val timings = JsonUtils.getJSONArray("timings", outlet)
                        if (timings.length() != 0) {
                            // Both offer lists are reset before today's timings are computed.
                            viewModel.scheduledOffers = JSONArray()
                            viewModel.voucherOffers = JSONArray()
                            // Timings are sorted by start time, narrowed to today's weekday name
                            // and passed through pickVoucherForDay. Every lookup below scans the
                            // resulting validOffers.
                            val sortedTimings = viewModel.sortByStartTime(timings, false)
                            val todayOffers = MenuScheduleViewModel.filterByDayAndTime(formatDate(Date(), "EEEE"), sortedTimings)
                            val validOffers = viewModel.pickVoucherForDay(todayOffers, 0)
                            val day = formatDate(Date(), "EEEE")

                            var todayEntry: JSONObject? = null
                            // Takes the first entry whose comma-separated day field lists today,
                            // or whose day is exactly "Daily". Example: "Monday,Tuesday" matches
                            // on a Tuesday.
                            for (i in 0 until validOffers.length()) {
                                val obj = JsonUtils.getJSONObjectAt(validOffers, i)
                                if (JsonUtils.getString("day", "", obj).split(",").contains(day) || JsonUtils.getString("day", "", obj) == "Daily") {
                                    todayEntry = obj
                                    break
                                }
                            }

                            // selectedIndex holds a colour int for the chip: grey by default and
                            // green once the outlet is found open now.
                            viewModel.selectedIndex = ContextCompat.getColor(timingContext, R.color.charcoalGrayTextDarkVariation)

                            var text: String?
                            val showNextOpening: Boolean
                            if (todayEntry != null) {
                                // pickCurrentOffer's choice is preferred, and the first matching
                                // entry is the fallback.
                                val entry = viewModel.pickCurrentOffer(day, validOffers) ?: todayEntry
                                val startStr = JsonUtils.getString("startingTime", "", entry)
                                val endStr = JsonUtils.getString("endingTime", "", entry)
                                val todayDate = formatDate(Date(), "dd-MM-yyyy")
                                // Times such as "06:00 PM" are parsed against today's date with
                                // pattern "dd-MM-yyyy hh:mm a". A null result means the time did
                                // not parse.
                                val startTime = parseDate("$todayDate $startStr", "dd-MM-yyyy hh:mm a", false)
                                var endTime = parseDate("$todayDate $endStr", "dd-MM-yyyy hh:mm a", false)
                                text = "$startStr - $endStr"

                                val now = System.currentTimeMillis()
                                if (startTime != null && endTime != null) {
                                    // Handles a closing time after midnight. For 06:00 PM to 02:00
                                    // AM, the end is reparsed on tomorrow's date, so 11:00 PM
                                    // counts as open.
                                    if (endTime.time < startTime.time) {
                                        // Closing time is after midnight
                                        val tomorrowStr = formatDate(addOneDay(Date()), "dd-MM-yyyy")
                                        endTime = parseDate("$tomorrowStr $endStr", "dd-MM-yyyy hh:mm a", false) ?: endTime
                                    }

                                    // Between start and end the outlet is open, shown in green.
                                    // Before start it opens later today. After end the search for
                                    // the next opening runs. At an exact boundary the "start -
                                    // end" text is kept.
                                    if (now > startTime.time && now < endTime.time) {
                                        text = timingContext.getString(R.string.open_now_until_bracket, endStr)
                                        viewModel.selectedIndex = ContextCompat.getColor(timingContext, R.color.openNowGreen)
                                        showNextOpening = false
                                    } else if (now < startTime.time) {
                                        text = "Opens Later Today at $startStr"
                                        showNextOpening = false
                                    } else if (now > endTime.time) {
                                        text = timingContext.getString(R.string.closed)
                                        showNextOpening = true
                                    } else {
                                        showNextOpening = false
                                    }
                                } else {
                                    // When the end time does not parse, only the start is used:
                                    // before it the outlet opens later today, otherwise it shows
                                    // as open now in green.
                                    if (startTime != null) {
                                        if (now < startTime.time) {
                                            text = "Opens Later Today at $startStr"
                                        } else {
                                            text = timingContext.getString(R.string.open_now)
                                            viewModel.selectedIndex = ContextCompat.getColor(timingContext, R.color.openNowGreen)
                                        }
                                    }
                                    showNextOpening = false
                                }
                            } else {
                                // With no entry for today, the search goes straight to the next
                                // opening.
                                showNextOpening = true
                                text = null
                            }

                            if (showNextOpening) {
                                // First looks for an entry listing tomorrow or "Daily" and shows
                                // "Opens Tomorrow at" with its start time.
                                val tomorrow = formatDate(addOneDay(Date()), "EEEE")
                                var nextDayEntry: JSONObject? = null
                                for (i in 0 until validOffers.length()) {
                                    val obj = JsonUtils.getJSONObjectAt(validOffers, i)
                                    if (JsonUtils.getString("day", "", obj).split(",").contains(tomorrow) || JsonUtils.getString("day", "", obj) == "Daily") {
                                        nextDayEntry = obj
                                        break
                                    }
                                }

                                if (nextDayEntry != null) {
                                    val tomorrowOffer = viewModel.pickCurrentOffer(tomorrow, validOffers)
                                    text = "Opens Tomorrow at " + JsonUtils.getString("startingTime", "", tomorrowOffer ?: nextDayEntry)
                                } else {
                                    // Otherwise it searches the week from today. Example: on a
                                    // Thursday, rotatedDays is [Thursday, Friday, Saturday]. If
                                    // today's name is not in this English list, rotatedDays falls
                                    // back to the full week.
                                    val weekDays = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
                                    val todayName = formatDate(Date(), "EEEE")
                                    val startIndex = weekDays.indexOf(todayName)
                                    val rotatedDays = ArrayList<String>()
                                    if (startIndex >= 0 && startIndex < weekDays.size) {
                                        rotatedDays += weekDays.subList(startIndex, weekDays.size)
                                    }
                                    if (rotatedDays.isEmpty()) rotatedDays += weekDays

                                    var nextOffer: JSONObject? = null
                                    var matchedDay: String = todayName

                                    // Entries are tried in list order, and for each entry the days
                                    // are tried in rotated order. The first hit wins.
                                    for (i in 0 until validOffers.length()) {
                                        val obj = JsonUtils.getJSONObjectAt(validOffers, i)
                                        val objDays = JsonUtils.getString("day", "", obj).split(",")
                                        for (weekDay in rotatedDays) {
                                            if (objDays.contains(weekDay)) {
                                                // The matched entry's day field is rewritten to the
                                                // single matched day, so the "Opens on" text below
                                                // shows one day name.
                                                obj.remove("day")
                                                obj.put("day", weekDay)
                                                nextOffer = obj
                                                matchedDay = weekDay
                                                break
                                            }
                                        }
                                        if (nextOffer != null) break
                                    }

                                    // If nothing matched in the partial week, the full week is
                                    // appended, so Thursday's list also covers Sunday to Wednesday
                                    // of the next week.
                                    if (nextOffer == null && rotatedDays.size < weekDays.size) {
                                        rotatedDays.addAll(weekDays)
                                        for (i in 0 until validOffers.length()) {
                                            val obj = JsonUtils.getJSONObjectAt(validOffers, i)
                                            val objDays = JsonUtils.getString("day", "", obj).split(",")
                                            for (weekDay in rotatedDays) {
                                                if (objDays.contains(weekDay)) {
                                                    obj.remove("day")
                                                    obj.put("day", weekDay)
                                                    nextOffer = obj
                                                    matchedDay = weekDay
                                                    break
                                                }
                                            }
                                            if (nextOffer != null) break
                                        }
                                    }

                                    // Example result: "Opens on Friday at 06:00 PM". When no entry
                                    // lists any weekday, the text is empty and no chip is added.
                                    text = if (nextOffer != null) {
                                        val resolvedOffer = viewModel.pickCurrentOffer(matchedDay, validOffers) ?: nextOffer
                                        val startStr = JsonUtils.getString("startingTime", "", resolvedOffer)
                                        "Opens on " + JsonUtils.getString("day", "", resolvedOffer) + " at " + startStr
                                    } else {
                                        ""
                                    }
                                }
                            }
                            timingText = text ?: ""
                        }
                    }
                }

                // The chip text is upper-cased with Locale.ROOT. Its json has an empty data_type,
                // so a click does nothing. Its colour is the selectedIndex chosen above.
                if (timingText.isNotEmpty()) {
                    val chipText = timingText.uppercase(Locale.ROOT)
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_meals_period)
                    val chipJson = JSONObject().apply {
                        put("data_type", "")
                        put("id", "")
                    }
                    chipList.add(
                        ChipDataItem(
                            chipText,
                            drawable,
                            chipJson,
                            viewModel.selectedIndex
                        )
                    )
                }

                val chipInflater = venueInfoChipInflater
                val chipContainer = chipInflater.container
                // The container is emptied first. The chip list is then handed to
                // TagLayoutListener, registered as a global layout listener on that container.
                chipContainer.removeAllViews()
                chipContainer.viewTreeObserver.addOnGlobalLayoutListener(TagLayoutListener(chipInflater, chipList))
            }

            // The map is only requested when coordinates exist and the child map fragment is
            // found. Otherwise the map, its overlay and the marker are hidden.
            if (venueLatLng != null) {
                val mapFragment =
                    childFragmentManager.findFragmentById(R.id.mapFragmentContainerView) as SupportMapFragment?
                mapFragment?.getMapAsync(mapCallback)
                content.mapOverlayView.setOnClickListener(VenueOverviewClickListener(this, 2))
            } else {
                setGone(content.mapOverlayView)
                setGone(content.mapFragmentContainerView)
                setGone(content.markerIV)
            }

            // The arrow rotation mirrors loadingState, which updateDescription also treats as the
            // expanded flag: 180° when expanded, 0° when collapsed.
            if (viewModel.loadingState.value == true) {
                contentBinding?.let { it.arrowIcon.rotation = 180f }
            } else {
                contentBinding?.let { it.arrowIcon.rotation = 0f }
            }
            updateDescription()
        }

        // Records the laid-out name height once and then removes itself. Later resizes made by
        // offsetListener therefore do not overwrite the full height it animates back to.
        content.venueNameText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                content.venueNameText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                nameTextHeight = content.venueNameText.measuredHeight
            }
        })
        val projectSilk: JSONObject = JsonUtils.getJSONObject("projectSilk", venueJson)
        // The points section is shown only when the projectSilk object has at least one key.
        if (projectSilk.length() > 0) {
            setVisible(content.projSilkActionView)
            content.projSilkActionView.bindOutlet(
                getString(R.string.earn_and_redeem_bonvoy_points_at_this_venue),
                projectSilk,
                viewModel.venueCity,
                true,
                viewModel.venueId
            )
        } else {
            setGone(content.projSilkActionView)
        }

        contentBinding?.let { offersContent ->
            if (viewModel.pendingOffers.isNotEmpty()) {
                // Pending offer sections are inflated by MenuSectionInflater in a coroutine on the
                // main dispatcher.
                val sections = viewModel.pendingOffers
                CoroutineScope(Dispatchers.Main).launch(block = MenuSectionInflater(offersContent, this, sections, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        // adding opening timings to opening timings holder
        contentBinding?.let { timingsContent ->
            val openingHours = viewModel.dayArray ?: JSONArray()
            // Rows are cleared first, so binding again does not duplicate them. With no days the
            // whole timings section is hidden.
            timingsContent.menuItemsContainer.removeAllViews()
            if (openingHours.length() == 0) {
                setGone(timingsContent.openingTimingHolder)
            } else {
                setVisible(timingsContent.openingTimingHolder)
                CoroutineScope(Dispatchers.Main).launch(block = OpeningTimingsCoroutine(this, openingHours, timingsContent, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        // adding payment method to payment method holder
        contentBinding?.let { paymentContent ->
            val venue = viewModel.venueJson
            val paymentString = if (venue != null) {
                JsonUtils.getString("paymentMethods", "", JsonUtils.getJSONObject("attributes", venue))
            } else {
                ""
            }

            // The comma-separated list toggles one icon per method. Example: "cash,cards" shows
            // the cash and card icons and the holder. "google-pay" toggles samsungPayIV and by
            // itself also shows the holder. With none of the four, the holder is hidden.
            val payment = paymentString.split(",")
            var infoUpdated: Boolean = false
            if (payment.contains("cash")) {
                setVisible(paymentContent.cashIV)
                infoUpdated = true
            } else {
                setGone(paymentContent.cashIV)
            }
            if (payment.contains("apple-pay")) {
                setVisible(paymentContent.applePayIV)
                infoUpdated = true
            } else {
                setGone(paymentContent.applePayIV)
            }
            if (payment.contains("cards")) {
                setVisible(paymentContent.creditCardIV)
                infoUpdated = true
            } else {
                setGone(paymentContent.creditCardIV)
            }
            if (payment.contains("google-pay")) {
                setVisible(paymentContent.samsungPayIV)
                setVisible(paymentContent.paymentMethodHolder)
            } else {
                setGone(paymentContent.samsungPayIV)
                if (!infoUpdated) {
                    setGone(paymentContent.paymentMethodHolder)
                } else {
                    setVisible(paymentContent.paymentMethodHolder)
                }
            }
        }

        // A null or empty menu list counts as not loaded. The section and skeleton are shown, and
        // VenueOffersFetch runs in viewModelScope with its result passed through OffersParseLambda
        // to SelectAndRefreshAction.
        if (viewModel.menuItems?.isEmpty() != false) {

            contentBinding?.let { v2 ->
                setVisible(v2.menuSectionHolder)
            }
            contentBinding?.let { v2 ->
                val skeleton = v2.skeletonPair.primaryShimmer
                setVisible(skeleton)
                skeleton.startShimmer()
            }

            val onMenusLoaded = SelectAndRefreshAction(this)
            val scope = viewModel.viewModelScope
            val outletSlug = viewModel.venueId
            val onResult = OffersParseLambda(viewModel, onMenusLoaded)
            scope.launch(block = VenueOffersFetch(outletSlug, onResult))
        } else {
            // Menus are already cached, so they are shown without a request.
            loadMenuItems()
        }

        // The gallery list is fetched only while dayNames is null. A cached list, even an empty
        // one, goes straight to updateImageCarousel.
        if (viewModel.dayNames == null) {
            val onImagesLoaded = ImagesResultAction(this)
            val scope = viewModel.viewModelScope
            val outletSlug = viewModel.venueId
            val onResult = ImagesListLambda(viewModel, onImagesLoaded)
            scope.launch { FetchGalleryImagesCoroutine(outletSlug, onResult as (JSONObject?, String?) -> Unit).run(this) }
        } else {
            updateImageCarousel()
        }

        // Handle pending action passed on by the hosting activity
        val activity = activity as? VenueDetailsActivity
        // Runs the action the host activity left in offerJson: a deep link opens the menu details,
        // claim_offer opens the offer details and claim_voucher opens the voucher details. Any
        // other type is ignored.
        if (activity != null) {
            val pendingOffer = activity.venueViewModel.offerJson
            if (pendingOffer != null) {
                when (JsonUtils.getString("type", "", pendingOffer)) {
                    "deep_link" -> {
                        val menuId = JsonUtils.getStringOrEmpty(pendingOffer, "menu_id")
                        if (menuId.isNotEmpty()) {
                            openMenuDetails(menuId)
                        }
                    }
                    "claim_offer" -> {
                        val campaignSlug = JsonUtils.getString("campaign_slug", "", pendingOffer)
                        val campaignName = JsonUtils.getStringOrEmpty(pendingOffer, "campaign_name")
                        val offerId = JsonUtils.getStringOrEmpty(pendingOffer, "offer_id")
                        val offerType = JsonUtils.getStringOrEmpty(pendingOffer, "offer_type")
                        val args = bundleOf(
                            "campaign_slug" to campaignSlug
                        ).apply {
                            putString("outlet_slug", viewModel.venueId)
                            putString("campaign_name", campaignName)
                            putString("offer_id", offerId)
                            putString("offer_type", offerType)
                        }
                        navigateAnimatedBundleDefaults(R.id.availOfferDetailsFragment2, args)
                    }
                    "claim_voucher" -> {
                        val voucherType = JsonUtils.getString("voucher_type", "", pendingOffer)
                        val voucherId = JsonUtils.getString("voucher_id", "", pendingOffer)
                        val args = Bundle().apply {
                            putString("type", voucherType)
                            putString("voucher_id", voucherId)
                            putString("outlet_slug", viewModel.venueId)
                            putString("outlet_name", viewModel.venueCity)
                            putString("market_slug", sessionManager.getMarketSlug())
                            putString("image_url", "")
                        }
                        navigateAnimatedBundleDefaults(R.id.voucherDetailsFragment3, args)
                    }
                }
                // Clear the pending offer after handling
                activity.venueViewModel.offerJson = null
            }
        }

        // Runs after every section above, and returns early when venueJson is null.
        updateBookingPolicy()
    }

    /**
     * Example: a 200-character description shows its first 160 characters plus "...", 163 in all,
     * while collapsed. When expanded it shows in full and the label switches to read less.
     */
    fun updateDescription() {
        if (contentBinding != null) {
            val isExpanded = viewModel.loadingState.value == true
            val displayText = if (isExpanded) {
                descriptionText
            } else {
                if (descriptionText.length > 160) {
                    descriptionText.substring(0, 160) + "..."
                } else {
                    descriptionText
                }
            }
            contentBinding!!.descriptionText.text = displayText
            contentBinding!!.readMoreText.text = getString(
                if (isExpanded) R.string.read_less else R.string.read_more
            )
        }
    }

    /**
     * Save scroll position when fragment is paused.
     */
    override fun onPause() {
        // Stores the inner scroll position in startMinute, or -1 when no content is bound.
        viewModel.startMinute = contentBinding?.let { v2 -> v2.scrollView.scrollY } ?: -1
        super.onPause()
    }

    /**
     * Shows the shimmer, then always launches the details request. return@shimmer only leaves the
     * run block, so the fetch below still runs after a fresh inflate.
     */
    fun loadVenueDetails() {
        // Show the shimmer; a freshly inflated stub is handled by its inflate listener
        run shimmer@{
            if (binding!!.shimmerViewStub.visibility != View.VISIBLE) {
                try {
                    binding!!.shimmerViewStub.inflate()
                    return@shimmer
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If inflating fails, the existing shimmer root is shown and started instead.
                    // This assumes shimmerBinding was already set.
                    setVisible(shimmerBinding!!.root)
                }
            } else {
                setVisible(shimmerBinding!!.root)
            }
            shimmerBinding!!.root.startShimmer()
        }

        // Fetch venue details
        val onDetailsLoaded = MenuDialogAction(this)
        val scope = viewModel.viewModelScope
        val outletSlug = viewModel.venueId
        val onResult = OutletDetailsLambda(viewModel, onDetailsLoaded)
        // The request runs in viewModelScope, so it continues while the view is rebuilt. Its
        // result goes through OutletDetailsLambda to MenuDialogAction.
        scope.launch(block = VenueDetailsFetch(outletSlug, onResult))
    }

    /**
     * Returns only for a non-null empty list. A null list gives the adapter an empty list.
     */
    fun updateImageCarousel() {
        if (viewModel.dayNames?.isEmpty() == true) return
        (activity as? VenueDetailsActivity)?.venueViewModel?.galleryImages = viewModel.dayNames
        imagesAdapter.items = viewModel.dayNames ?: emptyList()
        imagesAdapter.notifyDataSetChanged()

        // The page indicator is hidden for zero or one image and shown for two or more.
        if (imagesAdapter.items.size <= 1) {
            contentBinding?.let { content ->
                hide(content.pageIndicator)
            }
        } else {
            contentBinding?.let { content ->
                setVisible(content.pageIndicator)
            }
        }
    }

    /**
     * Update booking policy UI.
     */
    fun updateBookingPolicy() {
        // Reads bookingPolicy from the top level of venueJson. A missing or empty value hides the
        // holder and skips the terms section.
        val venue = viewModel.venueJson ?: return
        val bookingPolicy = JsonUtils.getString("bookingPolicy", "", venue)
        // Show/hide booking policy holder based on whether policy exists
        if (bookingPolicy.isEmpty()) {
            contentBinding?.let { v2 ->
                setGone(v2.bookingPolicyHolder)
            }
            return
        }

        contentBinding?.let { v2 ->
            setVisible(v2.bookingPolicyHolder)
        }

        // Map booking policy value to user-friendly text
        contentBinding?.let { v2 ->
            v2.bookingPolicyText.text = when (bookingPolicy) {
                "reservations-required" -> getString(R.string.reservations_are_required_at_this_venue)
                "reservations-recommended" -> getString(R.string.reservations_are_recommended_at_this_venue)
                "reservations-not-accepted" -> getString(R.string.this_venue_does_not_accept_reservations)
                else -> ""
            }
        }

        // The terms row is shown only for a non-empty termsConditions_en in attributes. Its click
        // handler receives the text itself.
        val termsAndCondition = JsonUtils.getString("termsConditions_en", "", JsonUtils.getJSONObject("attributes", venue))
        if (termsAndCondition.isEmpty()) {
            contentBinding?.let { v4 ->
                setGone(v4.termsLayout)
            }
        } else {
            contentBinding?.let { v2 ->
                setVisible(v2.termsLayout)
            }

            contentBinding?.let { v2 ->
                v2.termsLayout.setOnClickListener(ClickDispatcher(this, 11, termsAndCondition))
            }
        }
    }

    /**
     * Opens the menu details for one menu id, passing the outlet slug and the status bar height
     * stored in endHour.
     */
    fun openMenuDetails(menuId: String) {
        val args = bundleOf(
            "menu_id" to menuId
        ).apply {
            putString("outlet_slug", viewModel.venueId)
            putInt("statusbar_height", viewModel.endHour)
        }
        navigateAnimatedBundleDefaults(R.id.singleVenueMenuDetailsFragment, args)
    }

    /**
     * Shows the loaded menus, or hides the menu section when there are none.
     */
    fun loadMenuItems() {
        // Shows the menu section and stops the skeleton shimmer, then hides the section again when
        // the list is empty.
        contentBinding?.let { v2 ->
            setVisible(v2.menuSectionHolder)
        }

        // Stop skeleton shimmer
        contentBinding?.let { v2 ->
            v2.skeletonPair.primaryShimmer.let { v3 ->
                v3.stopShimmer()
                setGone(v3)
            }
        }

        val content = contentBinding ?: return

        // Check if no items found
        if (viewModel.menuItems?.isEmpty() == true) {
            setGone(content.menuSectionHolder)
            return
        }

        // A null list returns here with the section visible and the skeleton already gone.
        val result = viewModel.menuItems ?: return

        // The sections are built by OffersSectionLoader in a coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch { OffersSectionLoader(this@VenueOverviewFragment, result, content)(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Share and favourite stay hidden until bindVenueDetails shows them.
        setGone(binding!!.shareIV)
        setGone(binding!!.favIV)
        // StatusBarInsetsListener is registered only while endHour has no positive value.
        if (viewModel.endHour <= 0) {
            binding!!.imageIV.setOnApplyWindowInsetsListener(StatusBarInsetsListener(this))
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each change
        // flips the arrow and redraws the description.
        viewModel.loadingState.observe(viewLifecycleOwner) { isExpanded ->
            contentBinding?.let { it.arrowIcon.rotation = if (isExpanded == true) 180f else 0f }
            updateDescription()
        }
        // The image URL comes from the initial image argument when present and non-empty.
        // Otherwise it comes from venueImageUrl, shaped by imageSource: null uses ImageResizer at
        // 448 by 288, IMAGE_KIT appends its own query, and any other source appends the other
        // query.
        val imageUrl = arguments?.getString("outlet_image_initial")
        // Prefer the initial image passed in the arguments, else the resized venue image
        loadImage(
            binding!!.imageIV,
            requireContext(),
            if (arguments?.containsKey("outlet_image_initial") == true && imageUrl != null && imageUrl.length > 0) {
                arguments?.getString("outlet_image_initial") ?: ""
            } else {
                val imageCdn = viewModel.imageSource
                if (imageCdn == null) {
                    ImageResizer.resizeUrl(448, 288, viewModel.venueImageUrl)
                } else if (imageCdn == ImageCdn.IMAGE_KIT) {
                    viewModel.venueImageUrl + "?tr=w-448,h-288"
                } else {
                    viewModel.venueImageUrl + "?output-quality=70&interpolation=progressive-bilinear&downsize=*:288px"
                }
            },
            0,
            60
        )

        // The name from the arguments is shown at once, before the details load.
        binding!!.nameTV.text = viewModel.venueCity

        context?.let { ctx ->
            if (ctx.isDarkMode()) {
                try {
                    binding!!.favIV.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta), PorterDuff.Mode.SRC_IN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Measure the single-line name height once it is laid out
        if (viewModel.startHour <= 0) {
            // Measures the single-line dummy title once, for offsetListener's minimum height.
            // While the fragment has no context, the listener stays registered and tries again on
            // the next layout.
            binding!!.nameTVDummy.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (context == null) {
                        return
                    }
                    binding!!.nameTVDummy.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewModel.startHour = binding!!.nameTVDummy.measuredHeight
                }
            })
        }

        // Data already loaded: show the content, else fetch it
        if (viewModel.venueJson != null) {
            // Cached details skip the network request and go straight to inflating the content.
            showShimmer()
        } else {
            val sharedTransition = activity?.window?.sharedElementEnterTransition
            // With a shared-element enter transition and the with_anime argument set, loading
            // waits 400 ms. The delayed call is skipped if onDestroy has already cleared binding.
            if (sharedTransition != null && arguments?.getBoolean("with_anime", false) == true) {
                sharedTransition.addListener(SharedTransitionListener(this))
                Handler(Looper.getMainLooper()).postDelayed({
                    if (binding != null) {
                        loadVenueDetails()
                    }
                }, 400)
            } else {
                loadVenueDetails()
            }
        }
    }
}
