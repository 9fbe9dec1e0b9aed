// Stand-in for kotlin.ranges.IntRange under its short name.
package re;

public final class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }
}
