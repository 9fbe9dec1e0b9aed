// Stand-in for Google Maps' MarkerOptions under its short name (z6.d_2): t = position, u = title, w = icon,
// x/y = anchor. com.google.android.gms.maps.model.MarkerOptions reaches it.
package z6;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class d_2 {
    public LatLng t;
    public String u;
    public BitmapDescriptor w;
    public float x = 0.5f;
    public float y = 1.0f;
}
