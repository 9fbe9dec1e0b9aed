/*
 * Shows a list of diet options, lets the user tick some and saves the ticked ids as a JSON array
 * string in IntentPreferences under dietaryKey. onCreate builds the preferences holder and
 * adapter, onCreateView inflates and binds the layout, and onViewCreated wires the UI and shows a
 * shimmer until a session check runs processAction. That action either starts a spinning icon and
 * loads the "suitable-diet" taxonomy through SuitableDietCallback, or, when the shared view model
 * already holds cuisines, calls applyFavoriteDiets right away. Async callbacks check context or
 * binding because onDestroyView clears binding and cancels the animator.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.MarketBaseFragment
import app.ui.binding.ProductListBinding
import app.ui.binding.ShimmerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVButton
import common.dpToPx
import common.loadImage
import common.setGone
import common.setVisible
import viewmodel.ViewModelFactory
import network.JsonUtils
import org.json.JSONArray
import app.session.OutletListingLoader
import app.session.IntentPreferences
import app.session.SessionManager
import taxonomy.AppBarOffsetListener
import app.taxonomy.DietaryViewModel
import taxonomy.GlobalLayoutListener
import taxonomy.SessionCallback
import app.taxonomy.SuitableDietCallback
import app.taxonomy.TaxonomyAdapter
import views.ViewFinder

class DietaryFragment : MarketBaseFragment() {

    /**
     * Initialised in onCreate, so it is ready before applyFavoriteDiets or the save click read
     * dietaryKey.
     */
    private lateinit var intentDataHolder: IntentPreferences

    @JvmField var binding: ProductListBinding? = null

    /**
     * Built at most once per view and reused; onDestroyView cancels and nulls it, so the next view
     * builds one that targets its own icon.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * Scoped to the activity, so cuisines outlive this fragment's view and decide whether
     * processAction loads or reuses them.
     */
    val viewModel: DietaryViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    /**
     * Created once per fragment with an empty click lambda and attached again to each new
     * RecyclerView.
     */
    lateinit var rvAdapter: TaxonomyAdapter

    private val primaryColor = Color.parseColor("#AF406A")
    private var secondaryColor = Color.parseColor("#AF406A")


    /**
     * Dark mode gets PRIMARY and light mode gets DARK; does nothing when no view is bound.
     */
    override fun onDarkModeChanged(isDarkMode: Boolean) {
        binding?.actionButton?.let {
            it.setStyle(if (isDarkMode) MCVButton.ButtonStyle.PRIMARY else MCVButton.ButtonStyle.DARK)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentDataHolder = IntentPreferences(requireContext())
        rvAdapter = TaxonomyAdapter(requireContext()) {}
        // Runs in onCreate, so it logs once per fragment instance, not per view recreation.
        fbEventManager.logEvent("my_dietary_options", "my_dietary_options", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_dietary, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var id = R.id.app_bar
        // The loop body runs once; return leaves on success and break jumps to the throw, with id
        // still naming the failed lookup.
        do {
            val appBar = ViewFinder.findChildView(view, id) as AppBarLayout? ?: break
            id = R.id.appbar
            val appbar = ViewFinder.findChildView(view, id) as ConstraintLayout? ?: break
            id = R.id.appbarOverLayView
            val appbarOverLayView = ViewFinder.findChildView(view, id) ?: break
            id = R.id.appbarTitleLabel
            // Looked up only to check that it exists; the result is not kept.
            ViewFinder.findChildView(view, id) as TextView? ?: break
            id = R.id.backIV
            val backIV = ViewFinder.findChildView(view, id) as AppCompatImageView? ?: break
            id = R.id.buttonOverlayView
            val buttonOverlayView = ViewFinder.findChildView(view, id) ?: break
            id = R.id.contentHolder
            val contentHolder = ViewFinder.findChildView(view, id) as ConstraintLayout? ?: break
            id = R.id.dietaryRV
            val dietaryRV = ViewFinder.findChildView(view, id) as RecyclerView? ?: break
            id = R.id.errorTV
            val errorTV = ViewFinder.findChildView(view, id) as TextView? ?: break
            id = R.id.guidelineL
            ViewFinder.findChildView(view, id) as Guideline? ?: break
            id = R.id.guidelineR
            ViewFinder.findChildView(view, id) as Guideline? ?: break
            id = R.id.headerBGHolder
            val headerBGHolder = ViewFinder.findChildView(view, id) as ConstraintLayout? ?: break
            id = R.id.headerHolder
            val headerHolder = ViewFinder.findChildView(view, id) as ConstraintLayout? ?: break
            id = R.id.measurementView
            val measurementView = ViewFinder.findChildView(view, id) ?: break
            id = R.id.nestedSV
            val nestedSV = ViewFinder.findChildView(view, id) as NestedScrollView? ?: break
            id = R.id.progressIV
            val progressIV = ViewFinder.findChildView(view, id) as AppCompatImageView? ?: break
            id = R.id.saveButton
            val saveButton = ViewFinder.findChildView(view, id) as MCVButton? ?: break
            id = R.id.shimmerLayout
            val shimmerView = ViewFinder.findChildView(view, id) ?: break
            // The shimmer view is an included layout, so it is wrapped in its own binding.
            val shimmerLayout = ShimmerBinding.bind(shimmerView)
            id = R.id.stickyDiv
            val stickyDiv = ViewFinder.findChildView(view, id) ?: break
            id = R.id.toolbar_layout
            ViewFinder.findChildView(view, id) as CollapsingToolbarLayout? ?: break
            id = R.id.userIV
            val userIV = ViewFinder.findChildView(view, id) as ImageView? ?: break
            id = R.id.userNameTV
            val userNameTV = ViewFinder.findChildView(view, id) as TextView? ?: break
            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            val root = view as ConstraintLayout
            // Arguments are positional and must match the constructor's parameter order.
            binding = ProductListBinding(
                root, appBar, appbar, appbarOverLayView,
                backIV, buttonOverlayView, contentHolder, dietaryRV, errorTV,
                headerBGHolder, headerHolder, measurementView, nestedSV, progressIV,
                saveButton, shimmerLayout, stickyDiv, userIV, userNameTV
            )
            return root
        } while (false)
        // Example: if contentHolder is absent, id holds R.id.contentHolder and the message gives
        // its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever, so it is cancelled before the view it rotates is dropped.
        loadingAnimator?.cancel()
        loadingAnimator = null
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides shared header parts that this screen does not use.
        binding!!.titleText.setGone()
        binding!!.closeIcon.setGone()
        binding!!.separator.setGone()
        // The name comes from the session at once; the avatar arrives later through the observer.
        val name = SessionManager.getFullName(sessionManager)
        binding!!.subtitleText.text = name
        // May fire after the view is gone, so context is checked and binding is read with ?.; a
        // missing "avatar" gives "" and the avatar_1 placeholder.
        sessionManager.observeUserDetails {
            if (context != null) {
                binding?.logoImage?.loadImage(
                    requireContext(),
                    JsonUtils.getString(
                        "avatar",
                        "",
                        it
                    ),
                    R.drawable.avatar_1, 56
                )
            }
        }

        binding!!.itemList.adapter = rvAdapter
        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext())

        binding!!.backIcon.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Saving works only inside a BaseActivity and only after validateSession calls
        // proceedAction; in any other host the click does nothing.
        binding!!.actionButton.setOnClickListener {
            if (activity is BaseActivity) {
                (activity as BaseActivity).validateSession(SessionCallback(this, proceedAction = {
                    fbEventManager.logEvent(
                        "my_dietary_options_saved",
                        "my_dietary_options_saved",
                        ""
                    )
                    val jsonArray = JSONArray()
                    for (item in viewModel.cuisines) {
                        // Ids are put in list order; with nothing selected the stored string is
                        // "[]".
                        if (item.selected) jsonArray.put(item.id)
                    }
                    intentDataHolder.putString(intentDataHolder.dietaryKey, jsonArray.toString())

                    // Saved on the server too (the session check reloads the picks from it), then back.
                    binding?.actionButton?.let { app.ui.clicks2.ClickHandler(17, this).onClick(it) }
                }))
            }
        }
        binding!!.emptyLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        binding!!.progressView.setGone()
        // dpToPx(8) is passed to the offset listener as its statusBarHeight value.
        val statusBarHeight = dpToPx(8)
        val appBarOffsetListener =
            AppBarOffsetListener(this, statusBarHeight)
        binding!!.appBar.addOnOffsetChangedListener(appBarOffsetListener)

        // Starts in a loading state: shimmer shown, save button and overlay hidden until
        // processAction runs.
        binding!!.shimmerLayout.shimmerView.startShimmer()
        binding!!.shimmerLayout.root.setVisible()
        binding!!.actionButton.setGone()
        binding!!.overlay.setGone()

        // Run by the session check started after this block; it stops the shimmer and exits early
        // if the view or context is gone.
        val processAction = {
            if (context != null && binding != null) {
                binding!!.shimmerLayout.shimmerView.stopShimmer()
                binding!!.shimmerLayout.root.setGone()
                binding!!.actionButton.setVisible()
                binding!!.overlay.setVisible()
                // An empty list means nothing is loaded yet, so the icon spins while the taxonomy
                // loads; otherwise saved picks are applied to the cached list.
                if (viewModel.cuisines.isEmpty()) {
                    binding!!.closeIcon.setVisible()
                    if (loadingAnimator == null) {
                        loadingAnimator =
                            ObjectAnimator.ofFloat(binding!!.closeIcon, View.ROTATION, 360f)
                                .apply {
                                    duration = 800
                                    // Each 360-degree turn lasts 800 ms at constant speed and
                                    // repeats until cancelled.
                                    repeatCount = ValueAnimator.INFINITE
                                    interpolator = LinearInterpolator()
                                }
                    }
                    // Calling start on a running animator restarts it from the beginning.
                    loadingAnimator?.start()

                    OutletListingLoader.loadTaxonomy(requireContext(), "suitable-diet", SuitableDietCallback(this))

                } else {
                    applyFavoriteDiets(this)
                }


            }
        }
        (activity as? BaseActivity)?.validateSession(SessionCallback(this, proceedAction = processAction))
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Takes the fragment as a parameter so callback objects can call it. Each cuisine's
         * selected flag is overwritten with the result of JsonUtils.containsId against the stored
         * array, replacing any unsaved ticks, and then the list goes to the adapter.
         */
        fun applyFavoriteDiets(homeFragment: DietaryFragment) {
            val item = homeFragment.intentDataHolder.getJsonArray(homeFragment.intentDataHolder.dietaryKey)
            for (cuisine in homeFragment.viewModel.cuisines) {
                cuisine.selected = JsonUtils.containsId(cuisine.id, item)
            }
            // Passes the view model's own list, so later changes to selected flags act on the same
            // objects the adapter shows.
            homeFragment.rvAdapter.setItems(homeFragment.viewModel.cuisines)
        }
    }

}
