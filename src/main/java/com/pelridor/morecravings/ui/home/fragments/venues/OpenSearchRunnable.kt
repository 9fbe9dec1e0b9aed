package com.pelridor.morecravings.ui.home.fragments.venues

import common.showKeyboard

/** Opens the venue list straight into search: the search field takes focus with the keyboard. */
class OpenSearchRunnable(val kind: Int, val fragment: VenuesListFragment) : Runnable {
    override fun run() {
        val searchField = fragment.binding?.searchET ?: return
        searchField.requestFocus()
        searchField.showKeyboard()
    }
}
