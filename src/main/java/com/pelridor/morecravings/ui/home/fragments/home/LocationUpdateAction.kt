package com.pelridor.morecravings.ui.home.fragments.home

/** Confirm action of the location dialog on first start: asks for the location again. */
class LocationUpdateAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.context == null) return
        fragment.checkLocationPermissionAndLoad()
    }
}
