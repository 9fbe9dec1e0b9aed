// Stand-in for kotlinx.coroutines.Dispatchers under its short name: b is Dispatchers.IO.
package ve;

public final class l0_2 {
    public static final cf.b_2 b = cf.b_2.INSTANCE;

    private l0_2() {
    }
}
