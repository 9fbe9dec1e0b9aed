/*
 * Subclasses implement removeEntry and count; the final remove and size methods delegate straight
 * to them.
 */
package util.collections;

import java.util.AbstractList;
import java.util.List;

import oe.c_2;

public abstract class RemovableList<E> extends AbstractList<E> implements List<E>, c_2 {
    public abstract E removeEntry(int index);

    public abstract int count();

    @Override
    public final E remove(int index) {
        return removeEntry(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
