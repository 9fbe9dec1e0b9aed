// Stand-in for kotlin.ranges.IntProgression under its short name.
package re;

/**
 * fromClosedRange aligns last to the step, as Kotlin does.
 */
public class a_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public a_2(int first, int last, int step) {
        kotlin.ranges.IntProgression progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }

    @Override
    public b_2 iterator() {
        return new b_2(first, last, step);
    }
}
