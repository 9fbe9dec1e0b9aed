// Stand-in for Google Maps' CameraUpdateFactory (newLatLngBounds, newLatLngZoom) under a short name; hands on to it.
package geo

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object MapUtils {
    @JvmStatic
    fun boundsCamera(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

    @JvmStatic
    fun zoomCamera(target: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom)
}
