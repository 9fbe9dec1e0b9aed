// Stand-in for Dagger's DoubleCheck "uninitialized" marker under its short name (network.ea_2): a = the marker.
package network;

public final class ea_2 {
    public static final ea_2 a = new ea_2();

    private ea_2() {}
}
