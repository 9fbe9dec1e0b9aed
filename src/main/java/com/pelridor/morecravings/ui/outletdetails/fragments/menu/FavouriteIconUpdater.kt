/*
 * Serves as the callback passed to the favourite store's toggle. It ignores both arguments,
 * re-reads whether the fragment's outlet id is a favourite, and sets the selected or plain icon,
 * unless the fragment has no context.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.menu

import app.wishlist.OutletImage
import com.pelridor.morecravings.R

class FavouriteIconUpdater(
    private val fragment: MenuFragment
) : (String?, List<*>?) -> Unit {
    override fun invoke(p1: String?, p2: List<*>?) {
        if (fragment.context != null) {
            fragment.binding?.favIV?.setImageResource(
                if (fragment.favouriteManager.isFavorite(fragment.outletMenuVM.searchQuery)) R.drawable.ic_fav_selected_24
                else R.drawable.ic_mc_favourite
            )
        }
    }
}
