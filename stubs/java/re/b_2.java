// Stand-in for kotlin.ranges.IntProgressionIterator under its short name: v is hasNext, a() is nextInt().
package re;

/**
 * Unlike Kotlin's private flag, hasNext here is the public, writable field v.
 */
public final class b_2 extends util.collections.q_2 {
    private final int step;
    private final int finalElement;
    public boolean v;
    private int next;

    public b_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.v = step > 0 ? first <= last : first >= last;
        this.next = v ? first : last;
    }

    @Override
    public boolean hasNext() {
        return v;
    }

    @Override
    public int a() {
        int value = next;
        if (value == finalElement) {
            if (!v) {
                throw new java.util.NoSuchElementException();
            }
            v = false;
        } else {
            next += step;
        }
        return value;
    }
}
