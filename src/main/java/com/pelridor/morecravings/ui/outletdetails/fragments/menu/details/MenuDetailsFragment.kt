/*
 * Shows one menu of an outlet inside the outlet details activity, fed by a view model that it
 * shares with that activity. onCreate copies the menu id and outlet slug arguments into the view
 * model, and onCreateView builds the binding by hand from the inflated layout. onViewCreated fills
 * the header from cached outlet JSON, attaches scroll, touch and click listeners, then calls
 * fetchMenu for the first page. Tab taps go through selectTab, which stores the chosen name on the
 * view model and then either collapses the app bar and posts a delayed scroll, or marks the tabs
 * and scrolls to the section. The binding is set only between onCreateView and onDestroyView, and
 * most methods dereference it with !!, so they must run only while the view exists.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.menu.details

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.widgets.MCVProgressBar

import app.actions.MarketBaseFragment
import app.common.cleanHtml
import app.common.dpToPx
import common.loadImage
import app.common.makeGone
import app.common.makeInvisible
import app.common.makeVisible
import app.common.setDebouncedClick
import app.menu.ClickHandler
import app.offers.ScrollChangeListener
import app.profile.FragmentTouchListener
import app.session.AppUtils
import app.session.IntentPreferences
import app.ui.binding.ProfileBinding2
import app.wishlist.OutletImage as ImageItemBinding
import app.wishlist.OutletImage
import app.wishlist.details.WishlistScrollListener
import viewmodel.ViewModelFactory
import holders.BindingHolder
import menudetails.AppBarOffsetListener
import menudetails.BottomScrollListener
import menudetails.CategoryScrollRunnable
import menudetails.GlobalLayoutCallback
import menudetails.MeasuredHeightListener
import menudetails.MenuContentUpdater
import menudetails.MenuImageGetter
import menudetails.MenuPagingViewModel
import menudetails.MenuSectionsController
import menudetails.ScrollCheckListener
import menudetails.SubCategoryScrollRunnable
import network.JsonUtils
import outlet.ImageSource

class MenuDetailsFragment : MarketBaseFragment() {
    /**
     * Scoped to the hosting activity, so fields such as categoryId and pageIndex outlive this
     * fragment's view; the factory casts the application to MCVApplication and throws
     * ClassCastException for any other application class.
     */
    val viewModel: MenuPagingViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }
    /**
     * Assigned in onCreateView and cleared in onDestroyView and onDestroy; every binding!! in this
     * class throws if it runs outside that window.
     */
    @JvmField var binding : ProfileBinding2?= null
    /**
     * Created in onViewCreated; scrollToMenuSection and applyBottomPadding throw if they run
     * before that.
     */
    lateinit var menuLLManager: MenuSectionsController
    var menuItemData: OutletImage?= null
    /**
     * Starts true and becomes false the first time scrollToMenuSection runs.
     */
    @JvmField var isInitialScroll: Boolean = true
    lateinit var intentHolder: IntentPreferences
    /**
     * Set once the bottom padding has been computed, so applyBottomPadding does its work at most
     * once per fragment instance.
     */
    var bottomPaddingApplied = false
    @JvmField val tabSpacing = dpToPx(12)
    /**
     * Stays empty when onViewCreated finds no menu whose id matches categoryId, and the share text
     * then starts with " at ".
     */
    var itemName: String = ""
    var outletName: String = ""
    @JvmField var selectedIndex = -1
    @JvmField var hasLoaded = false

    companion object {
        /**
         * Page index of the first page, which fetchMenu compares against pageIndex; also passed to
         * loadImage for the header image.
         */
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
         /**
          * Walks tagContainer and selects each child whose String tag equals
          * viewModel.menuDisclaimer, keeping the last match. Children without a String tag are
          * left as they are. With forced true, or with no match, only the selection changes.
          * Otherwise, when animate is true, CategoryScrollRunnable runs at once; when it is false,
          * a GlobalLayoutCallback waits for the selected view's next layout before running it, so
          * the view's position is measured first.
          */
         fun MenuDetailsFragment.updateTabSelection(animate: Boolean = false, forced: Boolean = false) {
            var selectedView: View? = null
            binding!!.tagContainer.apply {
                for (i in 0 until childCount) {
                    val tab = getChildAt(i)
                    val tabName = tab.tag as? String
                    tabName?.let {
                        tab.isSelected = (tabName == viewModel.menuDisclaimer)
                        if (tab.isSelected) selectedView = tab
                    }
                }
            }

            if (!forced && selectedView != null ) {
                CategoryScrollRunnable(selectedView!!, this).also { runnable ->
                    if (animate) {
                        runnable.invoke()
                    } else {
                        selectedView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            GlobalLayoutCallback(
                                this,
                                selectedView!!,
                                runnable
                            )
                        )
                    }
                }
            }
        }

         /**
          * Takes the last MCVProgressBar among the container's direct children and stops its
          * animation before removing it. If there is none, it returns without changing anything,
          * and any earlier progress bars stay in place.
          */
         @JvmStatic fun removeProgressBar(container: LinearLayout) {
            val childToRemove = (0 until container.childCount)
                .map { container.getChildAt(it) }
                .lastOrNull { it is MCVProgressBar } as? MCVProgressBar ?: return
            childToRemove.stopAnimation()
            container.removeView(childToRemove)
        }

    }

    /**
     * One-shot layout listener that restores a horizontal scroll offset on tabsView after the tabs
     * have been laid out. It unregisters itself from tagContainer's observer before it scrolls, so
     * it must be added to that same observer to fire only once. If the fragment has no context it
     * returns first and stays registered, and a null binding skips the body.
     */
    class ScrollTabsOnLayoutListener(private val scrollX: Int,
                                     private val fragment: MenuDetailsFragment,
        ) : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if (fragment.context == null) return
            fragment.binding?.apply {
                tagContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this@ScrollTabsOnLayoutListener)
                (fragment.binding!!.tabsView as HorizontalScrollView).scrollTo(scrollX, 0)
            }
        }
    }

    /**
     * Arguments are copied before any view exists, so fetchMenu and onViewCreated can rely on
     * categoryId and outletSlug; a missing key becomes "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            with(it) {
                viewModel.categoryId = getString("menu_id", "")
                viewModel.outletSlug = getString("outlet_slug", "")
            }
        }
        // Needed in onViewCreated to read the cached outlet details by slug.
        intentHolder = IntentPreferences(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container (false); the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_menu_details, container, false)
        // Yields the id of the first required child view that is missing from the layout.
        val missingId: Int = run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
                ?: return@run R.id.app_bar
            val bundleViewHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bundleViewHolder)
                ?: return@run R.id.bundleViewHolder
            val closeIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIV)
                ?: return@run R.id.closeIV
            val closeIVBG = ViewBindings.findChildViewById<View>(view, R.id.closeIVBG)
                ?: return@run R.id.closeIVBG
            val contentView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentView)
                ?: return@run R.id.contentView
            val coordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinatorLayout)
                ?: return@run R.id.coordinatorLayout
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineL)
                ?: return@run R.id.guidelineL
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineR)
                ?: return@run R.id.guidelineR
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.headerHolder)
                ?: return@run R.id.headerHolder
            val infoTV = ViewBindings.findChildViewById<TextView>(view, R.id.infoTV)
                ?: return@run R.id.infoTV
            val menuCategoryTV = ViewBindings.findChildViewById<TextView>(view, R.id.menuCategoryTV)
                ?: return@run R.id.menuCategoryTV
            val menuNameTV = ViewBindings.findChildViewById<TextView>(view, R.id.menuNameTV)
                ?: return@run R.id.menuNameTV
            val menuRV = ViewBindings.findChildViewById<LinearLayout>(view, R.id.menuRV)
                ?: return@run R.id.menuRV
            val menuTopOffsetView = ViewBindings.findChildViewById<View>(view, R.id.menuTopOffsetView)
                ?: return@run R.id.menuTopOffsetView
            val nestedSV = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedSV)
                ?: return@run R.id.nestedSV
            val outletNameTV = ViewBindings.findChildViewById<TextView>(view, R.id.outletNameTV)
                ?: return@run R.id.outletNameTV
            val scrollContentHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.scrollContentHolder)
                ?: return@run R.id.scrollContentHolder
            val shareIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.shareIV)
                ?: return@run R.id.shareIV
            val shareIVBG = ViewBindings.findChildViewById<View>(view, R.id.shareIVBG)
                ?: return@run R.id.shareIVBG
            val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.shimmerLayout)
                ?: return@run R.id.shimmerLayout
            // The shimmer placeholder gets its own BindingHolder, which fetchMenu later casts
            // listView to.
            val shimmerLayout = BindingHolder.bind(shimmerView)
            val stickyDiv = ViewBindings.findChildViewById<View>(view, R.id.stickyDiv)
                ?: return@run R.id.stickyDiv
            val stickyTabHolderLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.stickyTabHolderLL)
                ?: return@run R.id.stickyTabHolderLL
            val stickyTabsSV = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.stickyTabsSV)
                ?: return@run R.id.stickyTabsSV
            val tabHolderLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabHolderLL)
                ?: return@run R.id.tabHolderLL
            val tabTopOffsetView = ViewBindings.findChildViewById<View>(view, R.id.tabTopOffsetView)
                ?: return@run R.id.tabTopOffsetView
            val tabsSV = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.tabsSV)
                ?: return@run R.id.tabsSV
            val toolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.toolbar_layout)
                ?: return@run R.id.toolbar_layout
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = ProfileBinding2(
                root,
                appBar,
                bundleViewHolder,
                closeIV,
                closeIVBG,
                contentView,
                coordinatorLayout,
                infoTV,
                menuCategoryTV,
                menuNameTV,
                menuRV,
                menuTopOffsetView,
                nestedSV,
                outletNameTV,
                scrollContentHolder,
                shareIV,
                shareIVBG,
                shimmerLayout,
                stickyDiv,
                stickyTabHolderLL,
                stickyTabsSV,
                tabHolderLL,
                tabTopOffsetView,
                tabsSV,
                toolbarLayout,
            )
            // Because run is inline, this return leaves onCreateView itself, so the throw below
            // runs only when a lookup failed.
            return root
        }
        // For example, if the layout has no stickyDiv, missingId is R.id.stickyDiv and the message
        // names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * After this, callbacks still registered on old views or posted to the main looper must not
     * use binding!!; ScrollTabsOnLayoutListener checks context and uses binding?. for this reason.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /** After the first page failed and its error was acknowledged, the menu screen is left. */
    fun onErrorAcknowledged() {
        // Safe call: does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    fun fetchMenu() {
        // Prevents overlapping requests and stops paging once the view model reports the end.
        if (viewModel.loading || viewModel.endReached) return
        // Only for the first page: the share icon and banner are hidden, and the share icon is
        // made unclickable while the shimmer placeholder is shown.
        if (viewModel.pageIndex == DEFAULT_INDEX) {
            binding!!.apply {
                editIcon.makeInvisible()
                bannerView.makeInvisible()
                editIcon.isClickable = false
                ((listView as BindingHolder).shimmer as com.facebook.shimmer.ShimmerFrameLayout).b()
                (listView as BindingHolder).root.makeVisible()
            }
        }
        // Results go back through a MenuContentUpdater that holds this fragment.
        viewModel.loadMenuItems(requireContext(), me.q_2<String, Int, List<app.menu.SubmenuGroup>, ae.m_2>(MenuContentUpdater(this)))
    }

    fun selectTab(tabName: String, scrollRequires: Boolean) {
        // Re-selecting the current tab does nothing, so a repeated tap starts no second scroll.
        if (viewModel.menuDisclaimer == tabName) return

        viewModel.setMenuDisclaimer(tabName)
        // The scrolling path collapses the app bar and saves overlayView's horizontal offset. It
        // updates the actionContainer tabs, then after 500 ms hands the name and offset to
        // SubCategoryScrollRunnable, giving the collapse time to run. The other path updates the
        // tagContainer tabs and scrolls at once.
        if (scrollRequires) {
            (binding!!.topContainer as AppBarLayout).setExpanded(false)
            val scrollX = binding!!.overlayView.scrollX
            updateTabStates()
            Handler(Looper.getMainLooper()).postDelayed(
                SubCategoryScrollRunnable(this@MenuDetailsFragment, tabName, scrollX),
                500
            )
        } else {
            updateTabSelection()
            scrollToMenuSection(tabName)
        }
    }

    fun updateTabStates() {
        // Unlike updateTabSelection, this touches only actionContainer and starts no scroll.
        binding!!.actionContainer.forEach { view ->
            val tabName = view.tag as? String ?: return@forEach
            view.isSelected = (tabName == viewModel.menuDisclaimer)
        }
    }

    fun scrollToMenuSection(sectionName: String) {
        isInitialScroll = false
        // Target y = section offset + bottomDivider height − 52dp. For example, an offset of 1200,
        // a divider of 150 and 52dp = 156 px at density 3 give 1194.
        val position = menuLLManager.getOffsetForSection(sectionName) + binding!!.bottomDivider.measuredHeight - dpToPx(52)
        (binding!!.loadingFrame as NestedScrollView).smoothScrollTo(0, position)
    }

    fun applyBottomPadding() {
        // Runs only when menuLLManager.loading and viewModel.endReached are both true and the
        // padding has not been applied yet.
        if (bottomPaddingApplied || !menuLLManager.loading || !viewModel.endReached) return
        val totalHeight = menuLLManager.getContentHeight()
        // A height of 0 leaves the flag unset, so a later call can try again.
        if(totalHeight > 0){
            bottomPaddingApplied = true
            // Pad the list so its last section can still be scrolled to the top.
            val bottomPadding = binding!!.loadingFrame.height - totalHeight
            // For example, a 2000 px frame and 1700 px of content give 300 px, which is more than
            // 32dp (96 px at density 3), so it is applied. A taller content gives a negative
            // value, which is skipped, but the flag is already set.
            if(bottomPadding > dpToPx(32)){
                binding!!.chipContainer.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is activity-scoped, so state left by an earlier instance of this screen
        // is cleared before anything is loaded.
        viewModel.reset()
        // Both tab containers are emptied so tabs from an earlier load are not duplicated.
        binding!!.actionContainer.removeAllViews()
        binding!!.tagContainer.removeAllViews()
        binding!!.footerView.makeGone()
        (binding!!.tabsView as HorizontalScrollView).makeGone()
        (binding!!.topContainer as AppBarLayout).setExpanded(true)
        // Sections are laid out into chipContainer; scrollToMenuSection and applyBottomPadding
        // read offsets and heights from it.
        menuLLManager = MenuSectionsController(requireContext(), binding!!.chipContainer as LinearLayout)
        (binding!!.topContainer as AppBarLayout).a(AppBarOffsetListener(this))
        // loadingFrame gets two scroll-changed listeners, this one and BottomScrollListener at the
        // end of this method.
        binding!!.loadingFrame.viewTreeObserver.addOnScrollChangedListener(
             WishlistScrollListener(1, this)
        )
        binding!!.loadingFrame.setOnTouchListener(
            FragmentTouchListener(this, 1)
        )
        binding!!.avatarImage.setOnClickListener(
            ClickHandler(1, this)
        )
        binding!!.editIcon.setDebouncedClick {
            // For example, itemName "Dinner", outletName "Cafe", locale "en" and categoryId "42"
            // give "Dinner at Cafe on …" followed by a link ending in "/en/menus/42".
            val shareText = "$itemName at $outletName on More Cravings\n${
                getString(R.string.https_baseurl)
            }/${sessionManager.locale}/menus/${viewModel.categoryId}"

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }

            // If no activity can take the chooser intent, the exception is printed and the app
            // does not crash.
            try {
                startActivity(Intent.createChooser(shareIntent, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Outlet JSON cached under outletSlug; its "data" object supplies the outlet name, the
        // fallback image and the list of menus.
        val outletDetails = JsonUtils.getJsonObject("data", intentHolder.getOutletDetails(viewModel.outletSlug))
        menuItemData = OutletImage(outletDetails)
        outletName = JsonUtils.getString("name", "", outletDetails)
        (binding!!.sepView as TextView).text = outletName

        // Takes the first menu whose "id" equals categoryId and removes "id" from that parsed
        // object. If no menu matches, the title, header image and description are not set.
        val menus = JsonUtils.getJsonArray("menus", outletDetails)
        (0 until menus.length()).asSequence()
            .map { JsonUtils.getJsonObjectAt(menus, it) }
            .find { JsonUtils.getString("id", "", it) == viewModel.categoryId }
            ?.also { JsonUtils.remove(it, "id") }
            ?.let { menu ->
                itemName = JsonUtils.getString("name", "", menu)
                val imageItem = ImageItemBinding().apply {
                    imageUrl = JsonUtils.getString("image", "", menu)
                    // The thumbnail copies "image" before the "imageName" fallback, so it can stay
                    // empty while imageUrl does not.
                    thumbnailUrl = imageUrl
                    if (imageUrl.isEmpty()) {
                        imageUrl = JsonUtils.getString("imageName", "", menu)
                    }
                    val imageType = JsonUtils.getString("menuImageType", "", menu)
                        .ifEmpty { JsonUtils.getString("imageNameType", "", menu) }
                    // Any other value, including an empty one, counts as IMAGE_KIT.
                    this.imageType = if (imageType == "dac")
                        ImageSource.DAC else ImageSource.IMAGE_KIT
                    if (this.imageType == ImageSource.DAC) {
                        val dacBaseUrl = JsonUtils.getString("dacImageBaseURL", "", menu)
                        if (dacBaseUrl.isNotEmpty()) {
                            JsonUtils.getJsonObject("imageUrls", JsonUtils.getJsonObject("menuImageNode", menu))
                                .let { imageUrls ->
                                    val squareUrl = JsonUtils.getString("square", "", imageUrls)
                                    // URLs fall back in the order classic → wide → square. For
                                    // example, with only square "s.jpg", both wide and classic
                                    // become "s.jpg", and imageUrl and thumbnailUrl both become
                                    // the base URL plus "s.jpg".
                                    val wideUrl = JsonUtils.getString("wideHorizontal", "", imageUrls).ifEmpty {
                                        squareUrl
                                    }
                                    val classicUrl = JsonUtils.getString("classicHorizontal", "", imageUrls)
                                        .ifEmpty {
                                            wideUrl
                                        }

                                    // If all three are empty, the URLs read from "image" or
                                    // "imageName" above are kept.
                                    if (classicUrl.isNotEmpty()) {
                                        val finalSquareUrl = squareUrl.ifEmpty {
                                            classicUrl
                                        }
                                        imageUrl = dacBaseUrl + classicUrl
                                        thumbnailUrl = dacBaseUrl + finalSquareUrl
                                    }
                                }
                        }
                    }
                }

                binding!!.levelText.text = itemName

                // For example, a screen width of 1080 gives 2160, and the height is 2160 / 1.55 ×
                // 2 ≈ 2787.
                val screenWidth = AppUtils.getScreenWidth(activity) * 2
                val screenHeight = ((screenWidth / 1.55) * 2).toInt()

                // Falls back to the outlet's image when the menu has none.
                val headerImageUrl = imageItem.buildSizedUrl(screenWidth, screenHeight)
                    .takeUnless { JsonUtils.isEmptyString(it) }
                    ?: menuItemData?.buildSizedUrl(screenWidth, screenHeight) ?: ""

                (context as? OutletDetailsActivity)?.let { outletActivity ->
                    try {
                        outletActivity.binding.menuImageHolder.makeVisible()
                        outletActivity.binding.menuIV.loadImage(outletActivity, headerImageUrl, DEFAULT_INDEX, 60)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                val menuDescription = JsonUtils.getString("description", "", menu)
                // An empty description hides nameText; otherwise the HTML is cleaned and rendered
                // with MenuImageGetter, and LinkMovementMethod makes its links respond to taps.
                if (JsonUtils.isEmptyString(menuDescription)) {
                    binding!!.nameText.makeGone()
                } else {
                    val color = ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta)
                    val cleanedHtml = menuDescription.cleanHtml()
                    binding!!.nameText.setLinkTextColor(color)
                    binding!!.nameText.text = o0.b_2.a(cleanedHtml, MenuImageGetter(this))
                    binding!!.nameText.movementMethod = LinkMovementMethod()
                }
            }

        // Called after the header is filled, so itemName and outletName are already set when the
        // first page loads.
        fetchMenu()
        // MeasuredHeightListener reacts to levelText's layout, after its new title text has been
        // measured.
        binding!!.levelText.viewTreeObserver.addOnGlobalLayoutListener(MeasuredHeightListener(this))

        binding!!.overlayView.viewTreeObserver.addOnScrollChangedListener(
            ScrollChangeListener(this, 1)
        )

        (binding!!.tabsView as HorizontalScrollView).viewTreeObserver.apply {
            addOnScrollChangedListener(
                ScrollCheckListener(this@MenuDetailsFragment, 0)
            )
        }

        binding!!.loadingFrame.viewTreeObserver.addOnScrollChangedListener(
            BottomScrollListener(this)
        )
    }
}
