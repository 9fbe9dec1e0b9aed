// Stand-in for Google Maps' CameraUpdateFactory (not served here): camera moves on a Web Mercator map of 256-pixel
// tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** Centers on the bounds at the largest zoom that shows them inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // A map with no size still gets a camera here, with the zoom clamped to 2..21. The Maps
        // SDK throws when the map has not been laid out.
        return new CameraUpdate((c, w, h) -> {
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            double ySpan = Math.max(Math.abs(x6.b_2.mercatorY(bounds.northeast.latitude)
                    - x6.b_2.mercatorY(bounds.southwest.latitude)), 1e-9);
            double usableW = Math.max(w - 2.0 * padding, 1);
            double usableH = Math.max(h - 2.0 * padding, 1);
            double zoomX = Math.log(usableW * 360.0 / (256.0 * lngSpan)) / Math.log(2);
            double zoomY = Math.log(usableH / (256.0 * ySpan)) / Math.log(2);
            float zoom = (float) Math.max(2.0, Math.min(21.0, Math.min(zoomX, zoomY)));
            return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
        });
    }
}
