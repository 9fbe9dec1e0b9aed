// Stand-in for Google Play services' TaskExecutors under its short name (f7.k_2): a = MAIN_THREAD.
package f7;

public final class k_2 {
    public static final x_2 a = new x_2();

    private k_2() {}
}
