/*
 * Puts a from-fragment flag, the keyword and any selected tag on the intent, then launches it with
 * FilterResultHandler taking the result.
 */
package com.pelridor.morecravings.ui.home.fragments.venues

import android.content.Intent

class ShareIntentBuilder(private val fragment: VenuesListFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("from_fragment", true)
        intent.putExtra("search_keyword", fragment.viewModel.keyword)
        try {
            val adapter = fragment.rvAdapter
            // An empty tag or "all" adds nothing; under module "campaign" the tag goes in
            // selected_campaign, otherwise in selected_voucher.
            if (adapter.selectedTag.isNotEmpty() && adapter.selectedTag != "all") {
                val key = if (fragment.rvAdapter.selectedModule == "campaign") {
                    "selected_campaign"
                } else {
                    "selected_voucher"
                }
                intent.putExtra(key, fragment.rvAdapter.selectedTag)
            }
        } catch (e: Exception) {
        }
        fragment.launchForResult(intent, null, FilterResultHandler(fragment))
    }
}
