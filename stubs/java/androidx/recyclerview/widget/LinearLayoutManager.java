// Stand-in for AndroidX LinearLayoutManager (not served here): stacks the RecyclerView's children vertically or
// horizontally; visible-position queries from the scroll offset.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    int orientation;
    boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(int orientation) {
        this(null, orientation, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any int is accepted here, and reverseLayout is stored but neither measure nor layout
        // reads it; AndroidX throws for an orientation other than HORIZONTAL or VERTICAL and lays
        // items out from the far end when reversed.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** setOrientation under its short name. */
    public final void Z0(int orientation) {
        setOrientation(orientation);
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    /**
     * An empty body: stacking from the end is ignored, where AndroidX fills the list from its
     * bottom or right edge.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /** Items per row (vertical) or column (horizontal); 1 here, the span count for a grid. */
    int spans() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    /** Measures each child: across the list it gets its share of the cross size, along the list as it asks. */
    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int crossAvail = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding);
        int spans = spans();
        int along = 0;
        int lineSize = 0;
        int lineCross = 0;
        int crossMax = 0;
        int span = 0;
        // Every child is measured here, and layout places every child too, with none recycled;
        // AndroidX lays out only the children that fill the visible area.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int size = Math.min(spans, spanSize(positionOf(child, i)));
            if (span + size > spans) {
                along += lineSize;
                crossMax = Math.max(crossMax, lineCross);
                lineSize = 0;
                lineCross = 0;
                span = 0;
            }
            Rect insets = rv.insets(child);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin + insets.left + insets.right
                    : lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            int alongMargins = vertical ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                    : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int cellCross = spans == 1 ? crossAvail : crossAvail * size / spans;
            int crossDim = vertical ? lp.width : lp.height;
            int alongDim = vertical ? lp.height : lp.width;
            int childCrossSpec;
            if (spans > 1 && crossMode != View.MeasureSpec.UNSPECIFIED && crossDim != ViewGroup.LayoutParams.WRAP_CONTENT && crossDim < 0) {
                childCrossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cellCross - crossMargins), View.MeasureSpec.EXACTLY);
            } else if (spans > 1 && crossMode != View.MeasureSpec.UNSPECIFIED && crossDim == 0) {
                childCrossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cellCross - crossMargins), View.MeasureSpec.EXACTLY);
            } else {
                int parentCross = View.MeasureSpec.makeMeasureSpec(cellCross, crossMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
                childCrossSpec = ViewGroup.getChildMeasureSpec(parentCross, crossMargins, crossDim);
            }
            int alongSpec = vertical ? heightSpec : widthSpec;
            int alongAvail = View.MeasureSpec.getSize(alongSpec) - (vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight());
            int childAlongSpec;
            if (alongDim == ViewGroup.LayoutParams.MATCH_PARENT && View.MeasureSpec.getMode(alongSpec) == View.MeasureSpec.EXACTLY) {
                // a page as big as the list (as ViewPager2 pages are)
                childAlongSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, alongAvail - alongMargins), View.MeasureSpec.EXACTLY);
            } else {
                childAlongSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), alongMargins,
                        alongDim == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : alongDim);
            }
            if (vertical) {
                child.measure(childCrossSpec, childAlongSpec);
                lineSize = Math.max(lineSize, child.getMeasuredHeight() + alongMargins);
                lineCross += child.getMeasuredWidth() + crossMargins;
            } else {
                child.measure(childAlongSpec, childCrossSpec);
                lineSize = Math.max(lineSize, child.getMeasuredWidth() + alongMargins);
                lineCross += child.getMeasuredHeight() + crossMargins;
            }
            span += size;
        }
        along += lineSize;
        crossMax = Math.max(crossMax, lineCross);
        int contentW = vertical ? crossMax + crossPadding : along + rv.getPaddingLeft() + rv.getPaddingRight();
        int contentH = vertical ? along + rv.getPaddingTop() + rv.getPaddingBottom() : crossMax + crossPadding;
        rv.setMeasured(View.resolveSize(Math.max(contentW, rv.getSuggestedMinimumWidth()), widthSpec),
                View.resolveSize(Math.max(contentH, rv.getSuggestedMinimumHeight()), heightSpec));
    }

    private static int positionOf(View child, int index) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int p = lp instanceof RecyclerView.LayoutParams ? ((RecyclerView.LayoutParams) lp).getViewAdapterPosition() : RecyclerView.NO_POSITION;
        return p == RecyclerView.NO_POSITION ? index : p;
    }

    @Override
    void layout(RecyclerView rv) {
        boolean vertical = orientation == VERTICAL;
        int spans = spans();
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossAvail = vertical ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        int along = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int lineSize = 0;
        int span = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int size = Math.min(spans, spanSize(positionOf(child, i)));
            if (span + size > spans) {
                along += lineSize;
                lineSize = 0;
                span = 0;
            }
            Rect insets = rv.insets(child);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int cross = crossStart + (spans == 1 ? 0 : crossAvail * span / spans);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = cross + lp.leftMargin + insets.left;
                int top = along + lp.topMargin + insets.top;
                child.layout(left, top, left + w, top + h);
                lineSize = Math.max(lineSize, h + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom);
            } else {
                int left = along + lp.leftMargin + insets.left;
                int top = cross + lp.topMargin + insets.top;
                child.layout(left, top, left + w, top + h);
                lineSize = Math.max(lineSize, w + lp.leftMargin + lp.rightMargin + insets.left + insets.right);
            }
            span += size;
        }
    }

    private boolean visible(View child, boolean completely) {
        RecyclerView rv = recyclerView;
        int start = orientation == VERTICAL ? rv.getScrollY() : rv.getScrollX();
        int end = start + (orientation == VERTICAL ? rv.getHeight() : rv.getWidth());
        int cs = orientation == VERTICAL ? child.getTop() : child.getLeft();
        int ce = orientation == VERTICAL ? child.getBottom() : child.getRight();
        if (end <= start) {
            return !completely || cs == ce;
        }
        return completely ? cs >= start && ce <= end : ce > start && cs < end;
    }

    private int findVisible(boolean first, boolean completely) {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        int n = recyclerView.holders.size();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            RecyclerView.b0_2 holder = recyclerView.holders.get(i);
            if (holder.itemView.getVisibility() != View.GONE && visible(holder.itemView, completely)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView == null) {
            return;
        }
        // A position without a child here leaves the list where it is; AndroidX records the
        // position and scrolls to it on the next layout.
        View child = findViewByPosition(position);
        if (child == null) {
            return;
        }
        if (orientation == VERTICAL) {
            recyclerView.scrollBy(0, child.getTop() - recyclerView.getPaddingTop() - offset - recyclerView.getScrollY());
        } else {
            recyclerView.scrollBy(child.getLeft() - recyclerView.getPaddingLeft() - offset - recyclerView.getScrollX(), 0);
        }
    }
}
