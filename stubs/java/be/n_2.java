// Stand-in for kotlin.collections.EmptyList under its short name (the shared empty list is t).
package be;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public class n_2 extends AbstractList implements RandomAccess, java.io.Serializable {
    public static final n_2 t = new n_2();

    protected n_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
