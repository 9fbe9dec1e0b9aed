// Stand-in for Google Maps' Projection (not served here): the region the camera shows.
package com.google.android.gms.maps;

public final class Projection {
    private final z6.e_2 region;

    public Projection(z6.e_2 region) {
        this.region = region;
    }

    public z6.e_2 getVisibleRegion() {
        return region;
    }

    /** getVisibleRegion */
    public z6.e_2 e() {
        return region;
    }
}
