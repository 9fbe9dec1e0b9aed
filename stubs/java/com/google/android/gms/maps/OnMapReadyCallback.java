// Stand-in for Google Maps' OnMapReadyCallback (not served here); x6.d_2 is its short name.
package com.google.android.gms.maps;

public interface OnMapReadyCallback extends x6.d_2 {
    void onMapReady(GoogleMap map);

    @Override
    default void a(x6.b_2 map) {
        onMapReady((GoogleMap) map);
    }
}
