/*
 * Shows an outlet's image gallery: category tabs built from the outlet details stored under the
 * outlet's slug, an image list fetched per category from the server, and header controls to close,
 * share and toggle the outlet as a favourite. onCreate reads the outlet id and slug into the
 * activity-scoped GalleryViewModel and prepares the adapter and favourites store. onCreateView
 * builds the GalleryBinding, and onViewCreated fills the header, creates the tabs and either
 * requests images or reuses those already held by the view model. Tab clicks and the first load
 * both go through loadGalleries, whose callback copies viewModel.imagesList into the adapter and
 * re-marks the selected tab from viewModel.screenType. binding is non-null only between
 * onCreateView and onDestroyView, so the asynchronous callbacks check it and context before
 * touching views.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.gallery

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TabView
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.ImageViewerActivity

import app.actions.MarketBaseFragment
import app.common.dpToPx
import app.common.isDarkMode
import app.common.setGone
import app.common.setVisible
import app.session.FavoriteOutletStore
import app.session.IntentPreferences
import app.ui.binding.GalleryBinding
import app.ui.binding.ShimmerBinding

import app.network.ApiClient
import app.outlet.ErrorResponseHandler
import app.outlet.OutletListResponseParser

import gallery.GalleryAdapter
import gallery.GalleryLayoutListener
import gallery.GalleryViewModel
import gallery.OutletDetailsObserver

import viewmodel.ViewModelFactory

import network.JsonUtils

import views.ChildViews

import org.json.JSONObject
import app.common.concat

class GalleryFragment : MarketBaseFragment() {

    /**
     * Its imagesList is always replaced as a whole from viewModel.imagesList, then
     * notifyDataSetChanged redraws the list; the click callback reads the same list to build the
     * viewer's URL list.
     */
    private lateinit var rvAdapter: GalleryAdapter
    private lateinit var intentHolder: IntentPreferences
    /**
     * Public so FavouriteIconRefresher can read it; it is assigned in onCreate, so reading it
     * earlier throws.
     */
    lateinit var favouriteManager: FavoriteOutletStore
    /**
     * Empty until onViewCreated reads the name from the stored outlet details; the share text and
     * the image viewer both take it from here.
     */
    private var outletName = ""
    /**
     * activityViewModels shares this instance with the host activity's other fragments and keeps
     * it across this fragment's view recreation, which is why onViewCreated can reuse an already
     * loaded image list. The factory cast requires the application to be an MCVApplication.
     */
    val viewModel by activityViewModels<GalleryViewModel> {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    companion object {
        /**
         * Adapter position that loadGalleries scrolls back to after a successful load with at
         * least one image.
         */
        const val DEFAULT_INDEX = 0
    }

    /** Once the favourites are synced, shows the outlet's current state on the icon. */
    class FavouriteIconRefresher(private val fragment: GalleryFragment) : (String?, List<String>?) -> Unit {
        /**
         * Both arguments are ignored; the icon is redrawn from the store's current state, and the
         * context check keeps it from touching views once the fragment is detached.
         */
        override fun invoke(message: String?, items: List<String>?) {
            if (fragment.context != null) {
                fragment.binding?.iconView?.setImageResource(
                    if (fragment.favouriteManager.isFavorite(fragment.viewModel.title)) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title holds the outlet id, used for favourites, and the subtitle holds the slug,
        // used for requests, stored details and analytics; a missing key leaves an empty string.
        arguments?.let { bundle ->
            viewModel.title = bundle.getString("outlet_id", "") ?: ""
            viewModel.subtitle = bundle.getString("slug", "") ?: ""
        }

        intentHolder = IntentPreferences(requireContext())
        val appContext = requireContext()
        // Creates the shared store only on first use, so every later fragment reuses the same
        // instance.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(appContext)
        }
        favouriteManager = FavoriteOutletStore.instance!!

        // A tap on item itemIndex opens the viewer with every URL currently in the adapter, so the
        // viewer's index matches the tapped row.
        rvAdapter = GalleryAdapter(
            requireContext()
        ) { itemIndex ->
            if (context != null) {
                ImageViewerActivity.launch(
                    requireContext(),
                    ArrayList(rvAdapter.imagesList.map { it.imageUrl }),
                    itemIndex,
                    outletName,
                    viewModel.subtitle
                )
            }
        }

        fbEventManager.logEvent("outlet_details", "gallery", viewModel.subtitle)
    }

    /**
     * -1 means the height is not known; the offset listener applies it only when it is above zero.
     * It is public so other code can set it, and this file only reads it.
     */
    @JvmField var headerHeight = -1

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! uses assume a live view.
     */
    @JvmField var binding: GalleryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)

        // Every view of the layout must be present; the first one missing is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))

        // Each lookup casts to the type GalleryBinding expects, and a missing view throws at once
        // with its resource name, before any binding is built.
        val appBar = ChildViews.find(view, R.id.app_bar) as AppBarLayout? ?: throw missingView(R.id.app_bar)
        val closeIcon = ChildViews.find(view, R.id.closeIV) as AppCompatImageView? ?: throw missingView(R.id.closeIV)
        val closeIconBackground = ChildViews.find(view, R.id.closeIVBG) ?: throw missingView(R.id.closeIVBG)
        val favIcon = ChildViews.find(view, R.id.favIV) as AppCompatImageView? ?: throw missingView(R.id.favIV)
        val favIconBackground = ChildViews.find(view, R.id.favIVBG) ?: throw missingView(R.id.favIVBG)
        val galleryList = ChildViews.find(view, R.id.galleryRV) as RecyclerView? ?: throw missingView(R.id.galleryRV)
        // guidelineL is only checked for presence and is not passed on to the binding.
        if (ChildViews.find(view, R.id.guidelineL) as Guideline? == null) throw missingView(R.id.guidelineL)
        val guidelineRight = ChildViews.find(view, R.id.guidelineR) as Guideline? ?: throw missingView(R.id.guidelineR)
        val headerHolder = ChildViews.find(view, R.id.headerHolder) as ConstraintLayout?
            ?: throw missingView(R.id.headerHolder)
        val infoText = ChildViews.find(view, R.id.infoTV) as TextView? ?: throw missingView(R.id.infoTV)
        val outletNameText = ChildViews.find(view, R.id.outletNameTV) as TextView? ?: throw missingView(R.id.outletNameTV)
        val shareIcon = ChildViews.find(view, R.id.shareIV) as AppCompatImageView? ?: throw missingView(R.id.shareIV)
        val shareIconBackground = ChildViews.find(view, R.id.shareIVBG) ?: throw missingView(R.id.shareIVBG)
        val shimmerLayout = ChildViews.find(view, R.id.shimmerLayout) ?: throw missingView(R.id.shimmerLayout)
        // Searched inside shimmerLayout rather than the root, so the shimmer view must be a child
        // of that container.
        val shimmerView = ChildViews.find(shimmerLayout, R.id.shimmerView) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(shimmerLayout.resources.getResourceName(R.id.shimmerView))
            )
        val shimmerBinding = ShimmerBinding(shimmerLayout as FrameLayout, shimmerView)
        val stickyDiv = ChildViews.find(view, R.id.stickyDiv) ?: throw missingView(R.id.stickyDiv)
        val tabHolder = ChildViews.find(view, R.id.tabHolderLL) as LinearLayout? ?: throw missingView(R.id.tabHolderLL)
        val tabsScroll = ChildViews.find(view, R.id.tabsSV) as HorizontalScrollView? ?: throw missingView(R.id.tabsSV)
        val toolbarLayout = ChildViews.find(view, R.id.toolbar_layout) as CollapsingToolbarLayout?
            ?: throw missingView(R.id.toolbar_layout)

        // The layout's root must be a ConstraintLayout; any other root type fails this cast.
        val root = view as ConstraintLayout
        binding = GalleryBinding(
            root, appBar, closeIcon, closeIconBackground,
            favIcon, favIconBackground, galleryList, guidelineRight, headerHolder,
            infoText, outletNameText, shareIcon, shareIconBackground, shimmerBinding, stickyDiv,
            tabHolder, tabsScroll, toolbarLayout
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Requires a live binding; it stops the animation and also hides its container so it takes no
     * space.
     */
    private fun stopShimmer() {
        binding!!.animationView.shimmerView.stopShimmer()
        setGone(binding!!.animationView.root)
    }

    /**
     * screenType is the gallery id sent as galleryID; the All tab passes an empty string. The
     * shimmer runs until the response callback calls stopShimmer.
     */
    fun loadGalleries(screenType: String) {
        binding!!.animationView.shimmerView.startShimmer()
        setVisible(binding!!.animationView.root)
        val ctx = requireContext()

        // Receives null on success or an error message. The response can arrive after the view is
        // gone, hence the context and binding check. On success, the tabs are re-marked from
        // viewModel.screenType rather than from the requested id.
        val onLoaded: (String?) -> Unit = { errorMessage ->
            if (context != null && binding != null) {
                stopShimmer()
                if (errorMessage != null) {
                    showShortToast(errorMessage)
                } else {
                    rvAdapter.imagesList.clear()
                    rvAdapter.imagesList.addAll(viewModel.imagesList)
                    rvAdapter.notifyDataSetChanged()
                    // Only children whose tag is a String are updated; every TabView built in
                    // onViewCreated gets a String tag, the All tab's being empty.
                    binding!!.loadingAnimation.children.forEach { view ->
                        (view.tag as? String)?.let { tag ->
                            view.isSelected = tag == viewModel.screenType
                        }
                    }
                    if (rvAdapter.itemCount > 0) {
                        binding!!.spacerView.scrollToPosition(DEFAULT_INDEX)
                    }
                }
            }
        }
        val observer = OutletDetailsObserver(onLoaded, viewModel, screenType)

        val requestObject = JSONObject().apply {
            put("galleryID", screenType)
            put("outletSlug", viewModel.subtitle)
        }

        // The request is a JSON POST to the gallery details endpoint; both the error handler and
        // the parser report to the same observer, so onLoaded runs on either outcome.
        ApiClient(ctx).apply {
            setEndpoint("gallery/v1.0/details")
            postJson(
                requestObject,
                ErrorResponseHandler(observer),
                OutletListResponseParser(observer)
            )
        }
    }

    /**
     * Clicks on views that are not TabView are ignored. The clicked tab is selected at once,
     * before the response, and its tag, empty for All, becomes the requested gallery id.
     */
    private val tabClickListener = View.OnClickListener {
        if (it is TabView) {
            binding!!.loadingAnimation.children.forEach { view ->
                view.isSelected = view == it
            }
            loadGalleries(it.tag?.toString().orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays hidden until a load starts, and chipView stays gone until the app bar
        // fully collapses.
        stopShimmer()
        setGone(binding!!.chipView)

        context?.let { ctx ->
            if (ctx.isDarkMode()) {
                // Dark-mode tint for the favourite icon; a failure while tinting is only printed,
                // and the icon keeps its default colour.
                try {
                    binding!!.iconView.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta),
                        PorterDuff.Mode.SRC_IN
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding!!.spacerView.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Shares the outlet name as plain text through the system chooser; before onViewCreated
        // fills it, the name is empty.
        binding!!.badgeView.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, outletName)
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        binding?.apply {
            if (context != null) {
                // The outlet details are stored per slug; a missing "data" object or "name" gives
                // an empty name.
                outletName = JsonUtils.getString(
                    "name", "",
                    JsonUtils.getJsonObject("data", intentHolder.getOutletDetails(viewModel.subtitle))
                )
                nameText.text = outletName
                iconView.setImageResource(
                    if (favouriteManager.isFavorite(viewModel.title)) R.drawable.ic_fav_selected_24
                    else R.drawable.ic_mc_favourite
                )

                val data = JsonUtils.getJsonObject("data", intentHolder.getOutletDetails(viewModel.subtitle))
                val galleries = JsonUtils.getJsonArray("galleries", data)
                // -1 marks an absent total_photos_count, so the total below falls back to the sum
                // of per-category counts.
                val totalCount = JsonUtils.getInt(data, "total_photos_count", -1)

                // Clears tabs from an earlier view so they are not doubled when the view is
                // recreated.
                binding!!.loadingAnimation.removeAllViews()
                val spacing = 8.dpToPx()
                var totalCounted = 0

                // Each category gets a tab titled with its name and image count, tagged with its
                // id, and selected when that id equals viewModel.screenType.
                for (i in 0 until galleries.length()) {
                    JsonUtils.getObjectAt(galleries, i).also { categoryData ->
                        val imageCount = JsonUtils.getInt(categoryData, "imageCount", 0)
                        totalCounted += imageCount

                        TabView(requireContext(), null).apply {
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT).also {
                                it.marginEnd = spacing
                            }
                            title = "${JsonUtils.getString("name", "", categoryData)} ($imageCount)"
                            binding!!.loadingAnimation.addView(this)
                        }.also { view ->
                            val id = JsonUtils.getString("id", "", categoryData)
                            view.tag = id
                            view.isSelected = id == viewModel.screenType
                            view.setOnClickListener(tabClickListener)
                        }
                    }
                }

                // Example: categories with imageCount 5 and 7 and no total_photos_count give "12";
                // a stored total of 20 gives "20" whatever the counts add up to.
                val total = if (totalCount < 0) totalCounted.toString() else totalCount.toString()

                priceText.text = getString(R.string.bracket_photos_and_videos, total)

                // The All tab is added only when at least one category tab exists, and it is
                // inserted at index 0 so it comes first. Its empty tag matches an empty
                // screenType.
                if (binding!!.loadingAnimation.childCount > 0) {
                    TabView(requireContext(), null).also { view ->
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT).also {
                            it.marginEnd = spacing
                        }
                        binding!!.loadingAnimation.addView(view, 0)
                        view.title = getString(R.string.all_bracket, total)
                        view.tag = ""
                        view.isSelected = viewModel.screenType.isEmpty()
                        view.setOnClickListener(tabClickListener)
                    }
                }

                // Requests images only when the shared view model has none and the outlet has
                // galleries; otherwise the cached list is shown without a network call. With no
                // galleries and no cache, the list stays empty.
                if (viewModel.imagesList.isEmpty() && galleries.length() > 0) {
                    loadGalleries(viewModel.screenType)
                } else {
                    rvAdapter.imagesList.clear()
                    rvAdapter.imagesList.addAll(viewModel.imagesList)
                    rvAdapter.notifyDataSetChanged()
                }

                // The listener is called on every layout pass of the name view and is handed this
                // fragment.
                nameText.viewTreeObserver.addOnGlobalLayoutListener(GalleryLayoutListener(this@GalleryFragment))
            }
        }

        // Toggles the favourite for the outlet id; the callback redraws the icon once the store
        // reports back, so the icon follows the store rather than the click.
        binding!!.iconView.setOnClickListener {
            // Once the favourites are synced, the icon shows the outlet's current state
            val refreshFavouriteIcon = { _: String, _: List<*> ->
                if (context != null) {
                    binding?.iconView?.setImageResource(
                        if (favouriteManager.isFavorite(viewModel.title)) R.drawable.ic_fav_selected_24
                        else R.drawable.ic_mc_favourite
                    )
                }
            }
            if (favouriteManager.isFavorite(viewModel.title)) {
                favouriteManager.discard(listOf(viewModel.title), refreshFavouriteIcon)
            } else {
                favouriteManager.insertAll(listOf(viewModel.title), refreshFavouriteIcon)
            }
        }

        // Closes the screen through the activity's back handling, so any registered back callbacks
        // still run.
        binding!!.bannerView.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The four sizes are converted from dp once when the listener is created and are used
        // below under these names.
        binding!!.containerView.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private val expandedHeight = 52.dpToPx().toFloat()
            private val collapsedHeight = 44.dpToPx().toFloat()
            private val expandedMarginEnd = 96.dpToPx()
            private val collapsedMarginStart = 42.dpToPx()

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The listener stays on the app bar, so it can fire after the view or context is
                // gone; both cases return early.
                binding ?: return
                context ?: return

                val currentHeight = appBarLayout.measuredHeight
                // Before the app bar is measured its height is zero, and no resizing is done.
                if (currentHeight <= 0) return

                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses, so this is the part of the app bar still on screen.
                val totalHeight = currentHeight + verticalOffset
                // Above 52dp visible, the name keeps near-zero margins and, once known, the full
                // headerHeight.
                if (totalHeight > expandedHeight) {
                    (binding!!.nameText.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.marginStart = 1
                        layoutParams.marginEnd = 1
                        if (headerHeight > 0) {
                            layoutParams.height = headerHeight
                        }
                        binding!!.nameText.layoutParams = layoutParams
                    }
                } else {
                    // percentage is 0 at 52dp visible and 100 at 0 visible. Example at density 1
                    // with headerHeight 100: 26 px visible gives percentage 50, marginStart 22,
                    // marginEnd 48, and height 42 + 58 * 50 / 100 = 71.
                    val percentage = 100 - ((totalHeight / expandedHeight) * 100)
                    // With headerHeight at or below 42dp, or not yet known, headerPatch is 0 and
                    // the height is left unchanged.
                    val headerPatch = if (headerHeight > collapsedMarginStart) {
                        (collapsedMarginStart + ((headerHeight - collapsedMarginStart) * (100 - percentage) / 100)).toFloat()
                    } else {
                        0f
                    }
                    val marginStart = (collapsedHeight * percentage / 100).toInt()
                    val marginEnd = (expandedMarginEnd * percentage / 100).toInt()
                    (binding!!.nameText.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.marginStart = marginStart
                        layoutParams.marginEnd = marginEnd
                        if (headerPatch > 0) {
                            layoutParams.height = headerPatch.toInt()
                        }
                        binding!!.nameText.layoutParams = layoutParams
                    }
                }

                // Only when the app bar has scrolled fully off screen does the host activity show
                // its bottom bar and this fragment show chipView with a single-line name.
                val showBottomNav = totalHeight == 0
                (activity as? OutletDetailsActivity)?.setBottomBarVisible(showBottomNav)

                if (showBottomNav) {
                    binding!!.let {
                        setVisible(it.chipView)
                        it.nameText.maxLines = 1
                    }
                } else if (binding!!.chipView.visibility == View.VISIBLE) {
                    setGone(binding!!.chipView)
                    binding!!.nameText.maxLines = 100
                }
            }
        })
    }
}
