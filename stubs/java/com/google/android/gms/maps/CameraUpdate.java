// Stand-in for Google Maps' CameraUpdate (not served here); x6.a_2 is its short name.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdate extends x6.a_2 {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    @Override
    public CameraPosition apply(CameraPosition current, int width, int height) {
        return change.apply(current, width, height);
    }
}
