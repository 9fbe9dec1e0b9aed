package com.pelridor.morecravings.ui.singlevenuepage

import com.pelridor.morecravings.R

class FavouriteIconUpdater(
    private val fragment: VenueOverviewFragment
) : (String, List<String>) -> Unit {
    /**
     * The id and favs arguments are ignored. The icon state is read again from favouriteManager
     * for this fragment's outlet, and nothing happens when getContext() is null.
     */
    override fun invoke(id: String, favs: List<String>) {
        fragment.getContext()?.let {
            fragment.binding?.favIV?.setImageResource(
                if (fragment.favouriteManager.isFavorite(fragment.outlet.outletId)) R.drawable.ic_fav_selected_24 else R.drawable.ic_mc_favourite

            )
        }
    }
}
