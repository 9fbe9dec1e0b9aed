package com.pelridor.morecravings.ui.home.fragments.home

/** Cancel action of the location dialog on first start: the market is picked by hand. */
class LocationSkipAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.context == null) return
        fragment.openMarketPicker()
    }
}
