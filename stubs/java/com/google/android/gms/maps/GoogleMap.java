// Stand-in for Google Maps' GoogleMap (not served here); x6.b_2 does the work under the short names.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap extends x6.b_2 {
    public GoogleMap(View view) {
        super(view);
    }

    public Marker addMarker(MarkerOptions options) {
        return (Marker) a(options);
    }

    public void moveCamera(CameraUpdate update) {
        f(update);
    }

    /**
     * Moves at once; nothing is animated.
     */
    public void animateCamera(CameraUpdate update) {
        f(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return d();
    }

    /**
     * Left, top and right are ignored; only bottom is passed on.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        l(bottom);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }
}
