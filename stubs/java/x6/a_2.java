// Stand-in for Google Maps' CameraUpdate under its short name (x6.a_2): turns the current camera (and the map's
// size) into the new one. com.google.android.gms.maps.CameraUpdate reaches it.
package x6;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class a_2 {
    public abstract CameraPosition apply(CameraPosition current, int width, int height);
}
