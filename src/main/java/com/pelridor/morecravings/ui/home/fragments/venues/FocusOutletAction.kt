package com.pelridor.morecravings.ui.home.fragments.venues

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** Runs once the sheet is hidden after a marker tap: the camera zooms to the tapped outlet. */
class FocusOutletAction(val fragment: VenuesListFragment, val position: LatLng) : () -> Unit {
    override fun invoke() {
        fragment.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 18f))
    }
}
