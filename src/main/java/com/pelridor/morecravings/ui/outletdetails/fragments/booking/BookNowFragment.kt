/*
 * Shows the booking screen for one outlet and fills its header, price, booking bar, opening hours,
 * payment icons and map preview from the outlet JSON that IntentPreferences returns for the slug.
 * onCreate copies the outlet_id and slug arguments into the activity-scoped view model. Later
 * outlet-data reads key on viewModel.selectedName, while favourite reads and writes key on
 * viewModel.selectedId. onViewCreated does nearly all the work in one pass: it wires the
 * favourite, close, share and booking clicks, attaches an app-bar offset listener that shrinks the
 * title as the bar collapses, and fills the views. It also writes outletName and location, which
 * the share click, the map overlay click and the map-ready callback read later.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.booking

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.BuildConfig
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import app.actions.MarketBaseFragment
import app.session.FavoriteOutletStore
import app.session.IntentPreferences
import binding.FragmentBookNowBinding
import ui.outlet.HeightMeasureListener
import app.outlet.OutletSearchViewModel
import common.isDarkMode
import common.gone
import common.visible
import common.invisible
import common.dpToPx
import common.colorizeText
import common.isValidUrl
import network.getDouble
import network.getJsonArray
import network.getJsonObject
import network.getJsonObjectAt
import network.getString
import viewmodel.ViewModelFactory

class BookNowFragment : MarketBaseFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Scoped to the activity through activityViewModels, so selectedId and selectedName live in a
     * model that outlasts this fragment's view and belongs to the host activity. The factory is
     * built from the MCVApplication.
     */
    val viewModel: OutletSearchViewModel by activityViewModels {
        val app = requireActivity().application as MCVApplication
        ViewModelFactory(app)
    }

    /**
     * Set in onCreateView and cleared in onDestroy. The offset listener and map callback read it
     * with ?. so that late events after clearing do nothing.
     */
    @JvmField var binding: FragmentBookNowBinding? = null
    /**
     * Filled from data.name in onViewCreated, then used as the share subject and as the name
     * passed to trackOutlet.
     */
    @JvmField var outletName = ""
    /**
     * Outlet coordinates, or null when both are exactly 0. The map overlay click and
     * mapReadyCallback read it.
     */
    @JvmField var location: LatLng? = null
    /**
     * Title height in pixels, with -1 meaning unknown. The offset listener changes the title
     * height only when this value is positive, or above bottomPadding while shrinking.
     * HeightMeasureListener is handed this fragment.
     */
    @JvmField var maxHeight = -1
    lateinit var intentHolder: IntentPreferences
    lateinit var favouriteManager: FavoriteOutletStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the shared view model keeps whatever selectedId and selectedName it
        // already held. A missing key yields an empty string.
        arguments?.let {
            viewModel.selectedId = it.getString("outlet_id", "") ?: ""
            viewModel.selectedName = it.getString("slug", "") ?: ""
        }
        val context = requireContext()
        // The store is created on first use and reused afterwards, so this fragment and
        // FavouriteStateCollector, which reads fragment.favouriteManager, see the same instance.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(context)
        }
        favouriteManager = FavoriteOutletStore.instance!!
        intentHolder = IntentPreferences(requireContext())
        fbEventManager.track("outlet_details", "book_now", viewModel.selectedName)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_book_now, container, false)
        // The binding stays non-null until onDestroy, which the binding!! uses in onViewCreated
        // depend on.
        binding = FragmentBookNowBinding.bind(root)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentContext = context
       // In dark mode the favourite icon gets a primaryTextMagenta filter with SRC_IN, which
       // paints the colour wherever the drawable is opaque. Any failure is only printed and the
       // screen carries on.
       if (currentContext != null && isDarkMode(currentContext)){
            try {
                binding!!.favIV.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryTextMagenta
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        binding!!.apply {
            // Starts hidden. The offset listener shows it only while the app bar is fully
            // collapsed.
            stickyDiv.gone()
            mapFragmentContainerView.clipToOutline = true

            // Sets the initial icon; the click below records the change and redraws the icon.
            val favStatus = favouriteManager.isFavorite(viewModel.selectedId)
            favIV.setImageResource(
                if (favStatus) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite
            )

            // After recordFavStatus, the icon is redrawn from a fresh isFavorite read, so it shows
            // the state the store actually holds rather than an assumed toggle.
            favIV.setOnClickListener {
                favouriteManager.recordFavStatus(viewModel.selectedId)
                val isFav = favouriteManager.isFavorite(viewModel.selectedId)
                favIV.setImageResource(
                    if (isFav) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite
                )
            }
            closeIV.setOnClickListener {
                this@BookNowFragment.close()
            }
            shareIV.setOnClickListener {
                // The share text embeds the slug and the APP_LINK string. The chooser goes out
                // through shareOutletResult, whose result callback is empty.
                shareOutlet(
                    itemName = outletName,
                    itemURL = "Please check out this outlet ${viewModel.selectedName}: ${getString(
                        R.string.APP_LINK)}",
                    providerPackageName = BuildConfig.APPLICATION_ID
                ){
                    shareOutletResult?.launch(it)
                }
            }
            // bookButton is only ever set invisible or gone in this file. bookButton2 carries the
            // booking action.
            bookButton.invisible()
            bookButton2.setOnClickListener {
                    // The click re-reads the outlet JSON rather than reusing setup values. It
                    // opens bookingUrl only for eat2eat, custom, sevenrooms or opentable with a
                    // valid URL and a policy other than reservations-not-accepted. Every other
                    // case, including click-to-call, goes to makeCall, which can dial bookingUrl
                    // as a number.
                    val clickDetails = getJsonObject("bookingDetails", getJsonObject("data", intentHolder.getOutletDetails(viewModel.selectedName)))
                    val clickUrl = getString("bookingUrl", "", clickDetails)
                    if (getString("bookingPolicy", "", clickDetails) != "reservations-not-accepted"
                        && getString("bookingType", "", clickDetails) in listOf("eat2eat", "custom", "sevenrooms", "opentable")
                        && clickUrl.isValidUrl()) {
                        app.common.openUrl(requireContext(), clickUrl)
                    } else {
                        makeCall()
                    }
                }

            // Shrinks the title over the last 52dp of app-bar travel before full collapse. At full
            // collapse it shows stickyDiv and the activity's bottom bar.
            val appBarOffSetListener = object : AppBarLayout.OnOffsetChangedListener {
                private val topToBottomSize = 52.dpToPx.toFloat()
                // Collapsed-state targets: bottomSizes becomes the title's start margin,
                // bottomPadding its height and bottomMarginStartEnd its end margin.
                private val bottomSizes = 44.dpToPx.toFloat()
                private val bottomPadding = 44.dpToPx
                private val bottomMarginStartEnd = 96.dpToPx
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (context == null) return
                    // Skips offsets that arrive after the fragment has lost its context or its
                    // binding.
                    val binding = this@BookNowFragment.binding?:return
                    val maxScroll = appBarLayout.measuredHeight
                    if (maxScroll>0){
                        // verticalOffset runs from 0 when expanded to -maxScroll when collapsed.
                        // offSetPer is therefore the distance from full collapse in units of 52dp:
                        // 0 when collapsed and 1 at 52dp before it.
                        val offSetPer = (verticalOffset+maxScroll)/(topToBottomSize)
                        if (offSetPer <= 1){
                            binding.apply {
                                // textSizeOffSet is the percentage of the 52dp span already
                                // travelled: 0 at 52dp out and 100 when collapsed. Example at
                                // density 1 with maxHeight 144, halfway: imageOffSet =
                                // (100*50)/100 + 44 = 94, marginStart = 44*50/100 = 22 and
                                // marginEnd = 96*50/100 = 48. Fully collapsed, these become 44, 44
                                // and 96.
                                val textSizeOffSet = (100-offSetPer.times(other = 100))
                                var imageOffSet = 0f
                                // With maxHeight still at -1, or not above bottomPadding,
                                // imageOffSet stays 0 and the height is left alone.
                                if (maxHeight > bottomPadding){

                                    imageOffSet = ((maxHeight-bottomPadding) * (100-textSizeOffSet))/100 + bottomPadding

                                }
                                val textSize = bottomSizes*textSizeOffSet/100
                                val topBottomMargin = bottomMarginStartEnd*textSizeOffSet/100
                                val params = outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                                params?.apply {
                                    marginStart = textSize.toInt()
                                    marginEnd = topBottomMargin.toInt()
                                    if (imageOffSet > 0){
                                        height = imageOffSet.toInt()
                                    }
                                    outletNameTV.layoutParams = this
                                }
                             }
                        }else{
                            // More than 52dp from collapse, the title gets 1px margins and its
                            // full measured height, undoing the shrink.
                            binding.apply {
                                val params = outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                                params?.apply {
                                    marginStart = 1
                                    marginEnd = 1
                                    if (maxHeight > 0){
                                        height = maxHeight
                                    }
                                    outletNameTV.layoutParams = this
                                }
                            }
                        }

                        // Only an offset of exactly -maxScroll counts as collapsed.
                        val isCollapsed = verticalOffset + maxScroll == 0
                        if (isCollapsed) {
                            binding?.apply {
                                // The visibility checks limit maxLines changes to switches between
                                // collapsed and not collapsed, rather than every offset event.
                                if (stickyDiv.visibility != View.VISIBLE) {
                                    stickyDiv.visible()
                                    outletNameTV.maxLines =1

                                }
                            }
                        } else {
                            if (binding?.stickyDiv?.visibility == View.VISIBLE) {
                                binding?.stickyDiv?.gone()
                                outletNameTV.maxLines =100
                            }
                        }
                        (activity as? OutletDetailsActivity?)?.apply {
                            setBottomBarVisible(isCollapsed)
                        }
                    }
                }

            }
            appBar.addOnOffsetChangedListener(appBarOffSetListener)


            if (binding != null && context != null) {
                // Every field on this screen comes from this one JSON object, keyed by the slug.
                // Its data object holds market, attributes, bookingDetails and timings.
                val bookNowOutletJson = intentHolder.getOutletDetails(viewModel.selectedName)
                val dataJSON = getJsonObject("data", bookNowOutletJson)
                val marketJSON = getJsonObject("market", dataJSON)
                storeMarketFromJson(marketJSON)
                outletName = getString("name", "", dataJSON)
                val outletLoc = getString("hotel","", dataJSON)
                outletNameTV.text = outletName
                locationTV.text = outletLoc

                val attributesJson = getJsonObject("attributes",dataJSON)
                val priceRange = getString("priceRange","", attributesJson)
                // An empty priceRange hides the row. "low" and "medium" get their own icon and
                // label, and any other non-empty value shows as High.
                if (priceRange.isEmpty()){
                    priceHolder.gone()
                }else{
                    priceHolder.visible()
                    val imageRes = if(priceRange == "low"){
                        R.drawable.ic_price_range_small_24
                    }else if (priceRange == "medium"){
                        R.drawable.ic_price_range_medium_24
                    }else{R.drawable.ic_price_range_heigh_24}
                    priceRangeTV.setImageResource(imageRes)

                    val priceRangeText = if(priceRange == "low"){
                        "Low"
                    }else if (priceRange == "medium"){
                        "Medium"
                    }else{"High"}
                    priceRangeTitleTV.text = priceRangeText

                }
                val restaurantName = getString("name", "", dataJSON)
                val instantConfirmation = getString(R.string.instant_confirmation)
                // The string resource takes the outlet name and the instant-confirmation phrase.
                // colorizeText then receives the blackPink colour, that full text and the same
                // phrase.
                val restaurantInfoText = getString(R.string.boo_now_info_text, restaurantName, instantConfirmation)
                infoTV.text = colorizeText(ContextCompat.getColor(requireContext(), R.color.blackPink),restaurantInfoText, instantConfirmation)
                val marketAttrs = getJsonObject("attributes", dataJSON)
                if (context != null) {
                    val attrs = getJsonObject("attributes", dataJSON)
                    // appstatus comes from the market object and outletStatus from the outlet
                    // attributes. Any one blocking value hides the whole booking bar.
                    val appstatus = getString("appstatus", "", marketJSON) == "Y"
                    val status = getString("outletStatus", "", attrs)
                    var bookingType: Int? = null
                    if(!appstatus
                        || status == "close_temp"
                        || status == "close_perm"
                        || status == "opening_soon"){
                        bookNowBG.gone()
                        bookButton2.gone()
                        bookButton.gone()
                        // Without the bar, the scroll content gets 24dp of bottom padding. The
                        // branches that show the bar reset it to 0.
                        scrollContentHolder.setPadding(0,0,0, 24.dpToPx)


                    }else if (getString("bookingPolicy", "", getJsonObject("bookingDetails", dataJSON)) == "reservations-not-accepted") {
                        // With reservations-not-accepted the bar reads call_venue. The click
                        // handler checks the same policy, so the tap goes to makeCall.
                        bookingType = R.string.call_venue
                        bookButton2.setTitle(getString(bookingType))
                        bookNowBG.visible()
                        bookButton2.visible()
                        bookButton.invisible()
                        scrollContentHolder.setPadding(0,0,0,0)

                    }else {
                        val bookingDetailsJSON = getJsonObject("bookingDetails", dataJSON)
                        // Chooses the button title. The four URL types need a valid bookingUrl to
                        // get book_a_table. click-to-call, an empty type or none need a non-empty
                        // bookingUrl to get call_to_book. Anything else gives null and hides the
                        // bar; for example, sevenrooms with an invalid URL hides the bar.
                        bookingType = when (getString("bookingType", "", bookingDetailsJSON)) {
                            "eat2eat", "custom", "sevenrooms", "opentable" ->
                                if (!(getString("bookingUrl", "", bookingDetailsJSON)).isValidUrl()) {
                                    null
                                } else {
                                    R.string.book_a_table
                                }

                            "click-to-call", "", "none" ->
                                if (getString("bookingUrl", "", bookingDetailsJSON).isEmpty()) {
                                    null
                                } else {
                                    R.string.call_to_book
                                }

                            else -> null
                        }
                        if (bookingType == null){
                            bookNowBG.gone()
                            bookButton2.gone()
                            bookButton.gone()
                            scrollContentHolder.setPadding(0,0,0, 24.dpToPx)

                        }else{
                            bookButton2.setTitle(getString(bookingType))
                            bookNowBG.visible()
                            bookButton2.visible()
                            bookButton.invisible()
                            scrollContentHolder.setPadding(0,0,0,0)

                        }

                    }
                }

                // locationType defaults to standalone. hotel-premises outlets use the property's
                // coordinates from data, and all others use latitude and longitude from
                // attributes.
                val isHotelPremisesOutlet = getString("locationType", "standalone", dataJSON) == "hotel-premises"
                val lat: Double
                val long: Double
                if (isHotelPremisesOutlet) {
                    lat = getDouble(dataJSON, "propertyLatitude")
                    long = getDouble(dataJSON, "propertyLongitude")
                } else {
                    val outletLatLong = getJsonObject("attributes", dataJSON)
                    lat = getDouble(outletLatLong, "latitude")
                    long = getDouble(outletLatLong, "longitude")
                }

                // Coordinates of exactly 0,0 leave it null, and the map views are hidden below.
                location = if (lat != 0.0 || long != 0.0) LatLng(lat, long) else null
                userActionView.bindOutlet(marketAttrs, location,viewModel.selectedName, outletName)

                val timingsJSON = getJsonArray("timings", dataJSON)
                val timingViews = timingHolderLL
                // Clears earlier rows first, so running this block again does not duplicate them.
                timingViews.removeAllViews()
                // divView1 is set here, but the payment block below runs later and decides its
                // final visibility.
                if (timingsJSON.length() > 0){
                    openingLabel.visible()
                    timingHolderLL.visible()
                    divView1.visible()
                }else{
                    openingLabel.invisible()
                    timingHolderLL.gone()
                    divView1.invisible()
                }
                val layoutInflater = LayoutInflater.from(requireContext())
                val endBottom = 16.dpToPx
                // The order matters: range detection walks this list forward and wraps from
                // Saturday back to Sunday.
                val dayList = arrayListOf(
                    "Sunday",
                    "Monday",
                    "Tuesday",
                    "Wednesday",
                    "Thursday",
                    "Friday",
                    "Saturday"
                )
                for (index in 0 until timingsJSON.length()) {
                    val timing = getJsonObjectAt(timingsJSON, index)
                    val dayString = getString("day","",timing)
                    val daysSeq = dayString.split(",")
                    var days = dayString
                    // Consecutive days (wrapping after Saturday) are shown as "first - last"
                    if (daysSeq.size >1){
                        // Example "Friday,Saturday,Sunday": position 5 matches Friday at index 5
                        // and Saturday at 6. Index 7 is past the end, so position becomes -2 and
                        // index 0 matches Sunday, with later entries continuing from -2+offSet.
                        // Every entry matches, giving "Friday - Sunday". "Monday,Wednesday" fails
                        // at index 2, Tuesday, and stays a list.
                        var position = dayList.indexOf(daysSeq[0])
                        // A first day that is not in dayList leaves the text as it came.
                        if (position >= 0){
                            var offSet = 0
                            val isRangeValid = daysSeq.all {
                                var index = position+offSet
                                if (index >= dayList.size){
                                    position = -offSet
                                    index = 0
                                }
                                offSet++
                                it == dayList[index]
                            }
                            if (isRangeValid){
                                days = "${daysSeq[0]} - ${daysSeq[daysSeq.size-1]}"
                            }
                        }
                    }
                    val timeView =
                        layoutInflater.inflate(
                            R.layout.layout_outlet_timing_view,
                            timingViews,
                            false
                        )
                    timeView.findViewById<TextView>(R.id.descTV).text = getString("description", "", timing)
                    // Lists that were not merged get a space after each comma, for example
                    // "Monday, Wednesday".
                    timeView.findViewById<TextView>(R.id.dayTV).text = days.replace(",", ", ")
                    // Shown as start, a hyphen, then end, with no spaces; a missing time leaves
                    // that side empty.
                    timeView.findViewById<TextView>(R.id.timeTV).text =
                        "${getString("startingTime", "",timing)}-" + getString("endingTime", "",timing)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Gives each timing row a 16dp gap below it.
                    layoutParams.bottomMargin = endBottom
                    timeView.layoutParams = layoutParams
                    timingViews.addView(timeView)
                }

                var isPaymentSet = false
                // An empty paymentMethods string splits into one empty entry, which matches none
                // of the checks, so the whole payment section is hidden.
                val paymentMethods = getString("paymentMethods", "", marketAttrs).split(",")
                if (paymentMethods.contains("cash")) {
                    cashIV.visible()
                    isPaymentSet = true
                } else {
                    cashIV.gone()
                }

                if (paymentMethods.contains("apple-pay")) {
                    applePayIV.visible()
                    isPaymentSet = true
                } else {
                    applePayIV.gone()
                }

                if (paymentMethods.contains("cards")) {
                    creditCardIV.visible()
                    isPaymentSet = true
                } else {
                    creditCardIV.gone()
                }

                // The google-pay entry controls samsungPayIV. When present it shows the payment
                // section by itself; otherwise the section appears only if cash, apple-pay or
                // cards set isPaymentSet.
                if (paymentMethods.contains("google-pay")) {
                    samsungPayIV.visible()
                    paymentLabel.visible()
                    paymentMethodHolder.visible()
                    divView1.visible()

                } else {
                    samsungPayIV.gone()
                    if(!isPaymentSet){
                        paymentLabel.gone()
                        paymentMethodHolder.gone()
                        divView1.gone()
                    }else{
                        paymentLabel.visible()
                        paymentMethodHolder.visible()
                        divView1.visible()
                    }

                }

                if (location != null){
                    // The map is requested only when there is a location. If the child
                    // SupportMapFragment is not found, no map callback runs.
                    val childMap = childFragmentManager.findFragmentById(R.id.mapFragmentContainerView) as SupportMapFragment?
                    childMap?.getMapAsync(mapReadyCallback)
                    // Tapping the overlay opens a maps search for the current location under
                    // outletName.
                    mapOverlayView.setOnClickListener {
                        location?.run {
                            trackOutlet(
                                latLng = location,
                                name = outletName
                            )
                        }
                    }

                }else{
                    // With no coordinates, the map, its overlay and its marker are all removed
                    // from the layout.
                    mapOverlayView.gone()
                    mapFragmentContainerView.gone()
                    markerIV.gone()
                }
                // Attached after the title text is set, handing HeightMeasureListener the whole
                // fragment.
                outletNameTV.viewTreeObserver.addOnGlobalLayoutListener(
                    HeightMeasureListener(this@BookNowFragment)
                )

            }
        }
        }


    /**
     * Turns the map into a fixed preview: the toolbar, buttons and every gesture are off, the
     * camera is centred on location, and the container gets the clickable foreground drawable.
     */
    private val mapReadyCallback : OnMapReadyCallback = object : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            // A null location or a detached context skips all setup. A null binding skips only the
            // foreground.
            location?.also {
                context?.let { ctx ->

                    binding?.apply {
                        mapFragmentContainerView.foreground = ContextCompat.getDrawable(ctx, R.drawable.map_clickable_bg)
                    }
                    googleMap.uiSettings.apply {
                        isMapToolbarEnabled = false
                        isMyLocationButtonEnabled = false
                        isCompassEnabled = false
                        isIndoorLevelPickerEnabled = false
                        setAllGesturesEnabled(false)
                    }

                    // Only the target is given to the builder; zoom, tilt and bearing are not set
                    // here.
                    val cameraPosition = CameraPosition.Builder()
                        .target(it)        // Sets the center of the map to the location
                        .build()                // Creates a CameraPosition from the builder

                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }

            }
        }
    }

    /** The share sheet opened by the share icon. */
    private val shareOutletResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {}

    /** Closes the outlet screen. */
    fun close() {
        // Does nothing once the fragment is detached from its activity.
        activity?.finish()
    }

    /**
     * Hands a share sheet for the outlet to [launch]: the text is [itemURL], the subject [itemName].
     * The sharing app is [providerPackageName], named as the sheet's referrer.
     */
    fun shareOutlet(itemName: String, itemURL: String, providerPackageName: String, launch: (android.content.Intent) -> Unit) {
        // A plain-text ACTION_SEND, wrapped in a chooser with no title.
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_SUBJECT, itemName)
            putExtra(android.content.Intent.EXTRA_TEXT, itemURL)
        }
        val chooser = android.content.Intent.createChooser(send, null)
        chooser.putExtra(android.content.Intent.EXTRA_REFERRER_NAME, "android-app://$providerPackageName")
        launch(chooser)
    }

    /** Calls the outlet: its contact number, else the booking number; a toast when it has neither. */
    fun makeCall() {
        // Reads the outlet JSON afresh on every call.
        val data = getJsonObject("data", intentHolder.getOutletDetails(viewModel.selectedName))
        var number = getString("contactNumber", "", getJsonObject("attributes", data))
        // bookingUrl is the fallback number, which matches the call_to_book title chosen for
        // click-to-call outlets.
        if (number.isEmpty()) number = getString("bookingUrl", "", getJsonObject("bookingDetails", data))
        if (number.isNotEmpty()) MarketBaseFragment.callPhoneNumber(this, number)
        else showShortToast(getString(R.string.no_contact_number_found))
    }

    /** Opens a maps search at the outlet's position; [name] is the outlet shown there. */
    fun trackOutlet(latLng: LatLng?, name: String) {
        if (latLng == null) return
        // The search query is the latitude and longitude joined by a comma.
        app.common.openUrl(requireContext(), "https://www.google.com/maps/search/?api=1&query=${latLng.latitude},${latLng.longitude}")
    }
}
