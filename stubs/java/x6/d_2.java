// Stand-in for Google Maps' OnMapReadyCallback under its short name (x6.d_2): a = onMapReady.
package x6;

public interface d_2 {
    void a(b_2 map);
}
