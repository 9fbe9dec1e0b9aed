/*
 * Shows a paged list of offers split into three fixed tabs (pages 0, 1 and 2 of offerPage) plus
 * one dynamic tab per promo category (pages 3 and up, chosen by selectedPromoSlug). All paging
 * state lives in the activity-scoped view model: the current page, a page index per tab, the item
 * lists, and the isLoading, isRefreshing and isLastPage flags. fetchPage sends one request for the
 * current page, either an ApiClient post whose parser and error handler share an updater, or a
 * coroutine job for promo categories. The updaters raise LiveData flags that onResume observes;
 * each observer pushes the matching list into the single shared adapter and refreshes the empty
 * state. The adapter's item callback opens detail screens, and its second callback asks for the
 * next page through fetchPage.
 */
package com.pelridor.morecravings.ui.home.fragments.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.k0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.actions.MarketBaseFragment
import app.ui.binding.OffersBinding
import bindings.ShimmerItemBinding
import offers.Offer
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TabView
import common.dpToPx
import common.setGone
import common.setVisible
import viewmodel.ViewModelFactory
import kotlinx.coroutines.launch
import app.network.ApiClient
import offers.CategoryOffersUpdater
import app.offers2.LoadCategoriesJob
import app.offers2.LoadCategoryOffersJob
import app.offers2.VoucherErrorHandler as ManagedVoucherErrorHandler
import app.offers2.VoucherListParser as ManagedVoucherParser
import app.offers2.OfferListAdapter
import app.offers2.OfferListUpdater
import app.offers2.VoucherErrorHandler as OffersErrorHandler
import app.offers2.OffersListParser
import app.offers2.PromoViewModel as OffersViewModel
import app.offers2.PromoListUpdater
import app.offers2.PromotionItem
import app.offers2.VenueListUpdater
import app.offers2.Voucher
import app.offers2.VoucherErrorHandler
import app.offers2.VoucherListParser
import offers.VoucherListUpdater
import org.json.JSONObject
import app.session.AnalyticsTracker
import app.session.SessionManager

class OffersFragment : MarketBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why observers and renderTabs check _binding first.
     */
    @JvmField var _binding: OffersBinding? = null
    private val binding get() = _binding!!
    /**
     * Built once in onCreate and reused across view recreations; it is detached from the
     * RecyclerView in onDestroyView.
     */
    lateinit var rvAdapter: OfferListAdapter
    /**
     * Set by renderTabs when the selected promo tab vanished during a running refresh; the
     * hasAssociateDiscount observer clears it and then switches to the All tab.
     */
    private var awaitingTabs = false

    /**
     * Scoped to the activity, so tab, page and list state outlive this fragment's view and are
     * rebuilt from here in onResume.
     */
    val viewModel: OffersViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }


    companion object {
        /**
         * Process-wide flag. When it is set, onResume clears the cache (for signed-in
         * sessions) and reloads the promo categories. refreshOffers resets it.
         */
        @JvmField var needsReload: Boolean = false


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setMarket(sessionManager.marketSlug)
        // The first callback routes a tapped item by its runtime type, and the second is the
        // adapter's request for more rows, which fetchPage serves for whichever tab is current.
        rvAdapter = OfferListAdapter(
            requireContext(),
            viewModel.pageLimit,
            { item ->
                when (item) {
                    is Offer -> {
                        // Track the click
                        AnalyticsTracker.instance?.trackOfferClick(
                            "Offers Page",
                            if (item.tagLine.isEmpty()) item.name else item.tagLine
                        )

                        // Offers and vouchers open the same details destination but pass their id
                        // under different keys, campaign_slug or managed_voucher_id.
                        val args = Bundle().apply {
                            putString("campaign_slug", item.campaignSlug)
                        }
                        navigateTo(
                            R.id.offerDetailsFragment,
                            args
                        )
                    }
                    is Voucher -> {
                        AnalyticsTracker.instance?.trackVoucherClick(item.title, "Offers Page")
                        val args = Bundle().apply {
                            putString("managed_voucher_id", item.voucherId)
                        }
                        navigateTo(
                            R.id.offerDetailsFragment,
                            args
                        )
                    }
                    is PromotionItem -> {
                        // Events go to a separate details screen, with the outlet name and slug
                        // passed along with the event id.
                        AnalyticsTracker.instance?.track("Upcoming_Events_click", JSONObject().apply {
                            put("Outlet Name", item.outletName)
                            put("Event Name", item.name)
                        })

                        val args = Bundle().apply {
                            putString("event_id", item.id)
                            putString("outlet_slug", item.outletSlug)
                            putString("outlet_open_status", "")
                            putString("outlet_name", item.outletName)
                            putBoolean("opened_as_target", true)
                            putBoolean("with_data", false)
                        }
                        navigateTo(
                            R.id.eventDetailsFragment3,
                            args
                        )
                    }

                }
            },
            {
                // Load-more goes through fetchPage, which ignores the call while isLoading is
                // true.
                fetchPage()
            }
        )

        fbEventManager.logEvent(
            "offers_listing",
            "offers",
            ""
        )
        viewModel.setMarket(sessionManager.marketSlug)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each lookup first stores its id in missingId, so when one returns null the throw after
        // the nesting names the first absent view; for example, if appbar is missing, missingId
        // already holds R.id.appbar.
        val view = inflater.inflate(R.layout.fragment_offers, container, false)
        // Bind every view of the layout; a missing one is reported by its resource name.
        var missingId = R.id.allTab
        val allTab = ViewBindings.findChildViewById<TabView>(view, R.id.allTab)
        if (allTab != null) {
            missingId = R.id.appbar
            // appbar, appbarTitleLabel, backIV, errorIV and tabSV are only checked for presence;
            // they are not handed to OffersBinding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.appbar) != null) {
                missingId = R.id.appbarTitleLabel
                if (ViewBindings.findChildViewById<TextView>(view, R.id.appbarTitleLabel) != null) {
                    missingId = R.id.backIV
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIV) != null) {
                        missingId = R.id.errorHolder
                        val errorHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.errorHolder)
                        if (errorHolder != null) {
                            missingId = R.id.errorIV
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.errorIV) != null) {
                                missingId = R.id.offerTab
                                val offerTab = ViewBindings.findChildViewById<TabView>(view, R.id.offerTab)
                                if (offerTab != null) {
                                    missingId = R.id.offersRV
                                    val offersRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offersRV)
                                    if (offersRV != null) {
                                        missingId = R.id.shimmerLayout
                                        val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.shimmerLayout)
                                        if (shimmerView != null) {
                                            // The shimmer children are looked up inside
                                            // shimmerView, so they keep their own id tracker and
                                            // resolve the name through shimmerView's resources.
                                            var missingShimmerId = R.id.shimmerLay1
                                            val shimmerLay1 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerLay1)
                                            if (shimmerLay1 != null) {
                                                val firstItem = ShimmerItemBinding.bind(shimmerLay1)
                                                val shimmerLay2 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerLay2)
                                                if (shimmerLay2 != null) {
                                                    val secondItem = ShimmerItemBinding.bind(shimmerLay2)
                                                    // Assumes the shimmerLayout view is a
                                                    // ShimmerFrameLayout; any other type raises
                                                    // ClassCastException here.
                                                    val shimmerRoot = shimmerView as ShimmerFrameLayout
                                                    val shimmer = k0_2(shimmerRoot, firstItem, secondItem, shimmerRoot)
                                                    missingId = R.id.stickyDiv
                                                    val stickyDiv = ViewBindings.findChildViewById<View>(view, R.id.stickyDiv)
                                                    if (stickyDiv != null) {
                                                        missingId = R.id.swipeRefreshLayout
                                                        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                            view,
                                                            R.id.swipeRefreshLayout
                                                        )
                                                        if (swipeRefreshLayout != null) {
                                                            missingId = R.id.tabHolderLL
                                                            val tabHolderLL = ViewBindings.findChildViewById<LinearLayoutCompat>(
                                                                view,
                                                                R.id.tabHolderLL
                                                            )
                                                            if (tabHolderLL != null) {
                                                                missingId = R.id.tabSV
                                                                if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.tabSV) != null) {
                                                                    missingId = R.id.textTV
                                                                    val textTV = ViewBindings.findChildViewById<TextView>(view, R.id.textTV)
                                                                    if (textTV != null) {
                                                                        missingId = R.id.voucherTab
                                                                        val voucherTab = ViewBindings.findChildViewById<TabView>(view, R.id.voucherTab)
                                                                        if (voucherTab != null) {
                                                                            // The layout root must be a ConstraintLayout, or
                                                                            // this cast throws.
                                                                            val root = view as ConstraintLayout
                                                                            _binding = OffersBinding(
                                                                                root, allTab, errorHolder, offerTab,
                                                                                offersRV, shimmer, stickyDiv, swipeRefreshLayout,
                                                                                tabHolderLL, textTV, voucherTab
                                                                            )
                                                                            return root
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when both shimmer items bound but a later
                                                    // view such as stickyDiv or voucherTab was not
                                                    // found.
                                                    throw NullPointerException(
                                                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                                    )
                                                }
                                                // Only reached when shimmerLay1 was found and
                                                // shimmerLay2 was not, so the message then names
                                                // shimmerLay2.
                                                missingShimmerId = R.id.shimmerLay2
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: " + shimmerView.resources.getResourceName(missingShimmerId)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any view checked before the shimmer block is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here before the binding is dropped.
        _binding?.offersRV?.adapter = null
        _binding = null
    }

    /**
     * Re-enables pull-to-refresh that showLoading disabled and hides the shimmer placeholder.
     */
    fun hideLoading() {
        binding.swipeRefreshLayout.isEnabled = true
        binding.shimmer.d.stopShimmer()
        binding.shimmer.root.setGone()
    }

    fun showLoading() {
        // During a refresh the swipe spinner already shows progress, so the shimmer is not shown
        // on top of it.
        if (viewModel.isRefreshing) return

        // Disabled so the user cannot start a pull-to-refresh while the first page is still
        // loading behind the shimmer.
        binding.swipeRefreshLayout.isEnabled = false
        binding.errorHolder.setGone()
        binding.shimmer.d.startShimmer()
        binding.shimmer.root.setVisible()
    }

    /**
     * Reads the adapter's count, so it must run after setItems; pages 0 and 1 get no_offers_yet,
     * while page 2 and every promo page fall to no_vouchers_yet.
     */
    fun updateEmptyState() {
        // Show error screen if list is empty
        if (rvAdapter.itemCount == 0) {
            binding.errorHolder.setVisible()
            binding.textTV.text = when (viewModel.offerPage) {
                0 -> getString(R.string.no_offers_yet)
                1 -> getString(R.string.no_offers_yet)
                else -> getString(R.string.no_vouchers_yet)
            }
        } else {
            binding.errorHolder.setGone()
        }
    }

    fun refreshOffers() {
        // Cleared before loading, so onResume does not start the same reload again.
        needsReload = false


        // For a guest, promo categories are dropped instead of loaded, so no promo tabs are
        // built. onResume also moves such sessions off promo pages.
        if (sessionManager.isGuest()) {
            viewModel.promos.clear()
            viewModel.selectedPromoSlug = ""
            return
        }

        // Here the updater gets renderTabs as its callback, so the promo tabs are rebuilt once the
        // categories arrive; fetchPage builds the same type without one.
        val updater = PromoListUpdater(viewModel) { renderTabs() }

        // The job runs in viewModelScope and can finish after the view is gone; renderTabs guards
        // against that with its context and binding checks.
        viewModel.viewModelScope.launch {
            LoadCategoriesJob(updater).run()
        }
    }

    /**
     * Rebuilds every promo tab from viewModel.promos; removing the old views first keeps repeated
     * calls from duplicating tabs.
     */
    fun renderTabs() {

        val c = context ?: return
        if (_binding == null) return
        binding.tabHolderLL.removeAllViews()

        for (promo in viewModel.promos) {
            // One tab per promo category
            val iconView = TabView(c, null).apply {
                withIcon = true
            }

            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                setMarginStart(8.dpToPx())
            }
            binding.tabHolderLL.addView(iconView, params)

            iconView.setDarkMode = true
            iconView.title = promo.name
            // The slug stored as tag is how renderTabs and updateTabSelection map a view back to
            // its category.
            iconView.tag = promo.slug

            iconView.selectedIconUrl = promo.knockoutBadgeIcon
            iconView.normalIconUrl = promo.normalBadgeIcon
            iconView.setOnClickListener {
                viewModel.selectPromo(promo)
                // Marks only the tapped view by identity and clears the three fixed tabs, since
                // updateTabSelection is not called here.
                for (view in binding.tabHolderLL) view.isSelected = view === iconView
                binding.allTab.isSelected = false
                binding.offerTab.isSelected = false
                binding.voucherTab.isSelected = false
                // Shows the category's cached items at once with isLastPage false, and fetchPage
                // then loads more for the newly selected category.
                rvAdapter.setItems(promo.items, false)
                hideLoading()
                updateEmptyState()
                fetchPage()
            }
        }

        // Restores the highlight on a promo page; if the stored slug is no longer among the
        // rebuilt tabs, for example after a reload dropped that category, the view falls back to
        // the All tab, or defers that switch until a running refresh delivers data.
        if (viewModel.offerPage >= 3 && viewModel.selectedPromoSlug.isNotEmpty()) {
            for (view in binding.tabHolderLL) {
                val slug = view.tag as? String ?: continue
                if (slug == viewModel.selectedPromoSlug) {
                    val tv = view as? TabView ?: return
                    tv.isSelected = true
                    return
                }
            }
            if (!viewModel.isRefreshing) {
                selectAllTab()
            } else {
                // A refresh is running; switch to the All tab once its data arrives
                awaitingTabs = true
            }
        }
    }

    /**
     * Normalizes state for guest, reload and market changes, re-registers the data observers,
     * restores the current tab's list and rebuilds the tabs, in that order.
     */
    override fun onResume() {
        super.onResume()
        // Promo pages (offerPage > 2) are not kept for a guest, because refreshOffers never loads
        // categories then. Such a session is sent back to page 0.
        if (sessionManager.isGuest()) {
            if (viewModel.offerPage > 2) viewModel.offerPage = 0
            viewModel.promos.clear()
            viewModel.selectedPromoSlug = ""
        } else if (needsReload) {
            // For a signed-in session a pending reload drops the cached lists here, and the
            // categories are fetched again at the end of onResume.
            viewModel.clearAll()
        }
        // changed market -> invalidate cache.
        if (sessionManager.let { viewModel.isMarketChanged(it.marketSlug) }) {
            viewModel.clearAll()
        }


        // Removing before observing keeps repeated resumes from stacking observers. The owner is
        // the fragment, not its view, so callbacks can arrive with no view, hence the context and
        // binding checks.
        viewModel.hasVenueItems.removeObservers(this)
        viewModel.hasVenueItems.observe(this) {
            if (context == null) return@observe
            if (_binding == null) return@observe
            // Each flag observer acts only on its own page: hasVenueItems shows offerItems on page
            // 0, hasOfferItems shows venueItems on page 1, and hasPromoItems shows venueOffers on
            // page 2.
            if (viewModel.offerPage != 0) return@observe
            binding.swipeRefreshLayout.isRefreshing = false
            hideLoading()
            rvAdapter.setItems(viewModel.offerItems, viewModel.isLastPage)
            updateEmptyState()
        }

        viewModel.hasOfferItems.removeObservers(this)
        viewModel.hasOfferItems.observe(this) {
            if (context == null) return@observe
            if (_binding == null) return@observe
            if (viewModel.offerPage != 1) return@observe
            binding.swipeRefreshLayout.isRefreshing = false
            hideLoading()
            if (viewModel.offerPage == 1) {
                rvAdapter.setItems(viewModel.venueItems, viewModel.isLastPage)
            }
            updateEmptyState()
        }

        viewModel.hasPromoItems.removeObservers(this)
        viewModel.hasPromoItems.observe(this) {
            if (context == null) return@observe
            if (_binding == null) return@observe
            if (viewModel.offerPage != 2) return@observe
            binding.swipeRefreshLayout.isRefreshing = false
            hideLoading()
            if (viewModel.offerPage == 2) {
                rvAdapter.setItems(viewModel.venueOffers, viewModel.isLastPage)
            }
            updateEmptyState()
        }

        viewModel.hasAssociateDiscount.removeObservers(this)
        // Serves the promo pages and the deferred switch to All that renderTabs requested through
        // awaitingTabs.
        viewModel.hasAssociateDiscount.observe(this) {
            if (context == null) return@observe
            if (_binding == null) return@observe
            if (awaitingTabs) {
                awaitingTabs = false
                binding.swipeRefreshLayout.isRefreshing = false
                hideLoading()
                selectAllTab()
                return@observe
            }

            if (viewModel.offerPage >= 3 && viewModel.selectedPromoSlug.isNotEmpty()) {


                // If the selected category is no longer present, the notification is ignored and
                // the spinner is left as it is.
                val promo = viewModel.findPromoBySlug(viewModel.selectedPromoSlug)

                if (promo != null) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    hideLoading()
                    rvAdapter.setItems(promo.items, viewModel.isLastPage)
                    updateEmptyState()
                }
            }
        }

        // Restore the items of the current tab, loading them if there are none yet.
        when (viewModel.offerPage) {
            // A tab counts as loaded when its list has items or isLastPage is set; otherwise it
            // fetches a page and reloads the categories too.
            0 -> {
                rvAdapter.setItems(viewModel.offerItems, viewModel.isLastPage)

                if (viewModel.offerItems.isNotEmpty() || viewModel.isLastPage) {
                    updateEmptyState()
                } else {
                    // Forced false because fetchPage returns early while isLoading is true, which
                    // could otherwise leave the tab empty.
                    viewModel.isLoading.value = false
                    fetchPage()
                    refreshOffers()
                }
            }

            1 -> {
                rvAdapter.setItems(viewModel.venueItems, viewModel.isLastPage)
                if (viewModel.venueItems.isNotEmpty() || viewModel.isLastPage) {
                    updateEmptyState()
                } else {
                    viewModel.isLoading.value = false
                    fetchPage()
                    refreshOffers()
                }
            }

            2 -> {
                rvAdapter.setItems(viewModel.venueOffers, viewModel.isLastPage)
                if (viewModel.venueOffers.isNotEmpty() || viewModel.isLastPage) {
                    updateEmptyState()
                } else {
                    viewModel.isLoading.value = false
                    fetchPage()
                    refreshOffers()
                }
            }

            else -> {
                // On a promo page an unknown slug leaves the list untouched, and no category
                // reload is started from this branch.
                val promo = viewModel.findPromoBySlug(viewModel.selectedPromoSlug)

                    if (promo != null) {
                        rvAdapter.setItems(promo.items, viewModel.isLastPage)
                        if (promo.items.isEmpty() && !viewModel.isLastPage) {
                            viewModel.isLoading.value = false
                            fetchPage()
                        } else updateEmptyState()
                    }

            }

        }

        // Render dynamic tabs for all promo pages
        renderTabs()
        // Runs after renderTabs so the new promo views exist when their selection is set; it also
        // clears selectedPromoSlug when a fixed tab is current.
        updateTabSelection()

        // A refresh is still running, so show the spinner
        if (viewModel.isRefreshing) {
            // The recreated view has no spinner, so it is restored while the view model still
            // reports a refresh.
            _binding?.swipeRefreshLayout?.isRefreshing = true
        }

        // needsReload is still set only when the page branch above did not already call
        // refreshOffers, which clears it.
        if (needsReload) {
            refreshOffers()
        }
    }


    /**
     * Sends one request for the current page. The offset is the tab's stored index, or 0 while
     * refreshing; for example, offerPageIndex 20 sends offset 20 normally and 0 during a refresh.
     */
    fun fetchPage() {


        // A load is already running, so this call only hides the shimmer and returns, which drops
        // repeated load-more requests.
        if (viewModel.isLoading.value == true) {
            hideLoading()
            return
        }
        binding.errorHolder.setGone()

        if (viewModel.offerPage == 0) {
            // Only the first page of items shows the shimmer.
            if (viewModel.offerPageIndex == 0) showLoading()

            val context = requireContext()
            viewModel.isLoading.value = true
            val offset = if (!viewModel.isRefreshing) viewModel.offerPageIndex else 0
            val onLoaded = PromoListUpdater(viewModel)
            // Uses the shared session instance and stores a new one if none exists yet.
            val session = SessionManager.instance ?: SessionManager(context).also { SessionManager.instance = it }
            val body = JSONObject()
            // Page 0 sends filters and marketSlug; page 1 sends the market under the key market,
            // and page 2 sends no filters.
            body.put("filters", JSONObject())
            body.put("marketSlug", session.marketSlug)
            body.put("offset", offset)
            body.put("limit", viewModel.pageLimit)
            val request = ApiClient(context)
            request.setEndpoint("vouchers/v1.0/all")
            // The same updater goes to both the parser and the error handler, so success and
            // failure report to one place.
            request.post(body, VoucherListParser(context, offset, onLoaded), VoucherErrorHandler(context, onLoaded))
        } else if (viewModel.offerPage == 1) {
            if (viewModel.promoPageIndex == 0) showLoading()

            val context = requireContext()
            viewModel.isLoading.value = true
            val offset = if (!viewModel.isRefreshing) viewModel.promoPageIndex else 0
            val onLoaded = VenueListUpdater(viewModel)
            val session = SessionManager.instance ?: SessionManager(context).also { SessionManager.instance = it }
            val body = JSONObject()
            body.put("filters", JSONObject())
            body.put("market", session.marketSlug)
            body.put("offset", offset)
            body.put("limit", viewModel.pageLimit)
            val request = ApiClient(context)
            request.setEndpoint("offer/v1.0/listings")
            request.post(body, OffersListParser(context, offset, onLoaded), OffersErrorHandler(context, onLoaded))
        } else if (viewModel.offerPage == 2) {
            if (viewModel.voucherPageIndex == 0) showLoading()

            val context = requireContext()
            viewModel.isLoading.value = true
            val offset = if (!viewModel.isRefreshing) viewModel.voucherPageIndex else 0
            val onLoaded = VoucherListUpdater(viewModel)
            val session = SessionManager.instance ?: SessionManager(context).also { SessionManager.instance = it }
            val body = JSONObject()
            body.put("marketSlug", session.marketSlug)
            body.put("offset", offset)
            body.put("limit", viewModel.pageLimit)
            val request = ApiClient(context)
            request.setEndpoint("vouchers/v1.0/managed")
            request.post(body, ManagedVoucherParser(context, offset, onLoaded), ManagedVoucherErrorHandler(context, onLoaded))
        } else {
            // Promo pages return without a request if the selected slug matches no category; the
            // category's sortIndex serves as both the offset and the shimmer trigger.
            val promo = viewModel.findPromoBySlug(viewModel.selectedPromoSlug)
                ?: return
            if (promo.sortIndex == 0) showLoading()

            val session = sessionManager
            val selected = viewModel.findPromoBySlug(viewModel.selectedPromoSlug)
            if (selected != null) {
                val offset = if (!viewModel.isRefreshing) selected.sortIndex else 0
                val body = JSONObject()
                body.put("marketSlug", session.marketSlug)
                body.put("categorySlug", viewModel.selectedPromoSlug)
                body.put("offset", offset)
                body.put("limit", viewModel.pageLimit)
                // The slug is captured before launch, so the job targets the category chosen at
                // request time even if the selection changes meanwhile.
                val selectedPromoSlug = viewModel.selectedPromoSlug
                val onLoaded = CategoryOffersUpdater(viewModel)
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch {
                    LoadCategoryOffersJob(body, onLoaded, selectedPromoSlug).run()
                    // Here isLoading is cleared in the coroutine once the job's run returns.
                    viewModel.isLoading.value = false
                }
            }
        }

    }


    /**
     * Does nothing when All is already selected or a refresh is running; otherwise it resets page
     * 0 to an empty first page and fetches it.
     */
    fun selectAllTab() {

        if (binding.allTab.isSelected || viewModel.isRefreshing) return

        viewModel.offerPage = 0
        viewModel.offerPageIndex = 0
        viewModel.offerItems.clear()

        updateTabSelection()
        // Reset lastPage flag and the loading state
        viewModel.isLastPage = false
        // Cleared so the fetchPage below is not skipped by its isLoading guard.
        viewModel.isLoading.value = false

        // The adapter is emptied directly, so the stale list disappears before the shimmer shows.
        rvAdapter.dataList = emptyList<Any>()
        rvAdapter.notifyDataSetChanged()

        showLoading()
        fetchPage()

        AnalyticsTracker.instance?.trackEvent("All_Tab")
    }

    /**
     * Derives every tab's highlight from offerPage and selectedPromoSlug alone.
     */
    fun updateTabSelection() {

        if (context == null) return

        // Only promo pages keep a selected promo slug.
        if (viewModel.offerPage < 3) viewModel.selectedPromoSlug = ""

        // First section: All / Offer / Voucher
        binding.allTab.isSelected = viewModel.offerPage == 0
        binding.offerTab.isSelected = viewModel.offerPage == 1
        binding.voucherTab.isSelected = viewModel.offerPage == 2

        // Dynamic promo tabs
        for (view in binding.tabHolderLL) {
            val tabView = view as? TabView ?: continue
            val slug = tabView.tag as? String ?: continue

            // An empty slug never selects a promo tab, even if a tab carries an empty tag.
            tabView.isSelected =
                viewModel.selectedPromoSlug == slug && viewModel.selectedPromoSlug.isNotEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.primaryTextMagenta
            )
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.cardBGColor
            )
        )

        // Consume the target_tab argument so it is applied only once.
        if (arguments?.containsKey("target_tab") == true) {
            // The key was just checked, so the stored int is used; removing it keeps a later view
            // recreation from forcing the same tab again.
            viewModel.offerPage = arguments?.getInt("target_tab") ?: viewModel.offerPage
            arguments?.remove("target_tab")
        }

        binding.errorHolder.setGone()
        hideLoading()
        binding.stickyDiv.setGone()
        // A default highlight only; onResume runs after this and sets the real selection through
        // updateTabSelection.
        binding.allTab.isSelected = true
        binding.allTab.setDarkMode = true
        binding.offerTab.setDarkMode = true
        binding.voucherTab.setDarkMode = true

        if (viewModel.isMarketChanged(sessionManager.marketSlug)) {
            viewModel.clearAll()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Nothing is shown for the loading flag here; the adapter only has to exist.
            rvAdapter
            it!!
        }



        // Attaches the adapter built in onCreate, which still holds its items from before a view
        // recreation.
        binding.offersRV.adapter = rvAdapter
        binding.offersRV.layoutManager = LinearLayoutManager(requireContext())

        // A pull returns to page 0 with its index, the promo index and the promos reset, and
        // non-empty lists are replaced by new ArrayLists rather than cleared.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.offerPage = 0
            viewModel.offerPageIndex = 0
            viewModel.promoPageIndex = 0
            viewModel.promos.clear()
            viewModel.isLastPage = false

            viewModel.selectedPromoSlug = ""
            updateTabSelection()

            if (viewModel.offerItems.isNotEmpty())
                viewModel.offerItems = ArrayList()
            if (viewModel.venueItems.isNotEmpty())
                viewModel.venueItems = ArrayList()
            if (viewModel.venueOffers.isNotEmpty())
                viewModel.venueOffers = ArrayList()

            // Cleared so fetchPage proceeds even if an earlier load never reported back;
            // refreshOffers then reloads the categories.
            viewModel.isLoading.value = false
            binding.swipeRefreshLayout.isRefreshing = true


            fetchPage()
            refreshOffers()
            binding.offersRV.scrollToPosition(0)
        }


        binding.offersRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(-1) is false only when the list cannot move further up,
                // meaning it rests at the top.
                val isAtTop = !recyclerView.canScrollVertically(-1)

                when {
                    isAtTop && newState == RecyclerView.SCROLL_STATE_IDLE -> {
                        binding.stickyDiv.setGone()
                    }

                    // Any other state change, such as dragging or settling away from the top,
                    // shows the divider, and it is set only when not already visible.
                    binding.stickyDiv.visibility != View.VISIBLE -> {
                        binding.stickyDiv.setVisible()
                    }
                }
            }
        })

        binding.allTab.setOnClickListener {
            selectAllTab()
        }

        // Mirrors selectAllTab for page 1, resetting promoPageIndex and venueItems.
        binding.offerTab.setOnClickListener {
            if (binding.offerTab.isSelected || viewModel.isRefreshing) return@setOnClickListener
            viewModel.offerPage = 1
            viewModel.promoPageIndex = 0
            viewModel.venueItems.clear()
            updateTabSelection()
            viewModel.isLastPage = false


            viewModel.isLoading.value = false

            rvAdapter.dataList = emptyList<Any>()

            rvAdapter.notifyDataSetChanged()
            showLoading()
            fetchPage()

            AnalyticsTracker.instance?.trackEvent("Offers_Tab")
        }

        // Mirrors selectAllTab for page 2, resetting voucherPageIndex and venueOffers.
        binding.voucherTab.setOnClickListener {
            if (binding.voucherTab.isSelected || viewModel.isRefreshing) return@setOnClickListener
            viewModel.offerPage = 2
            viewModel.voucherPageIndex = 0

            viewModel.venueOffers.clear()
            updateTabSelection()
            viewModel.isLastPage = false

            viewModel.isLoading.value = false
            rvAdapter.dataList = emptyList<Any>()
            rvAdapter.notifyDataSetChanged()
            showLoading()
            fetchPage()
            AnalyticsTracker.instance?.trackEvent("Vouchers_Tab")
        }

    }


}
