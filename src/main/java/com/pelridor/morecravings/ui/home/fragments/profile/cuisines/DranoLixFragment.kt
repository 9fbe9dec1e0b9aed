/*
 * Shows a profile screen listing cuisines the user can mark, under a collapsing header with the
 * user's name and avatar. onCreateView inflates the layout and builds a ProductListBinding by
 * hand, failing at once if any required child view is absent. onViewCreated wires the header, list
 * and buttons, then shows a shimmer placeholder while the activity validates the session. Once
 * SaveErrorHandler invokes saveProductsAction, the fragment either spins an icon and requests the
 * "cuisine" taxonomy, or marks saved selections on items the activity-scoped view model already
 * holds.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.cuisines

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVButton

import app.actions.MarketBaseFragment
import common.dpToPx
import common.loadImage
import common.setGone
import common.setVisible
import app.ui.binding.ProductListBinding
import app.ui.binding.ShimmerBinding

import dranolix.callbacks.AppBarOffsetListener
import dranolix.callbacks.CuisinesLoadCallback
import dranolix.callbacks.CuisinesViewModel
import dranolix.callbacks.LayoutHeightListener
import dranolix.callbacks.SaveErrorHandler

import network.JsonUtils

import app.session.IntentPreferences
import app.session.OutletListingLoader
import app.callbacks.ClickDispatcher
import app.session.getFullName

import app.taxonomy.TaxonomyAdapter

import viewmodel.ViewModelFactory

class DranoLixFragment : MarketBaseFragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView; the non-null assertions in
     * onViewCreated rely on that order.
     */
    @JvmField var binding: ProductListBinding? = null

    lateinit var intentDataHolder: IntentPreferences
    lateinit var rvAdapter: TaxonomyAdapter
    /**
     * Scoped to the activity, so its items outlive this fragment's view, and any fragment of the
     * same activity asking for this type gets the same instance.
     */
    val viewModel: CuisinesViewModel by activityViewModels { ViewModelFactory((requireActivity().application as MCVApplication)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_favourite_cuisines, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.app_bar
        // Each return@run leaves only this block with id still naming the lookup that failed, so
        // control falls to the throw; when every view is found, onCreateView returns from inside
        // the block.
        run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: return@run
            id = R.id.appbar
            val appbar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.appbar) ?: return@run
            id = R.id.appbarOverLayView
            val appbarOverLayView = ViewBindings.findChildViewById<View>(view, R.id.appbarOverLayView) ?: return@run
            id = R.id.appbarTitleLabel
            // Looked up only to confirm the view exists; the result is not passed to the binding,
            // as with both guidelines and the toolbar layout below.
            ViewBindings.findChildViewById<TextView>(view, R.id.appbarTitleLabel) ?: return@run
            id = R.id.backIV
            val backIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIV) ?: return@run
            id = R.id.buttonOverlayView
            val buttonOverlayView = ViewBindings.findChildViewById<View>(view, R.id.buttonOverlayView) ?: return@run
            id = R.id.contentHolder
            val contentHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentHolder) ?: return@run
            id = R.id.dietaryRV
            val dietaryRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.dietaryRV) ?: return@run
            id = R.id.errorTV
            val errorTV = ViewBindings.findChildViewById<TextView>(view, R.id.errorTV) ?: return@run
            id = R.id.guidelineL
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineL) ?: return@run
            id = R.id.guidelineR
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineR) ?: return@run
            id = R.id.headerBGHolder
            val headerBGHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.headerBGHolder) ?: return@run
            id = R.id.headerHolder
            val headerHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.headerHolder) ?: return@run
            id = R.id.measurementView
            val measurementView = ViewBindings.findChildViewById<View>(view, R.id.measurementView) ?: return@run
            id = R.id.nestedSV
            val nestedSV = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedSV) ?: return@run
            id = R.id.progressIV
            val progressIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.progressIV) ?: return@run
            id = R.id.saveButton
            val saveButton = ViewBindings.findChildViewById<MCVButton>(view, R.id.saveButton) ?: return@run
            id = R.id.shimmerLayout
            val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.shimmerLayout) ?: return@run
            // The shimmer container gets its own nested binding, which the parent binding holds.
            val shimmerLayout = ShimmerBinding.bind(shimmerView)
            id = R.id.stickyDiv
            val stickyDiv = ViewBindings.findChildViewById<View>(view, R.id.stickyDiv) ?: return@run
            id = R.id.toolbar_layout
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.toolbar_layout) ?: return@run
            id = R.id.userIV
            val userIV = ViewBindings.findChildViewById<ImageView>(view, R.id.userIV) ?: return@run
            id = R.id.userNameTV
            val userNameTV = ViewBindings.findChildViewById<TextView>(view, R.id.userNameTV) ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = ProductListBinding(root, appBar, appbar, appbarOverLayView, backIV, buttonOverlayView,
                contentHolder, dietaryRV, errorTV, headerBGHolder, headerHolder, measurementView, nestedSV,
                progressIV, saveButton, shimmerLayout, stickyDiv, userIV, userNameTV)
            return root
        }
        // Reached only when some lookup returned null; for example, a missing progressIV leaves id
        // at R.id.progressIV, and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is only created on a load with no items, so it may not exist; cancelling
        // stops its endless rotation of a view that is going away.
        if (this::loadingAnimator.isInitialized) loadingAnimator.cancel()
        binding = null
    }

    @JvmField val accentColor = Color.parseColor("#AF406A")

    @JvmField var selectedColor = Color.parseColor("#AF406A")
    /**
     * Created once on first need, then retargeted to the current view's icon on later loads.
     */
    lateinit var loadingAnimator: ObjectAnimator
    override fun onDarkModeChanged(isDarkMode: Boolean) {
        // Does nothing while no view exists; dark mode gets the PRIMARY style and light mode DARK.
        binding?.actionButton?.setStyle(if (isDarkMode) MCVButton.ButtonStyle.PRIMARY else MCVButton.ButtonStyle.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, because applySavedCuisines reads stored
        // selections from it.
        intentDataHolder = IntentPreferences(requireContext())
        // The lambda handed to the adapter is empty, so anything the adapter reports through it is
        // ignored here.
        rvAdapter = TaxonomyAdapter(requireContext()) {
        }
        fbEventManager.logEvent("my_cuisines", "my_cuisines", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A TextView only runs a marquee while it is selected, so this matters if the layout
        // ellipsizes it as a marquee.
        binding!!.subtitleText.isSelected = true
        binding!!.titleText.setGone()
        binding!!.closeIcon.setGone()
        binding!!.separator.setGone()
        binding!!.subtitleText.text = sessionManager.getFullName()
        // The profile callback can arrive after detach, hence the context check before
        // requireContext and the safe call on binding; a missing avatar gives an empty string and
        // falls back to avatar_1 at size 56.
        sessionManager.fetchUserProfile { json -> if (context != null) binding?.logoImage?.loadImage(requireContext(), JsonUtils.getString("avatar", "", json), R.drawable.avatar_1, 56) }
        binding!!.itemList.apply {
            this@apply.adapter = rvAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding!!.backIcon.setOnClickListener { activity?.onBackPressed() }
        binding!!.actionButton.setOnClickListener {
            ClickDispatcher(15, this@DranoLixFragment).onClick(it)
        }

        // A global layout listener fires on every layout pass of the tree, not only the first.
        binding!!.emptyLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this@DranoLixFragment))

        val dividerEl = binding!!.progressView
        dividerEl.setGone()
        @ColorInt val tintColor = if (context == null) Color.WHITE else ContextCompat.getColor(requireContext(), R.color.white)
        // Eight dp in pixels, e.g. 24 px on a density-3 screen.
        val endPadding = 8.dpToPx
        binding!!.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, tintColor, endPadding))
        // Loading state: shimmer shown, action button and overlay hidden until saveProductsAction
        // reverses all of them.
        binding!!.shimmerLayout.shimmerView.startShimmer()
        binding!!.shimmerLayout.root.setVisible()
        binding!!.actionButton.setGone()
        binding!!.overlay.setGone()
        // Runs only when the session handler calls it, possibly after the view is gone, so it
        // checks both context and binding before touching views.
        fun saveProductsAction() {
            if (context != null) {
                binding?.let {
                    it.shimmerLayout.shimmerView.stopShimmer()
                    it.shimmerLayout.root.setGone()
                    it.actionButton.setVisible()
                    it.overlay.setVisible()

                    // An empty list means this activity's view model has not loaded cuisines yet.
                    if (viewModel.items.isEmpty()) {
                        it.closeIcon.setVisible()
                        // A recreated view has a new icon, so the animator is retargeted each time
                        // rather than rebuilt; linear timing keeps one turn per 800 ms without
                        // easing.
                        if (!this::loadingAnimator.isInitialized) {
                            loadingAnimator = ObjectAnimator.ofFloat(it.closeIcon, View.ROTATION, 360f).apply {
                                duration = 800
                                repeatCount = ObjectAnimator.INFINITE
                                interpolator = LinearInterpolator()
                            }
                        }
                        loadingAnimator.target = it.closeIcon
                        loadingAnimator.start()
                        // The loaded taxonomy is handled by CuisinesLoadCallback, not here.
                        OutletListingLoader.loadTaxonomy(requireContext(), "cuisine", CuisinesLoadCallback(this))
                    } else {
                        // Items already loaded: no request and no spinner, only the saved
                        // selections are reapplied.
                        applySavedCuisines()
                    }
                }
            }
        }
        (activity as? BaseActivity)?.validateSession(SaveErrorHandler(this, ::saveProductsAction) as (String?) -> Unit)
    }

    companion object {
        const val STABLE = 0
        const val INITIAL_STATE = 0
        /**
         * An extension on the fragment declared in the companion, so it reads that instance's
         * lateinit fields and must run after onCreate. Each item is set true or false, so stale
         * flags are cleared: stored ids [3, 7] against items 3 and 5 select 3 and deselect 5, and
         * the adapter then receives the whole list.
         */
        @JvmStatic fun DranoLixFragment.applySavedCuisines() {
            val selectedItems = intentDataHolder.getJsonArray(intentDataHolder.cuisinesKey)
            viewModel.items.forEach { it.selected = JsonUtils.contains(it.id, selectedItems) }
            rvAdapter.setItems(viewModel.items)
        }
    }


}
