/*
 * Sets the arrow icon to 180 degrees when expanded and to 0 otherwise, skipping this when no
 * binding exists, then always calls refreshLayout.
 */
package com.pelridor.morecravings.ui.singlevenuepage

class ExpandedStateObserver(
    private val fragment: VenueOverviewFragment
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        if (expanded) {
            fragment.contentBinding?.arrowIcon?.rotation = 180f
        } else {
            fragment.contentBinding?.arrowIcon?.rotation = 0f
        }
        fragment.refreshLayout()
    }
}
