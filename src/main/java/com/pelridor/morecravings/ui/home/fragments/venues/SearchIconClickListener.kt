package com.pelridor.morecravings.ui.home.fragments.venues

import android.view.View

/** The search icon runs the search for the text in the search field. */
class SearchIconClickListener(val kind: Int, val fragment: VenuesListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val searchField = fragment.binding?.searchET ?: return
        fragment.setSearchKeyword(searchField.text.toString(), false)
    }
}
