package com.pelridor.morecravings.utils.map;

import com.google.android.gms.maps.SupportMapFragment;

/** The search screen's map fragment; j0 asks for the map once it is ready. */
public class CustomMapFragment extends SupportMapFragment {
    public void j0(x6.d_2 callback) {
        getMapAsync(callback);
    }
}
