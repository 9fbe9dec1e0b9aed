// Stand-in for AndroidX GridLayoutManager (not served here): rows (or columns) of spanCount cells, with span sizes.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int spanCount;
    /** The span size lookup. */
    public SpanSizeLookup K = new DefaultSpanSizeLookup();

    public GridLayoutManager(int spanCount) {
        this(null, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // A count below 1 becomes 1 here; AndroidX throws IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        K = lookup == null ? new DefaultSpanSizeLookup() : lookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return K;
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // Sizes below 1 count as 1 and, in layout, sizes above the span count fill one whole line;
        // AndroidX throws for the latter.
        return Math.max(1, K.getSpanSize(position));
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
