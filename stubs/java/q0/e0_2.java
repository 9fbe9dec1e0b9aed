// Stand-in for AndroidX core-ktx's ViewGroup iterator under its short name: the children of a ViewGroup, in order.
package q0;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;

public final class e0_2 implements Iterator<View> {
    private final ViewGroup group;
    private int index;

    public e0_2(ViewGroup group) { this.group = group; }

    @Override
    public boolean hasNext() { return index < group.getChildCount(); }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) throw new IndexOutOfBoundsException();
        return child;
    }

    @Override
    public void remove() { group.removeViewAt(--index); }
}
