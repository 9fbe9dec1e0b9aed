/*
 * Shows one outlet's offers in a collapsing header screen. Outlet details are read from
 * IntentPreferences, keyed by the slug held in the activity-scoped view model. If the view model
 * already holds `pendingFilters`, they are bound straight away. Otherwise a shimmer skeleton is
 * shown and the slug is posted to the vouchers endpoint, with handler objects that receive this
 * fragment. `bindOffers` splits the data into up to three pager sections. An app-bar offset
 * listener resizes the outlet name as the bar collapses and shows a sticky bar once it is fully
 * collapsed.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.offers

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.widgets.PagerIndicatorView
import app.actions.MarketBaseFragment
import app.callbacks.ClickDispatcher
import app.ui.clicks.ClickHandler
import common.dpToPx
import common.gone
import common.isDarkMode
import common.visible
import app.ui.binding.OutletOffersBinding
import network.JsonUtils
import app.menu.ClickHandler as ViewClickListener
import app.network.ApiClient
import app.outlet.offers.OutletOffersClickHandler
import app.outlet.offers.OutletOffersErrorHandler
import app.outlet.offers.OutletOffersResponseHandler
import app.outlet.offers.PagerIndicatorPageListener
import app.outlet.offers.VoucherListAdapter
import offers.Offer
import app.outlet.OutletSearchViewModel
import app.session.FavoriteOutletStore
import app.session.IntentPreferences
import viewmodel.ViewModelFactory
import app.voucher.ClaimableVoucher
import org.json.JSONObject

class OutletOffersFragment : MarketBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that can run after the view is
     * gone must check it for null.
     */
    @JvmField var binding: OutletOffersBinding? = null
    /**
     * Scoped to the activity, so `selectedId`, `selectedName` and `pendingFilters` are shared with
     * other fragments of the same activity.
     */
    val viewModel by activityViewModels<OutletSearchViewModel> { ViewModelFactory(requireActivity().application as MCVApplication) }
    lateinit var favouriteManager: FavoriteOutletStore
    @JvmField var outletName: String = ""
    @JvmField var outletStatus: String = ""

    /**
     * Remaining app-bar height, in pixels, below which the header starts to shrink. The other
     * three values are the margin and height limits used in that shrinking.
     */
    private val threshold by lazy { 52.dpToPx().toFloat() }
    private val startMargin by lazy { 44.dpToPx().toFloat() }
    private val endMargin by lazy { 96.dpToPx() }
    private val minHeight by lazy { 44.dpToPx() }
    /**
     * Stays -1 until the name view's first layout pass records its measured height.
     */
    private var headerHeight = -1
    lateinit var intentDataHolder: IntentPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentDataHolder = IntentPreferences(requireContext())
        arguments?.let {
            // `outlet_id` feeds the favourite lookups and `slug` becomes `selectedName`, which
            // keys both the cached outlet details and the voucher request.
            viewModel.selectedId = it.getString("outlet_id", "") ?: ""
            viewModel.selectedName = it.getString("slug", "") ?: ""
        }
        val context = requireContext()
        // shared favourites store, created on first use
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(context)
        }
        // The store is a single shared instance, created with this context only when none exists
        // yet, and reused after that.
        favouriteManager = FavoriteOutletStore.instance!!
        fbEventManager.trackScreen("outlet_details", "outlet_offer_list", viewModel.selectedName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return OutletOffersBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Swaps the loading skeleton for the real content. It does nothing if the view has already
     * been destroyed.
     */
    fun showOffersContent() {
        binding?.apply {
            skeleton.secondaryShimmer.stopShimmer()
            skeleton.root.gone()
            offerHolder.visible()
        }
    }

    /**
     * `root` holds the voucher lists, while promotions come from the cached outlet details.
     * Upcoming uses `comingPromotions`. Current uses `currentPromotions` followed by `root.claim`.
     * Instant uses `root.instant`.
     */
    fun bindOffers(root: JSONObject) {
        if (binding == null) return
        val data = JsonUtils.getJsonObject("data", intentDataHolder.getOutletDetails(viewModel.selectedName))
        outletStatus = JsonUtils.getString("outletStatus", "", JsonUtils.getJsonObject("attributes", data))
        storeMarketFromJson(JsonUtils.getJsonObject("market", data))
        JsonUtils.getJsonArray("comingPromotions", data).let { array ->
            val arrayList: ArrayList<Any> = arrayListOf()
            (0 until array.length()).forEach {
                // Each offer's `outlets` field is set to an empty string before it is listed.
                arrayList.add(Offer(JsonUtils.getJsonObject(array, it)).apply { outlets = "" })
            }
            // An empty array reaches bindSection as an empty list, which hides this holder.
            bindSection(arrayList, binding!!.upcomingEventsHolder, getString(R.string.upcoming_events))
        }
        JsonUtils.getJsonArray("currentPromotions", data).let { array ->
            val arrayList: ArrayList<Any> = arrayListOf()
            (0 until array.length()).forEach {
                arrayList.add(Offer(JsonUtils.getJsonObject(array, it)).apply { outlets = "" })
            }
            // Claimable vouchers are appended after the current promotions, so they come after
            // them in the same pager.
            JsonUtils.getJsonArray("claim", root).let { _array ->
                (0 until _array.length()).forEach {
                    arrayList.add(ClaimableVoucher(JsonUtils.getJsonObject(_array, it)))
                }
            }
            bindSection(arrayList, binding!!.currentOfferHolder, getString(R.string.current_offers))
        }
        JsonUtils.getJsonArray("instant", root).let { array ->
            val arrayList: ArrayList<Any> = arrayListOf()
            (0 until array.length()).forEach { arrayList.add(ClaimableVoucher(JsonUtils.getJsonObject(array, it))) }
            bindSection(arrayList, binding!!.instantVoucherHolder, getString(R.string.instant_redemption))
        }
    }

    /**
     * Every call builds a new adapter, clears the holder and inflates a fresh section view, so
     * calling it again replaces the old section rather than adding to it.
     */
    private fun bindSection(list: ArrayList<Any>, layout: FrameLayout, heading: String) {
        if (list.isEmpty()) {
            layout.gone()
        } else {
            layout.visible()
            VoucherListAdapter(requireContext(), OutletOffersClickHandler(this)).apply {
                list.forEach { items.add(it) }
                notifyDataSetChanged()
            }.also { adapter ->
                layout.removeAllViews()
                LayoutInflater.from(requireContext()).inflate(R.layout.layout_outlet_voucher_holder, layout, false)
                    .also { voucherView ->
                        layout.addView(voucherView)
                        voucherView.findViewById<TextView>(R.id.titleTV).also { it.text = heading }
                        voucherView.findViewById<ViewPager2>(R.id.voucherVP).also {
                            it.adapter = adapter
                            it.registerOnPageChangeCallback(PagerIndicatorPageListener(voucherView.findViewById(R.id.pagerIndicator)))
                        }.let { viewPager ->
                            (voucherView.findViewById<PagerIndicatorView>(R.id.pagerIndicator)).let { indicator ->
                                indicator.count = adapter.itemCount
                                // With exactly one item there is nothing to page through, so the
                                // indicator is hidden.
                                if (indicator.count == 1) indicator.gone()
                            }
                            // One listener is added per visible section. Each one removes itself
                            // on the first layout pass, and it re-checks `binding` because the
                            // view may be gone by then.
                            binding!!.voucherHtView.viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    binding?.voucherHtView?.let { htView ->
                                        htView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        // Gives the pager a fixed height equal to the measured
                                        // height of `voucherHtView`.
                                        viewPager.layoutParams = viewPager.layoutParams.apply {
                                            height = htView.height
                                        }
                                    }
                                }
                            })
                        }
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            if (context.isDarkMode()) {
                // The favourite icon is tinted only in dark mode, and any failure here is printed
                // rather than rethrown.
                try {
                    binding!!.favIV.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta),
                        PorterDuff.Mode.SRC_IN
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding!!.apply {
            // These start hidden. The offset listener later shows `stickyDiv`, and bindSection
            // shows the sections that have items.
            stickyDiv.gone()
            instantVoucherHolder.gone()
            voucherHolder.gone()

            val data = JsonUtils.getJsonObject("data", intentDataHolder.getOutletDetails(viewModel.selectedName))
            shareIV.setOnClickListener(ClickHandler(27, this@OutletOffersFragment))

            JsonUtils.getString("name", "", data).also {
                outletName = it
                outletNameTV.text = it
            }
            favIV.setImageResource(if (favouriteManager.isFavorite(viewModel.selectedId)) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite)
            infoTV.text = getString(R.string.no_offer_aailable)
            favIV.setOnClickListener(ViewClickListener(3, this@OutletOffersFragment))
            closeIV.setOnClickListener(ClickDispatcher(28, this@OutletOffersFragment))

            appBar.addOnOffsetChangedListener(offsetListener)

            // A stored response is bound at once with no network call. Otherwise the skeleton
            // stays up until the posted request is handled.
            if (viewModel.pendingFilters != null) {
                showOffersContent()
                bindOffers(viewModel.pendingFilters!!)
            } else {
                skeleton.secondaryShimmer.startShimmer()
                skeleton.root.visible()
                offerHolder.gone()
                // The request body is `{"outletSlug": selectedName}`.
                ApiClient(requireContext()).also {
                    it.setEndpoint("vouchers/v1.0/vouchers")
                }.postJson(JSONObject().also {
                    it.put("outletSlug", viewModel.selectedName)
                },
                    OutletOffersErrorHandler(this@OutletOffersFragment) as (String?, String?, Boolean?, JSONObject?) -> Unit,
                    OutletOffersResponseHandler(this@OutletOffersFragment) as (JSONObject?) -> Unit
                )
            }


            // Records the name's natural height once, after its first layout. The offset listener
            // uses it as the fully expanded height.
            outletNameTV.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding!!.outletNameTV.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    headerHeight = binding!!.outletNameTV.measuredHeight
                }

            })

        }
    }

    /**
     * `verticalOffset` runs from 0 when expanded to minus the bar height when fully collapsed, so
     * `totalHeight + verticalOffset` is the part still showing.
     */
    private val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (binding == null) return
            if (context == null) return

            val totalHeight = appBarLayout.measuredHeight
            if (totalHeight > 0) {
                // For example, if totalHeight is 300 and the offset is -260, then new is 40.
                val new = totalHeight + verticalOffset
                val isMostCollapsed = new.toFloat() == 0.0f
                if (new.toFloat() <= threshold) {
                    // This is the percentage collapsed within the threshold zone. At density 1 the
                    // threshold is 52 px, so new = 26 gives unitFloat = 50.
                    val unitFloat: Float = 100.0f - new.toFloat() / threshold * 100.0f
                    // Continuing that example with headerHeight = 84 and minHeight = 44, height =
                    // 50 × 40 / 100 + 44 = 64. Start margin = 44 × 50 / 100 = 22, and end margin =
                    // 50 × 96 / 100 = 48. If headerHeight is unmeasured or not above minHeight,
                    // height is 0 and the height is left unchanged.
                    val height = if (headerHeight > minHeight) (100 - unitFloat) * (headerHeight - minHeight) / 100 + minHeight else 0f
                    val _start = (startMargin * unitFloat / 100.0f).toInt()
                    val _end = (unitFloat * endMargin / 100.0f).toInt()
                    binding!!.apply {
                        (outletNameTV.layoutParams).also { layoutParams ->
                            if (layoutParams is ConstraintLayout.LayoutParams) {
                                layoutParams.apply {
                                    marginStart = _start
                                    marginEnd = _end
                                    if (height > 0) {
                                        this.height = height.toInt()
                                    }
                                }.also { it ->
                                    outletNameTV.layoutParams = it
                                }
                            }
                        }
                    }
                } else {
                    binding!!.apply {
                        (outletNameTV.layoutParams).also { layoutParams ->
                            if (layoutParams is ConstraintLayout.LayoutParams) {
                                layoutParams.apply {
                                    // Above the threshold the margins return to 1 px, and the
                                    // measured height is restored once it is known.
                                    marginStart = 1
                                    marginEnd = 1
                                    if (headerHeight > 0) {
                                        height = headerHeight
                                    }
                                }.also { it ->
                                    outletNameTV.layoutParams = it
                                }
                            }
                        }
                    }
                }
                (activity as? OutletDetailsActivity)?.setBottomBarVisible(isMostCollapsed)
                // Fully collapsed shows the sticky bar and a single-line name. Leaving that state
                // restores the name's lines only if the sticky bar was visible, so later offsets
                // do not reset it again.
                if (isMostCollapsed) {
                    binding!!.stickyDiv.visible()
                    binding!!.outletNameTV.maxLines = 1
                } else {
                    if (binding!!.stickyDiv.visibility == View.VISIBLE) {
                        binding!!.stickyDiv.gone()
                        binding!!.outletNameTV.maxLines = 100
                    }
                }
            }
        }
    }

    /**
     * A callback that ignores its arguments and re-reads the favourite state for the current
     * outlet to update the icon. It returns early once the fragment has no context.
     */
    class FavouriteObserver(private val fragment: OutletOffersFragment) : (String, List<String>) -> Unit {
        override fun invoke(selected: String, modified: List<String>) {
            fragment.apply {
                if (context == null) return
                binding?.favIV?.setImageResource(if (favouriteManager.isFavorite(viewModel.selectedId)) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite)
            }
        }
    }

    companion object {
        /** Read by the screen's click handlers; no behaviour depends on it. */
        const val STATE_IDLE = 0
        const val DEFAULT_OFFSET = 0
    }

}
