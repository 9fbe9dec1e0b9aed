// Stand-in for Google Maps' VisibleRegion under its short name (z6.e_2): t/u = near left/right, v/w = far
// left/right corners, x = their bounds. Reaches com.google.android.gms.maps.model.VisibleRegion.
package z6;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class e_2 extends VisibleRegion {
    public final LatLng t;
    public final LatLng u;
    public final LatLng v;
    public final LatLng w;
    public final LatLngBounds x;

    public e_2(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        super(nearLeft, nearRight, farLeft, farRight, bounds);
        this.t = nearLeft;
        this.u = nearRight;
        this.v = farLeft;
        this.w = farRight;
        this.x = bounds;
    }
}
