/*
 * Shows an outlet's menu as a three-column grid under a collapsing app bar. onCreate copies the
 * outlet id and slug from the arguments into the activity-scoped view model, builds the grid
 * adapter and obtains the favourite store. onCreateView builds the binding by hand. onViewCreated
 * loads the outlet JSON saved under the slug, fills in the name, favourite icon and grid, and
 * wires the buttons. As the app bar collapses, the offset listener narrows the name's margins and
 * height. At full collapse it shows the sticky divider and asks the host activity to show its
 * bottom bar.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.menu

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.actions.MarketBaseFragment
import app.analytics.AnalyticsTracker
import app.common.dpToPx
import app.common.isDarkMode
import app.common.setGone
import app.menu.MenuGridAdapter
import app.menu.MenuGridItem
import app.menu.MenuLayoutListener
import app.menu.OutletMenuViewModel
import app.session.FavoriteOutletStore
import app.session.IntentPreferences
import app.menu.SafeClickListener as ClickDispatcher
import app.ui.binding.GuestProfileBinding
import app.menu.SafeClickListener as ClickHandler
import viewmodel.ViewModelFactory
import app.wishlist.OutletImage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import network.JsonUtils

class MenuFragment : MarketBaseFragment() {

    /**
     * Set only when onCreateView finds every required view, and cleared to null in onDestroy; the
     * offset listener checks it for null before use.
     */
    @JvmField var binding: GuestProfileBinding? = null

    /**
     * Assigned in onCreate from the single FavoriteOutletStore.instance, so reading it before
     * onCreate throws.
     */
    lateinit var favouriteManager : FavoriteOutletStore

    //View Models
    val outletMenuVM: OutletMenuViewModel by activityViewModels {
        // Activity-scoped, so searchQuery and sortKey set here are the values seen by anything
        // else using this view model in the same activity.
        ViewModelFactory(
            requireActivity().application as MCVApplication
        )
    }


    // Adapter
    lateinit var  menuGridRVAdapter: MenuGridAdapter
    /**
     * Source of the saved outlet JSON that onViewCreated looks up by slug.
     */
    lateinit var intentHolder : IntentPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // searchQuery receives the outlet id and sortKey the slug; each falls back to an empty
        // string and must be set before onViewCreated reads them.
        arguments?.let {
            outletMenuVM.searchQuery = it.getString("outlet_id", "") ?: ""
            outletMenuVM.sortKey = it.getString("slug", "") ?: ""
        }

        // Tapping a grid item logs an analytics event, then opens the menu details screen with the
        // item's id and the outlet slug.
        menuGridRVAdapter = MenuGridAdapter(requireContext()) { item ->
            val args = Bundle().apply {
                putString("menu_id", item.id)
                putString("outlet_slug", outletMenuVM.sortKey)
            }
            AnalyticsTracker.instance?.trackEvent(null, "Outlet_menu_click")
            navigateAnimatedDefaults(R.id.menuDetailsFragment, args)
        }

        intentHolder= IntentPreferences(requireContext())
        val context = requireContext()
        // Creates the shared store on first need; later calls reuse that one instance.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = FavoriteOutletStore(context)
        }
        favouriteManager = FavoriteOutletStore.instance!!
        // Runs after the arguments are read, so the slug passed here is the one from this
        // fragment's arguments.
        fbEventManager.trackScreen("outlet_details", "menu_list", outletMenuVM.sortKey)


    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v=inflater.inflate(R.layout.fragment_menu,container,false)
        // each required view is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.app_bar
        // A failed lookup leaves the run block early and falls through to the throw; if every
        // lookup succeeds, the root is returned from inside the block.
        run bind@{
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(v, R.id.app_bar) ?: return@bind
            missingId = R.id.closeIV
            val closeIV = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.closeIV) ?: return@bind
            missingId = R.id.closeIVBG
            // Some views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<View>(v, R.id.closeIVBG) ?: return@bind
            missingId = R.id.favIV
            val favIV = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.favIV) ?: return@bind
            missingId = R.id.favIVBG
            val favIVBG = ViewBindings.findChildViewById<View>(v, R.id.favIVBG) ?: return@bind
            missingId = R.id.guidelineL
            ViewBindings.findChildViewById<Guideline>(v, R.id.guidelineL) ?: return@bind
            missingId = R.id.guidelineR
            ViewBindings.findChildViewById<Guideline>(v, R.id.guidelineR) ?: return@bind
            missingId = R.id.headerHolder
            ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.headerHolder) ?: return@bind
            missingId = R.id.menuGridRV
            val menuGridRV = ViewBindings.findChildViewById<RecyclerView>(v, R.id.menuGridRV) ?: return@bind
            missingId = R.id.outletNameTV
            val outletNameTV = ViewBindings.findChildViewById<TextView>(v, R.id.outletNameTV) ?: return@bind
            missingId = R.id.shareIV
            val shareIV = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.shareIV) ?: return@bind
            missingId = R.id.shareIVBG
            val shareIVBG = ViewBindings.findChildViewById<View>(v, R.id.shareIVBG) ?: return@bind
            missingId = R.id.stickyDiv
            val stickyDiv = ViewBindings.findChildViewById<View>(v, R.id.stickyDiv) ?: return@bind
            missingId = R.id.toolbar_layout
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(v, R.id.toolbar_layout) ?: return@bind
            // The layout root must be a ConstraintLayout, otherwise this cast throws.
            val root = v as ConstraintLayout
            binding = GuestProfileBinding(
                root, appBar, closeIV, favIV, favIVBG, menuGridRV, outletNameTV, shareIV, shareIVBG, stickyDiv
            )
            return root
        }
        // Reached only after a lookup failed; for example, if favIV is absent, missingId still
        // holds R.id.favIV and the message names it.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }
    override fun onDestroy() {
        super.onDestroy()
        binding=null
    }
    var outletImage: OutletImage? = null
    var outletName : String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In dark mode the favourite icon is tinted magenta; any failure here is printed and
        // ignored so the rest of setup continues.
        context?.let {
            if(it.isDarkMode()) {
                try {
                    binding!!.favIV.setColorFilter(ContextCompat.getColor(requireContext(),R.color.primaryTextMagenta), PorterDuff.Mode.SRC_IN)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Hidden at first; the offset listener switches it between visible and invisible as the
        // bar collapses.
        binding!!.stickyDiv.setGone()
        binding!!.closeIV.setOnClickListener(object : ClickDispatcher() {
            override fun onSafeClick(clickedView: View) {
                // Finishes the host activity only while the fragment is still attached.
                if (activity != null && isAdded && !isDetached)
                    requireActivity().finish()


            }
        })


        // Sharing works only when hosted by OutletDetailsActivity; with any other host the tap
        // does nothing.
        binding!!.shareIV.setOnClickListener(ClickHandler {
            (activity as? com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity)?.shareOutlet()


        })

        binding!!.menuGridRV.apply {
            adapter = menuGridRVAdapter
            val noOfColumns=3
            layoutManager = GridLayoutManager(requireContext(), noOfColumns)
        }

        // The outlet JSON is stored under its slug; its data object supplies the name, the image
        // and the menus array.
        val menuOutletModel = intentHolder.getOutletDetails(outletMenuVM.sortKey)
        val outletDetailJson = JsonUtils.getJsonObject("data", menuOutletModel)
        outletImage = OutletImage(outletDetailJson)
        outletName = JsonUtils.getString("name", "", outletDetailJson)
        binding!!.outletNameTV.text = outletName
        // The icon reflects the outlet id's current favourite state, the same rule
        // FavouriteIconUpdater applies after a toggle.
        binding!!.favIV.setImageResource(
            if (favouriteManager.isFavorite(outletMenuVM.searchQuery)) R.drawable.ic_fav_selected_24
            else R.drawable.ic_mc_favourite
        )
        val menuItems = JsonUtils.getJsonArray("menus", outletDetailJson)
        // The adapter is built once in onCreate and outlives the view, so it is cleared before
        // refilling to keep items from repeating when the view is recreated.
        menuGridRVAdapter.items.clear()
        menuGridRVAdapter.notifyDataSetChanged()
        for (i in 0 until menuItems.length()) {
            val item = JsonUtils.getJsonObjectAt(menuItems, i)
            // Each menu entry is built from its JSON together with the outlet image.
            menuGridRVAdapter.items.add(MenuGridItem(item, outletImage))

        }

        binding!!.outletNameTV.viewTreeObserver.addOnGlobalLayoutListener(MenuLayoutListener(this@MenuFragment))

        binding!!.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Converted from dp to pixels once, when the listener is created.
            val nameNotCollapsedMaxHeight = 52.dpToPx().toFloat()
            val startDistance = 44.dpToPx().toFloat()
            val compactHeight = 44.dpToPx()
            val endDistance = 96.dpToPx()

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The listener can still fire after the fragment loses its context or its binding
                // is cleared, so both are checked first.
                if (context == null) {
                    return
                }
                if (binding == null) {
                    return
                }
                val appBarHeight = appBarLayout.measuredHeight
                // Before the app bar is measured its height is zero, and nothing is changed.
                if (appBarHeight > 0) {
                    // verticalOffset is 0 when expanded and negative while collapsing, so this is
                    // the app bar height still showing; 0 means fully collapsed.
                    val afterCollapseMaxHeight = (appBarHeight+verticalOffset).toFloat()
                    val isCompleteCollapse = afterCollapseMaxHeight == 0f
                    if(afterCollapseMaxHeight <= nameNotCollapsedMaxHeight)
                    {
                        // Example at density 1: a 200px app bar at offset -174 leaves 26px, so
                        // this is 100 - 26/52*100 = 50, giving a 22px start margin, a 48px end
                        // margin and, with imageHeight 84, height 50*40/100+44 = 64px. At 0px left
                        // it is 100, giving 44px and 96px margins and a 44px height.
                        val leftEndFinalPosition = 100f - afterCollapseMaxHeight / nameNotCollapsedMaxHeight * 100f
                        // compromise between compactHeight and imageHeight
                        var finalHeight = 0f
                        // When imageHeight is not above compactHeight, finalHeight stays 0 and the
                        // name's height is left unchanged.
                        if (imageHeight > compactHeight) {
                            finalHeight = ((100 - leftEndFinalPosition) * (imageHeight - compactHeight) / 100) + compactHeight
                        }

                        val startMargin =
                            startDistance * leftEndFinalPosition / 100
                        val endMargin =
                            leftEndFinalPosition * endDistance / 100
                        val linearLayoutParam = binding!!.outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                        if (linearLayoutParam != null) {
                            linearLayoutParam.marginStart = startMargin.toInt()
                            linearLayoutParam.marginEnd = endMargin.toInt()
                            if (finalHeight > 0) {
                                linearLayoutParam.height = finalHeight.toInt()
                            }
                            binding!!.outletNameTV.layoutParams = linearLayoutParam
                        }
                    }
                    else
                    {
                        // to avoid over lapping at the ends
                        val endMargin = 1
                        val linearLayoutParam = binding!!.outletNameTV.layoutParams as? ConstraintLayout.LayoutParams
                        if (linearLayoutParam != null) {
                            linearLayoutParam.marginStart = endMargin
                            linearLayoutParam.marginEnd = endMargin
                            if (imageHeight > 0) {
                                linearLayoutParam.height = imageHeight
                            }
                            binding!!.outletNameTV.layoutParams = linearLayoutParam
                        }
                    }
                    // The divider, the single-line name and the activity's bottom bar are switched
                    // on only at full collapse.
                    binding!!.stickyDiv.visibility =
                        if (isCompleteCollapse) View.VISIBLE else View.INVISIBLE

                    // avoiding text over-laping
                    binding!!.outletNameTV.maxLines = if (isCompleteCollapse) 1 else 100

                    val activity = activity
                    if (activity is OutletDetailsActivity) {
                        activity.setBottomBarVisible(
                            isCompleteCollapse
                        )
                    }
                }
            }
        })

        binding!!.favIV.setOnClickListener(ClickHandler {
            // FavouriteIconUpdater is passed to the store as the callback that re-reads the
            // favourite state and resets the icon.
            favouriteManager.toggleFavorite(outletMenuVM.searchQuery, outletImage, FavouriteIconUpdater(this@MenuFragment))
        })
    }

    /**
     * -1 means no height is recorded; the offset listener uses it only when it is positive, or
     * above compactHeight in the shrinking case.
     */
    var imageHeight: Int = -1


    companion object {
        /** Read by the screen's click handlers; no behaviour depends on it. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0

    }
}
