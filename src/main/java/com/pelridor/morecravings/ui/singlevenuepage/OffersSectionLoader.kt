/*
 * Builds the offers section of a venue page. It fills a grid adapter with the given offers and
 * inflates a section layout into the footer frame. It then sets the section's title, three-column
 * list and view-all button. Item taps go to OutletItemClickHandler, and the view-all button goes
 * to VenueOverviewClickListener.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.common.dpToPx
import app.menus.VenueGridAdapter
import app.menus.VenueOverviewClickListener
import app.ui.binding.ProductScreenBinding
import com.pelridor.morecravings.R
import kotlinx.coroutines.CoroutineScope
import sections.BindingHolder

class OffersSectionLoader(
    private val fragment: VenueOverviewFragment,
    private val offers: ArrayList<Any>,
    private val contentBinding: ProductScreenBinding
) {
    /**
     * Nothing is built when getContext() is null. The footer frame is cleared first, so calling this again
     * replaces the section instead of adding a second copy.
     */
    operator fun invoke(scope: CoroutineScope) {
        if (fragment.getContext() == null) {
            return
        }
        val ctx = fragment.requireContext()

        // Each item tap is routed through OutletItemClickHandler with this content binding and
        // fragment.
        var adapter = VenueGridAdapter(ctx, OutletItemClickHandler(contentBinding, fragment))

        offers.forEach {
            adapter.addItem(it)
        }
        contentBinding.footerFrame.removeAllViews()

        val offersBinding = BindingHolder.inflate(fragment.getLayoutInflater(), contentBinding.footerFrame)

        val frameLayout = offersBinding.root()
        // The section fills the frame's width, wraps its content height and sits 14 dp below the
        // frame's top.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = 14.dpToPx()
        contentBinding.footerFrame.addView(frameLayout, params)
        offersBinding.titleView.text = fragment.getString(
            R.string.offers)
        offersBinding.offersList.apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        }

        offersBinding.viewAllButton.setOnClickListener(
            VenueOverviewClickListener(fragment, 3)
        )
        // The view-all button shows only when the outlet's showOffers flag is set; the list itself
        // shows either way.
        offersBinding.viewAllButton.visibility =
           if (fragment.outlet.showOffers) View.VISIBLE else View.GONE

        try {
            contentBinding.bottomFrame.setPadding(0,10.dpToPx(),0,0)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
