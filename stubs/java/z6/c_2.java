// Stand-in for Google Maps' Marker under its short name (z6.c_2): b() = getPosition, a.K = setPosition.
// com.google.android.gms.maps.model.Marker reaches it.
package z6;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public final Delegate a = new Delegate();
    protected final String id;
    protected final GoogleMap map;
    protected String title;
    protected BitmapDescriptor icon;
    /**
     * No setter is defined here, so tag stays null, unlike the real Marker, whose setTag and
     * getTag store and return it.
     */
    protected Object tag;
    private LatLng pos;

    protected c_2(String id, d_2 options, GoogleMap map) {
        this.id = id;
        this.map = map;
        this.pos = options.t;
        this.title = options.u;
        this.icon = options.w;
    }

    /** getId */
    public String a() {
        return id;
    }

    /** getPosition */
    public LatLng b() {
        return pos;
    }

    public LatLng getPosition() {
        return pos;
    }

    @Override
    public String toString() {
        return "Marker{" + id + " " + title + " " + pos + "}";
    }

    public final class Delegate {
        /** setPosition */
        public void K(LatLng newPosition) {
            pos = newPosition;
            map.changed();
        }
    }
}
