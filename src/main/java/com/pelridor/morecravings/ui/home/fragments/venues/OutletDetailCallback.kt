package com.pelridor.morecravings.ui.home.fragments.venues

import android.view.View
import outlet.Outlet

/**
 * Result of fetching one tapped outlet: it is shown in the horizontal outlet list under the map,
 * titled with the outlet's name. On an error the list is left as it was.
 */
class OutletDetailCallback(val fragment: VenuesListFragment, val name: String) :
    (List<Outlet>?, Int, String?, String) -> Unit {
    override fun invoke(list: List<Outlet>?, count: Int, error: String?, searchKey: String) {
        val binding = fragment.binding ?: return
        binding.venueDetailProgressView.visibility = View.GONE
        if (error != null || list == null) return
        val adapter = fragment.mapVenuesRVAdapter
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.d()
        binding.searchResultTV.text = name
    }
}
