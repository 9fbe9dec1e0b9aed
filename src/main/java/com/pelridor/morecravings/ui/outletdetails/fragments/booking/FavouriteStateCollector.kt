/*
 * Redraws BookNowFragment's favourite icon from the store for the current selectedId, and does
 * nothing once the fragment has no context or binding.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.booking

import com.pelridor.morecravings.R

class FavouriteStateCollector (val fragment: BookNowFragment): Function2<String, List<String>, Unit>{
    /**
     * Both arguments are ignored; only the store's current state decides the icon.
     */
    override fun invoke(p1: String, p2: List<String>) {
        if (fragment.context != null){
            fragment.binding?.apply {
                favIV.run {
                    val favStatus = fragment.favouriteManager.isFavorite(fragment.viewModel.selectedId)
                    favIV.setImageResource(
                        if(favStatus) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite
                    )
                }
            }
        }


    }
}
