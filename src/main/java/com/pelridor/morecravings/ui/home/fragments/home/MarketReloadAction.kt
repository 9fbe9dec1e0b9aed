package com.pelridor.morecravings.ui.home.fragments.home

/** Confirm action of the location dialog for the selected market: home reloads for it. */
class MarketReloadAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.context == null) return
        fragment.reloadForMarket()
    }
}
