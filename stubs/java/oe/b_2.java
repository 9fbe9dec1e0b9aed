// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under its short name.
package oe;

public interface b_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
