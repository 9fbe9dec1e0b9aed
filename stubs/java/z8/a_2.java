// Stand-in for a Firebase component under its short name (z8.a_2): forwards Bundles to its listener a.
package z8;

public final class a_2 {
    public final q5.b_2.a_2 a;

    public a_2(q5.b_2.a_2 listener) {
        this.a = listener;
    }
}
