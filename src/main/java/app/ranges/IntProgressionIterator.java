/*
 * Iterates an integer progression from first towards last by step. The constructor decides whether
 * any element exists. a() returns the current value and advances by step until the value equals
 * finalElement; once that value is returned, hasNext turns false.
 */
package app.ranges;

import java.util.NoSuchElementException;

import util.collections.q_2;

public final class IntProgressionIterator extends q_2 {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = true;
        // The progression is empty when step is positive and first > last, or when step is
        // non-positive and first < last. For example, (1, 0, 1) is empty, while (5, 1, -2) yields
        // 5, 3, 1; last must lie exactly on the progression for a() to stop.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        // For an empty progression next is set to last, so a() takes the finalElement branch and
        // throws NoSuchElementException.
        this.next = hasElements ? first : last;
    }

    @Override
    public final int a() {
        int value = this.next;
        if (value != this.finalElement) {
            this.next = this.step + value;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
