/*
 * Lists cuisines in a three-column grid and opens the venues list filtered by the tapped cuisine.
 * Cuisines are cached in an activity-scoped view model, but onCreate clears that cache, so the
 * copy made in onViewCreated only carries items when the view is recreated for the same fragment
 * instance. When the cache is empty and no load is running, onViewCreated shows the shimmer, marks
 * loading and posts a taxonomy list request whose callbacks receive the view model. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.pelridor.morecravings.ui.home.fragments.cuisines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.actions.MarketBaseFragment
import app.common.setGone
import app.common.setVisible
import app.cuisines.ApiCallback
import app.cuisines.CuisinesAdapter
import app.cuisines.CuisinesCallback
import app.cuisines.CuisinesViewModel
import app.home3.JsonResponseHandler
import app.home3.RequestErrorHandler
import api.ApiRequests
import app.network.ApiClient
import app.session.AnalyticsTracker
import app.session.SessionManager
import app.ui.binding.FragmentCuisinesBinding
import app.ui.clicks.ClickHandler
import viewmodel.ViewModelFactory
import app.views.ToolbarBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import org.json.JSONArray
import org.json.JSONObject

class CuisinesFragment : MarketBaseFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    private val viewModel by activityViewModels<CuisinesViewModel> {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }
    private var _binding: FragmentCuisinesBinding? = null
    /**
     * Throws when _binding is null, which is outside the span between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment in onCreate, so it outlives each view and is detached in
     * onDestroyView.
     */
    private lateinit var adapter: CuisinesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CuisinesAdapter(requireContext()) { item ->
            AnalyticsTracker.instance?.track(
                "Cuisine_ExplorePage_Click", JSONObject().apply {
                    put("Cuisine", item.name)
                }
            )
            val possessor = this@CuisinesFragment
            val activity = possessor.requireContext()
            // The filter holds a JSON array containing only this item's id under "cuisine", so the
            // venues list opens filtered to a single cuisine.
            val arguments =
                Bundle().also {
                    it.putString(
                        "filter_json",
                        JSONObject().apply {
                            put("cuisine", JSONArray().apply { put(item.id) })
                        }.toString()
                    )
                }
            HomeScreenActivity.Launcher.startWithTarget(
                activity,
                R.id.venuesListFragment,
                arguments
            )
        }
        // Resets the shared view model for every new fragment, so a fresh instance always fetches
        // from offset 0 rather than reusing an earlier list.
        viewModel.also {
            it.isLoading = false
            it.offset = 0
            it.cuisines.clear()
        }
        fbEventManager.logScreenView("cuisines_listing",
        "cuisines_list",
        ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cuisines, container, false)
        // Binds the layout by hand, reporting the first required view that is missing
        var missingId = R.id.appbar
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.appbar) != null) {
            missingId = R.id.appbarTitleLabel
            if (ViewBindings.findChildViewById<TextView>(view, R.id.appbarTitleLabel) != null) {
                missingId = R.id.backIV
                val backIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIV)
                if (backIV != null) {
                    missingId = R.id.cuisinesRV
                    val cuisinesRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cuisinesRV)
                    if (cuisinesRV != null) {
                        missingId = R.id.shimmerLayout
                        val shimmerLayout = ViewBindings.findChildViewById<View>(view, R.id.shimmerLayout)
                        if (shimmerLayout != null) {
                            // shimmerView is searched inside shimmerLayout, and if it is absent
                            // the code throws at once with that view's own ID.
                            val shimmerView = ViewBindings.findChildViewById<ShimmerFrameLayout>(
                                shimmerLayout,
                                R.id.shimmerView
                            ) ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        shimmerLayout.resources.getResourceName(R.id.shimmerView)
                            )
                            // The cast requires the root of shimmerLayout to be a
                            // ConstraintLayout, and any other type throws ClassCastException.
                            val shimmerBinding = ToolbarBinding(shimmerLayout as ConstraintLayout, shimmerView)
                            missingId = R.id.stickyDiv
                            val stickyDiv = ViewBindings.findChildViewById<View>(view, R.id.stickyDiv)
                            if (stickyDiv != null) {
                                val root = view as ConstraintLayout
                                _binding = FragmentCuisinesBinding(root, backIV, cuisinesRV, shimmerBinding, stickyDiv)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.also { binding ->
            binding.stickyDiv.setGone()
            binding.cuisinesRV.also {
                it.adapter = adapter
                // Three columns: a position for which the adapter returns 0 takes one column, and
                // any other value spans all three for a full-width row.
                it.layoutManager = GridLayoutManager(requireContext(), 3).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (adapter.c(position)) {
                                0 -> 1
                                else -> 3
                            }
                        }
                    }
                }
            }
            // Refills in place from the cache, so the adapter keeps the same list object.
            adapter.items.also { items ->
                items.clear()
                items.addAll(viewModel.cuisines)
            }
            adapter.d()
            if (viewModel.cuisines.size == 0) {
                val cuisinesViewModel = viewModel
                val context = requireContext()
                val callback = CuisinesCallback(this)
                // isLoading blocks a second request while one is in flight. It is set true before
                // posting, so a view recreated in the meantime does not post again.
                if (!cuisinesViewModel.isLoading) {
                    binding.shimmerLayout.shimmerView.b()
                    binding.shimmerLayout.root.setVisible()
                    cuisinesViewModel.isLoading = true
                    val offset = cuisinesViewModel.offset
                    val apiCallback = ApiCallback(cuisinesViewModel, callback)
                    val repository = cuisinesViewModel.repository
                    // Creates and stores the shared SessionManager on first use when none exists
                    // yet.
                    val sessionManager = SessionManager.instance
                        ?: SessionManager(context).also { SessionManager.instance = it }
                    // Requests the next page of cuisines for the current market
                    val params = ApiRequests.jsonOf("taxonomy_type", "cuisine")
                    params.put("market", sessionManager.currentMarket())
                    params.put("limit", cuisinesViewModel.limit)
                    params.put("offset", offset)
                    val client = ApiClient(context, 0L, 6)
                    client.setPath("v1.0/taxonomylist")
                    // The success and error handlers wrap the same ApiCallback, built from the
                    // view model and CuisinesCallback. The request is stored on the repository as
                    // pendingRequest.
                    repository.pendingRequest = client.post(
                        params,
                        JsonResponseHandler(context, apiCallback),
                        RequestErrorHandler(context, apiCallback)
                    )
                }
            }
            binding.backIV.setOnClickListener(ClickHandler(5, this))
            binding.cuisinesRV.h(object : RecyclerView.r_2() {
                override fun a(newState: Int, recyclerView: RecyclerView) {
                    // The divider starts hidden. It is hidden again only when the list cannot
                    // scroll further up and newState is 0; any other case shows it, skipping the
                    // call if it is already visible.
                    if (!recyclerView.canScrollVertically(-1) && newState == 0) {
                        binding.stickyDiv.setGone()
                    } else if (binding.stickyDiv.visibility != View.VISIBLE) {
                        binding.stickyDiv.setVisible()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-owned adapter before dropping the binding, so it does not stay
        // attached to the destroyed RecyclerView.
        binding.cuisinesRV.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
