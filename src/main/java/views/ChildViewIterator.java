package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the direct children of a view group; remove() takes the last one out of the group. */
public final class ChildViewIterator implements Iterator<View> {
    private final ViewGroup group;
    private int index;

    public ChildViewIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) throw new NoSuchElementException();
        return child;
    }

    @Override
    public void remove() {
        group.removeViewAt(--index);
    }
}
