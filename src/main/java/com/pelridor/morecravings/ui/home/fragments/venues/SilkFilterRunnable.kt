package com.pelridor.morecravings.ui.home.fragments.venues

import com.pelridor.morecravings.BaseActivity
import org.json.JSONArray

/**
 * Applies the silk filters left pending on the activity (kind 1: to the venue list) and clears
 * them there, so they apply once. Does nothing once the fragment has left its activity.
 */
class SilkFilterRunnable(
    val fragment: VenuesListFragment,
    val activity: BaseActivity,
    val filters: JSONArray,
    val onSelected: (JSONArray) -> Unit,
    val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.context == null) return
        activity.viewModel.silkFilters = null
        onSelected(filters)
    }
}
