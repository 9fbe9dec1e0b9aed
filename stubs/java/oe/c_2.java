// Stand-in for kotlin.jvm.internal.markers.KMutableList under its short name.
package oe;

public interface c_2 extends kotlin.jvm.internal.markers.KMutableList {
}
