package app.home3

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment

/** Runs when a market was picked: home reloads for it and a deep link waiting for a market runs. */
class MarketPickerAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.context == null) return
        fragment.reloadForMarket()
        fragment.handleDeepLinkTrigger()
    }
}
