package app.home3

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment

/** Skip action of the location dialog: the market is picked by hand instead. */
class SkipLocationAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.context == null) return
        fragment.openMarketPicker()
    }
}
