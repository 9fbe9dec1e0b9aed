/*
 * Shows one menu of a venue. onViewCreated reads the venue JSON held by the host activity and
 * finds the menu whose id came in the arguments. It fills the header title, image and HTML
 * description from that menu, then starts paging menu items through MenuPagingViewModel. The view
 * model is scoped to the activity, so the arguments copied in onCreate, the paging state and the
 * selected tab id all outlive the view. As the app bar collapses, appBarOffsetListener resizes the
 * title, fades the venue name and shows the sticky tab strip. selectTab marks tabs and scrolls
 * nestedSV to the section offset reported by menuLLManager, which exists only after onViewCreated.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels

import app.actions.MarketBaseFragment
import app.common.cleanHtml
import app.common.dpToPx
import app.common.gone
import app.common.invisible
import common.loadImage
import app.common.visible
import app.menus.MenuDetailsLayoutListener
import app.menus.MenuDetailsUpdateHandler
import app.menus.ScrollListener
import app.menus.ScrollToSelectedTabAction
import app.menus.ShareClickListener
import app.menus.VenueImageGetter
import app.menus.ViewReadyListener
import app.offers.ScrollChangeListener
import app.profile.FragmentTouchListener
import app.session.AppUtils
import app.task.DeferredTask
import app.ui.binding.SingleVenueMenuBinding
import app.wishlist.OutletImage
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.widgets.MCVProgressBar
import viewmodel.ViewModelFactory
import app.wishlist.OutletImage as ImageItemBinding
import menudetails.MenuPagingViewModel
import menudetails.MenuSectionsController
import menudetails.ScrollCheckListener
import network.JsonUtils
import outlet.ImageSource

class SingleVenueMenuDetailsFragment : MarketBaseFragment() {

    /**
     * Shared with the host activity through activityViewModels. The factory casts the application
     * to MCVApplication, which throws for any other application type.
     */
    val viewModel by activityViewModels<MenuPagingViewModel> {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }
    /**
     * Non-null only from onCreateView to onDestroyView. Every binding!! use below throws if it
     * runs outside that window.
     */
    @JvmField var binding: SingleVenueMenuBinding? = null

    /**
     * Assigned in onViewCreated. scrollToTab and applyBottomPadding throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    lateinit var menuLLManager: MenuSectionsController
    @JvmField var scrollPending = false

    var fallbackImageHelper: OutletImage? = null

    @JvmField val tabMarginPx = dpToPx(12)
    /**
     * Latch that makes applyBottomPadding set the padding at most once per fragment instance.
     */
    var paddingApplied = false

    @JvmField var isFirstLoad = true

    @JvmField var menuName = ""
    @JvmField var venueName = ""
    /**
     * Stays at -1 until a height is stored. The offset listener interpolates the title height only
     * while this exceeds minHeight.
     */
    @JvmField var collapsedTitleHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys fall back to "" and -1. lastPosition is subtracted in the offset listener,
        // so a larger value makes the title start shrinking earlier in the collapse.
        arguments?.apply {
            viewModel.categoryId = getString("menu_id", "")
            viewModel.outletSlug = getString("outlet_slug", "")
            viewModel.lastPosition = getInt("statusbar_height", -1)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_single_venue_menu_details, container, false)
        binding = SingleVenueMenuBinding.bind(view)

        // Cannot be null here because binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone. The offset listener returns early on null.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    /**
     * Does nothing while a page is in flight or after the last page. Before the first page
     * (pageIndex 0) it hides and disables share and shows the shimmer placeholder. Results go to a
     * MenuDetailsUpdateHandler wrapping this fragment.
     */
    fun observeMenu(){
        if(!viewModel.loading && !viewModel.endReached) {
            if (viewModel.pageIndex == 0) {
                binding!!.shareIV.invisible()
                binding!!.shareIV.isClickable = false
                (binding!!.shimmerLayout.shimmerFrame as ShimmerFrameLayout).b()
                binding!!.shimmerLayout.root.visible()
            }

            viewModel.loadMenuItems(
                requireContext(),
                me.q_2<String, Int, List<app.menu.SubmenuGroup>, ae.m_2>(MenuDetailsUpdateHandler(this))
            )
        }

    }


    // Shrinks the menu title and header elevation as the app bar collapses.
    val appBarOffsetListener = object : AppBarLayout.OnOffsetChangedListener {

        // Eases the collapse percent by closing half the gap on each callback. For example,
        // smoothed 40 and calculated 80 gives 40 - (40 - 80) / 2 = 60. It jumps straight to the
        // new value when either value is 0.
        private var smoothedPercent = (0).toFloat()

        private val triggerPx = dpToPx(52).toFloat()
        private val startMarginMax = dpToPx(44).toFloat()
        private val topPadding = dpToPx(16)
        private val minHeight = dpToPx(44)
        private val endMarginMax = dpToPx(74)
        private val minTopMargin = dpToPx(20)
        private val maxElevation = dpToPx(8).toFloat()

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

            // The listener can fire after onDestroyView, so it stops when binding is null.
            val fragmentBinding = binding ?: return

            // AppBarLayout reports 0 when expanded and increasingly negative values while
            // collapsing, so this value is never positive.
            val absoluteOffset = verticalOffset.toFloat()
            val totalScroll = appBarLayout.measuredHeight

            if (totalScroll > 0) {

                // Visible height of the app bar. It reaches 0 when the offset equals minus the
                // measured height.
                val collapseDistance = appBarLayout.measuredHeight + absoluteOffset

                // Example at 3x density: height 600, offset -400, lastPosition 60 and topPadding
                // 48 give 200 - 60 - 48 = 92. That is below the 156 px trigger, so the percent is
                // 100 - 92/156*100 ≈ 41.
                val remainingScroll = collapseDistance - viewModel.lastPosition - topPadding

                val trigger = triggerPx

                var elevation = maxElevation
                var topMargin = minTopMargin

                if (remainingScroll <= trigger) {

                    // The percent is 0 exactly at the trigger and 100 once the remaining distance
                    // reaches or passes 0.
                    val calculatedPercent = if (remainingScroll <= 0f) 100f else 100f - ((remainingScroll / trigger) * 100f)
                    if (smoothedPercent == 0f || calculatedPercent == 0f) {
                        smoothedPercent = calculatedPercent
                    } else {
                        smoothedPercent -= (smoothedPercent - calculatedPercent) / 2
                    }

                    val scrollPercentage = smoothedPercent
                    // After the remaining distance goes negative, the overshoot is added to the
                    // top margin. For example, -30 gives minTopMargin + 30.
                    if (remainingScroll < 0) topMargin += -(remainingScroll.toInt())

                    // Margins grow linearly with the percent. At 50% the start margin is half of
                    // startMarginMax and the end margin is half of endMarginMax.
                    val startInt = (scrollPercentage * startMarginMax / 100).toInt()
                    val endInt = (scrollPercentage * endMarginMax / 100).toInt()

                    val params = fragmentBinding.menuNameTV.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {

                        params.marginStart = startInt
                        params.marginEnd = endInt
                        params.topMargin = topMargin

                        // Height moves from collapsedTitleHeight at 0% to minHeight at 100%. For
                        // example, 300 and 132 at 50% give 132 + 168*50/100 = 216.
                        if (collapsedTitleHeight > minHeight) {
                            val difference = collapsedTitleHeight - minHeight
                            val interpolatedHeight = (minHeight + ((difference * (100 - scrollPercentage)) / 100))
                            if (interpolatedHeight > 0) {
                                params.height = interpolatedHeight.toInt()
                            }
                        }
                        fragmentBinding.menuNameTV.layoutParams = params
                    }

                    // Elevation falls linearly from maxElevation to 0 as the percent approaches
                    // 100.
                    elevation -= (scrollPercentage * elevation / 100)

                } else {

                    // Outside the trigger zone the title gets margins of 1, the minimum top margin
                    // and its stored height back. smoothedPercent keeps its last value, so
                    // re-entering the zone smooths from it.
                    val params = fragmentBinding.menuNameTV.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        marginStart = 1
                        marginEnd = 1
                        this.topMargin = minTopMargin
                        if (collapsedTitleHeight > 0) {
                            height = collapsedTitleHeight
                        }
                        fragmentBinding.menuNameTV.layoutParams = this
                    }
                }

                // All three header buttons share one elevation. Outside the zone it stays at
                // maxElevation.
                ViewCompat.setElevation(fragmentBinding.closeIV, elevation)
                ViewCompat.setElevation(fragmentBinding.favIV, elevation)
                ViewCompat.setElevation(fragmentBinding.shareIV, elevation)


                // The venue name stays opaque until half the app bar is scrolled, then fades
                // linearly. For example, a height of 600 scrolled by 450 gives (450 - 300) * 100 /
                // 300 = 50%, so alpha is 0.5.
                val threshold = totalScroll / 2
                val currentScroll = absoluteOffset * -1

                val alpha = if (threshold <= currentScroll) {

                    val percentageScrolled = (((currentScroll - threshold) * 100f) / threshold).coerceAtMost(100f)
                    1f - ((percentageScrolled * 1f) / 100f)

                } else {

                    1f
                }

                fragmentBinding.outletNameTV.alpha = alpha
                // Exact float comparison, so the sticky strip appears only when the offset cancels
                // the whole height.
                val fullyCollapsed = collapseDistance == 0f

                if (fullyCollapsed) {
                    // The visibility checks make the view and maxLines changes happen once per
                    // state change, not on every offset callback.
                    if(fragmentBinding.stickyDiv.visibility != View.VISIBLE) {
                        fragmentBinding.stickyDiv.visible()
                        fragmentBinding.menuNameTV.maxLines = 1
                    }
                } else {
                    if(fragmentBinding.stickyDiv.visibility == View.VISIBLE) {
                        fragmentBinding.stickyDiv.gone()
                        fragmentBinding.menuNameTV.maxLines = 100
                    }
                }

                (activity as? OutletDetailsActivity)?.setBottomBarVisible(fullyCollapsed)
            }
        }
    }


    /**
     * Returns early when tabId is already selected. A smooth call collapses the app bar and
     * updates the marks on tabHolderLL. It then hands the id and the prior tabsSV scrollX to
     * DeferredTask, which runs 500 ms later on the main thread. Otherwise it refreshes the sticky
     * tabs and scrolls at once.
     */
    fun selectTab(tabId: String, smooth: Boolean) {

        if (viewModel.menuDisclaimer == tabId) return

        // Stored before the refresh calls because they compare each tab's tag against this value.
        viewModel.menuDisclaimer = tabId

        if (smooth) {

            binding!!.appBar.setExpanded(false)

            val previousScrollX = binding!!.tabsSV.scrollX

            refreshTabStates()

            Handler(Looper.getMainLooper()).postDelayed(
                DeferredTask(this, tabId, previousScrollX),
                500
            )
        } else {
            refreshTabSelection(this)
            scrollToTab(tabId)
        }
    }


    /**
     * Marks tabs in tabHolderLL only; refreshTabSelection handles stickyTabHolderLL. Children
     * without a String tag are skipped.
     */
    fun refreshTabStates() {

        binding!!.tabHolderLL.forEach { tab ->
            val tag = tab.tag as? String ?: return@forEach
            tab.isSelected = tag == viewModel.menuDisclaimer
        }
    }


    /**
     * Target Y is the header spacer height plus the section offset minus 52dp. smoothScrollBy
     * takes deltas, so both are computed from the current position, and the horizontal scroll is
     * reset to 0. For example, 800 + 1200 - 156 = 1844; from a scrollY of 500 it scrolls by 1344.
     */
    fun scrollToTab(tabId: String) {

        isFirstLoad = false

        val offset = menuLLManager.getOffsetForSection(tabId)
        val scrollY = (binding!!.menuTopOffsetView.measuredHeight + offset - dpToPx(52))

        val scrollView = binding!!.nestedSV
        scrollView.smoothScrollBy(
            0 - scrollView.scrollX,
            scrollY - scrollView.scrollY
        )

    }


    /**
     * Runs only once menuLLManager.loading and viewModel.endReached are both true. It pads menuRV
     * by the viewport height minus the content height, for example 1800 - 1200 = 600.
     */
    fun applyBottomPadding() {

        if (paddingApplied) return

        if (!menuLLManager.loading || !viewModel.endReached) return

        val contentHeight = menuLLManager.getContentHeight()

        // A content height of 0 leaves the latch unset, so a later call retries. A gap of 32dp or
        // less sets the latch without adding padding.
        if (contentHeight > 0) {

            paddingApplied = true

            val viewportHeight = binding!!.nestedSV.height

            val bottomPadding = viewportHeight - contentHeight

            if (bottomPadding > dpToPx(32)) {

                binding!!.menuRV.setPadding(
                    0,
                    0,
                    0,
                    bottomPadding
                )
            }
        }
    }

    /**
     * Copies venue details between the host view model and requestParams in whichever direction is
     * missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? VenueDetailsActivity)?.let { host ->

            if (viewModel.requestParams == null) {
                viewModel.requestParams = host.venueViewModel.venueDetails
            } else if (host.venueViewModel.venueDetails == null) {
                host.venueViewModel.venueDetails = viewModel.requestParams
            }
        }

        // Reset happens before observeMenu below. The tab holders are emptied because the
        // activity-scoped state survives while this view is rebuilt.
        viewModel.reset()

        binding!!.apply {

            tabHolderLL.removeAllViews()
            stickyTabHolderLL.removeAllViews()

            stickyDiv.gone()
            stickyTabsSV.gone()
            // Starts expanded with the sticky strip hidden, the state the offset listener expects
            // at offset 0.
            appBar.setExpanded(true)
        }

        menuLLManager =
            MenuSectionsController(
                requireContext(),
                binding!!.menuRV
            )

        // The same listener instance is attached on each view creation because it is a fragment
        // property.
        binding!!.appBar.addOnOffsetChangedListener(appBarOffsetListener)

        // nestedSV gets two scroll listeners: this one and ScrollCheckListener at the end of the
        // method.
        binding!!.nestedSV.viewTreeObserver.addOnScrollChangedListener(
            ScrollListener(ZERO_VALUE, this)
        )

        binding!!.nestedSV.setOnTouchListener(
            FragmentTouchListener(this, 2)
        )

        val backlistener = android.view.View.OnClickListener {
            activity?.onBackPressed()
        }

        binding!!.closeIV.setOnClickListener(backlistener)

        val shareListener = ShareClickListener(0, this)

        binding!!.shareIV.setOnClickListener(shareListener)

        (activity as? VenueDetailsActivity)?.let { host ->

            host.venueViewModel.venueDetails?.apply {

                // Built from the whole venue object. It supplies the header image URL when the
                // menu's own URL comes out empty.
                fallbackImageHelper = OutletImage(this)

                venueName = JsonUtils.getString("name", "", this)
                binding!!.outletNameTV.text = venueName

                val menus = JsonUtils.getArray("menus", this)
                val menuCount = menus.length()

                // Linear scan that stops at the first menu whose id equals categoryId. With no
                // match the header stays unfilled, but observeMenu still runs.
                for (i in 0 until menuCount) {

                    val menu = JsonUtils.getObjectAt(menus, i)

                    val id = JsonUtils.getString("id", "", menu)

                    if (id == viewModel.categoryId) {
                        JsonUtils.readValue(menu, "id")

                        menuName = JsonUtils.getString("name", "", menu)

                        val imgObj = ImageItemBinding()

                        // Uses "image" first, then "imageName". The square URL keeps the "image"
                        // value.
                        imgObj.imageUrl = JsonUtils.getString("image", "", menu)
                        imgObj.squareImageUrl = imgObj.imageUrl

                        if (imgObj.imageUrl.isEmpty()) imgObj.imageUrl =
                            JsonUtils.getString("imageName", "", menu)

                        // Only "dac" selects DAC. Any other value, including empty, selects
                        // IMAGE_KIT.
                        val type =
                            JsonUtils.getString("menuImageType", "", menu)
                                .ifEmpty { JsonUtils.getString("imageNameType", "", menu) }

                        imgObj.imageSource = if (type == "dac") ImageSource.DAC else ImageSource.IMAGE_KIT

                        if (imgObj.imageSource == ImageSource.DAC) {

                            val base =
                                JsonUtils.getString("dacImageBaseURL", "", menu)

                            // For large, classicHorizontal wins over wideHorizontal, which wins
                            // over square. Square falls back to large. If all three are empty, the
                            // earlier URLs are kept.
                            if (base.isNotEmpty()) {

                                val imgCategory = JsonUtils.getObject("imageUrls", JsonUtils.getObject("menuImageNode", menu))

                                val square = JsonUtils.getString("square", "", imgCategory)

                                var large = JsonUtils.getString("wideHorizontal", "", imgCategory)
                                if (large.isEmpty()) large = square

                                val classic = JsonUtils.getString("classicHorizontal", "", imgCategory)
                                if (classic.isNotEmpty()) large = classic

                                if (large.isNotEmpty()) {

                                    val finalSquare = if (square.isNotEmpty()) square else large

                                    imgObj.imageUrl = base + large
                                    imgObj.squareImageUrl = base + finalSquare

                                }
                            }
                        }

                        binding!!.menuNameTV.text = menuName

                        // Requests twice the screen width, with a height of 2 * width / 1.55. A
                        // 1080 px screen gives 2160 by 2787.
                        val quality = AppUtils.getScreenWidth(activity) * 2
                        val aspectHeight = (2 * (quality / 1.55)).toInt()

                        var url = imgObj.buildUrl(quality, aspectHeight)

                        if (JsonUtils.isEmptyValue(url)) {

                            // Falls back to the venue image, or to an empty string if the helper
                            // is null.
                            url = fallbackImageHelper?.buildUrl(quality, aspectHeight) ?: ""

                        }

                        binding!!.menuIV.loadImage(requireContext(), url, 0, 60)

                        val description = JsonUtils.getString("description", "", menu)

                        if (JsonUtils.isEmptyValue(description)) {

                            binding!!.infoTV.gone()

                        } else {

                            // The cleaned HTML is turned into styled text with VenueImageGetter
                            // for inline images. LinkMovementMethod makes its links clickable in
                            // the magenta link color.
                            val colorResId = ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta)
                            val source = cleanHtml(description)

                            binding!!.infoTV.setLinkTextColor(colorResId)
                            val spannedText = o0.b_2.a(
                                source,
                                VenueImageGetter(this@SingleVenueMenuDetailsFragment)
                            )

                            binding!!.infoTV.text = spannedText
                            binding!!.infoTV.movementMethod = LinkMovementMethod()
                        }

                        break
                    }
                }

                // Items load only when the host is VenueDetailsActivity with venue details
                // present.
                observeMenu()

                // The layout listener is attached to menuNameTV, whose height the offset listener
                // later adjusts.
                binding!!.menuNameTV.viewTreeObserver.addOnGlobalLayoutListener(MenuDetailsLayoutListener(this@SingleVenueMenuDetailsFragment))
            }
        }

        // These listeners are registered whatever the host activity is.
        binding!!.tabsSV.viewTreeObserver.addOnScrollChangedListener(ScrollListener(1, this))
        binding!!.stickyTabsSV.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, 2))
        binding!!.nestedSV.viewTreeObserver.addOnScrollChangedListener(ScrollCheckListener(this, 1))

    }


    companion object {

        const val ZERO_VALUE = 0


        /**
         * Marks sticky tabs by tag and keeps the last match as active. afterExpand stops after
         * marking. afterScroll runs ScrollToSelectedTabAction at once. Otherwise the action waits
         * for the tab's next global layout through ViewReadyListener.
         */
        fun refreshTabSelection(
            fragment: SingleVenueMenuDetailsFragment,
            afterScroll: Boolean = false,
            afterExpand: Boolean = false
        ) {
            var active: View? = null

            fragment.binding!!.stickyTabHolderLL.forEach { tab ->
                val tag = tab.tag as? String ?: return@forEach

                tab.isSelected = tag == fragment.viewModel.menuDisclaimer

                if (tab.isSelected) active = tab
            }

            if (afterExpand) return
            val target = active ?: return

            val scrollAction = ScrollToSelectedTabAction(target, fragment)

            if (afterScroll) {
                scrollAction.invoke()
            } else {
                target.viewTreeObserver?.addOnGlobalLayoutListener(
                    ViewReadyListener(fragment, target, scrollAction)
                )
            }
        }

        /**
         * Removes only the last MCVProgressBar child, stopping its animation first. It does
         * nothing when the container has none.
         */
        @JvmStatic fun removeProgressBar(container: LinearLayout) {
            val progress = container.children.filterIsInstance<MCVProgressBar>().lastOrNull() ?: return

            progress.stopAnimation()

            container.removeView(progress)
        }
    }
}
