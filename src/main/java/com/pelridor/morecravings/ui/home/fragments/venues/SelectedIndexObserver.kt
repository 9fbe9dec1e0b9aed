/*
 * Reacts to a new selected index by setting the adapter's highlighted title, built from the index
 * and the view model's keyword, or null when the index is negative.
 */
package com.pelridor.morecravings.ui.home.fragments.venues

class SelectedIndexObserver(private val fragment: VenuesListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val idx = value as Int?
        val adapter = fragment.rvAdapter
        var title: android.text.SpannableString? = null
        if (idx!! >= 0) {
            title = fragment.buildResultTitle(idx, fragment.viewModel.keyword)
        }
        adapter.highlightedText = title
        val adapter2 = fragment.rvAdapter
        if (adapter2.items.isNotEmpty()) {
            adapter2.e(0)
        }
    }
}
