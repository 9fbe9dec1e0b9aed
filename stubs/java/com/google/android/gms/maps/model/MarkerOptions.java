// Stand-in for Google Maps' MarkerOptions (not served here); z6.d_2 holds the values.
package com.google.android.gms.maps.model;

public final class MarkerOptions extends z6.d_2 {
    /**
     * A null position is kept here; Google Maps throws IllegalArgumentException for one.
     */
    public MarkerOptions position(LatLng position) {
        t = position;
        return this;
    }

    public MarkerOptions title(String title) {
        u = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        w = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        x = u;
        y = v;
        return this;
    }

    public LatLng getPosition() {
        return t;
    }

    public String getTitle() {
        return u;
    }
}
