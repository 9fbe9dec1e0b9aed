/*
 * Presents any Iterable as a g_2 by handing out the wrapped container's own iterator.
 */
package util.collections;

import java.util.Iterator;

import te.g_2;

public final class IterableWrapper implements g_2<Object> {

    public final Iterable container;

    public IterableWrapper(Iterable container) {
        this.container = container;
    }

    @Override
    public final Iterator<Object> iterator() {
        return container.iterator();
    }
}
