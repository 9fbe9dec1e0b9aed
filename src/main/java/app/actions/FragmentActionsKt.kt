package app.actions

import android.os.Bundle

/*
 * Extension forms of MarketBaseFragment's companion helpers, as Kotlin callers write them.
 */

fun MarketBaseFragment.callPhoneNumber(number: String) =
    MarketBaseFragment.callPhoneNumber(this, number)

fun MarketBaseFragment.navigateAnimatedBundleDefaults(resId: Int, args: Bundle? = null) =
    MarketBaseFragment.navigateAnimatedBundleDefaults(this, resId, args)
