/*
 * Measures the price text once after layout: on the first global layout pass it unregisters
 * itself, then stores the measured height in the fragment's headerHeight.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.view.ViewTreeObserver
import app.ui.binding.ProductScreenBinding

class HeaderHeightMeasurer(
    private val contentBinding: ProductScreenBinding,
    private val fragment: VenueOverviewFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        contentBinding.priceText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.headerHeight = contentBinding.priceText.measuredHeight
    }
}
