// Stand-in for kotlinx.coroutines.GlobalScope under its short name.
package ve;

public final class u0_2 {
    public static final kotlinx.coroutines.GlobalScope t = kotlinx.coroutines.GlobalScope.INSTANCE;

    private u0_2() {
    }
}
