/*
 * Adds the current search keyword and any specific tag (not "all") to the intent, then launches it
 * for a result. The tag goes under a campaign or voucher key, picked by the adapter's selected
 * module.
 */
package com.pelridor.morecravings.ui.search

import android.content.Intent

class IntentExtrasListener(private val activity: SearchScreenActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("search_keyword", activity.keyword)
        try {
            val adapter = activity.rvAdapter
            if (adapter.selectedTag.isNotEmpty() && adapter.selectedTag != "all") {
                val key = if (activity.rvAdapter.selectedModule == "campaign") "selected_campaign" else "selected_voucher"
                intent.putExtra(key, activity.rvAdapter.selectedTag)
            }
        } catch (e: Exception) {
        }
        activity.launchForResult(intent, SearchFilterResultHandler(activity)::invoke)
    }
}
