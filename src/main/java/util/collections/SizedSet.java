/*
 * Subclasses supply count, which the final size method returns directly.
 */
package util.collections;

import java.util.AbstractSet;
import java.util.Set;

import oe.b_2;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, b_2 {

    public abstract int count();

    @Override
    public final int size() {
        return this.count();
    }
}
