// Stand-in for Dagger's DoubleCheck.reentrantCheck under its short name (network.y9_2.a): a scoped provider may
// give only one instance.
package network;

public final class y9_2 {
    private y9_2() {}

    public static Object a(Object currentInstance, Object newInstance) {
        if (currentInstance != ea_2.a && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
