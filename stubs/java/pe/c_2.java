// Stand-in for kotlin.random.Random under its short name: u is Random.Default, c(until) is nextInt(until).
package pe;

public final class c_2 {
    public static final c_2 u = new c_2();

    private c_2() {
    }

    public int c(int until) {
        return kotlin.random.Random.Default.nextInt(until);
    }
}
