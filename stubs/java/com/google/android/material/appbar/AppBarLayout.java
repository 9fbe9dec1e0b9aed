// Stand-in for Material AppBarLayout (not served here): a vertical LinearLayout with an offset (0 expanded,
// -totalScrollRange collapsed) told to its OnOffsetChangedListeners; ScrollingViewBehavior puts content below it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    /** BaseOnOffsetChangedListener under its short name: a = onOffsetChanged. */
    public interface g_2 {
        void a(AppBarLayout appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends g_2 {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

        @Override
        default void a(AppBarLayout appBarLayout, int verticalOffset) {
            onOffsetChanged(appBarLayout, verticalOffset);
        }
    }

    private final List<g_2> listeners = new ArrayList<>();
    private int offset;
    private int dispatchedOffset = Integer.MIN_VALUE;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new Behavior();
    }

    public void addOnOffsetChangedListener(g_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void a(g_2 listener) {
        addOnOffsetChangedListener(listener);
    }

    public void removeOnOffsetChangedListener(g_2 listener) {
        listeners.remove(listener);
    }

    /** Sum of the heights of the leading children that scroll, less the minimum height of exitUntilCollapsed ones. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.a & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((lp.a & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // The animate flag is ignored and the offset jumps at once; Material animates the change
        // when asked and already laid out.
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** The current vertical offset: 0 when expanded, -getTotalScrollRange() when collapsed. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int newOffset) {
        offset = Math.max(-getTotalScrollRange(), Math.min(0, newOffset));
        if (getParent() instanceof View) {
            ((View) getParent()).requestLayout();
        }
        dispatchOffset();
    }

    private void dispatchOffset() {
        if (offset == dispatchedOffset) {
            return;
        }
        dispatchedOffset = offset;
        for (g_2 l : new ArrayList<>(listeners)) {
            l.a(this, offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new e_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new e_2(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new e_2((MarginLayoutParams) p) : new e_2(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0;
        public static final int SCROLL_FLAG_SCROLL = 1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 4;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 8;
        public static final int SCROLL_FLAG_SNAP = 16;
        /** The scroll flags. */
        public int a;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Only the scroll flags are read, matched by attribute name; Material also reads the
            // scroll interpolator.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    a = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public int getScrollFlags() {
            return a;
        }

        public void setScrollFlags(int flags) {
            a = flags;
        }
    }

    /** LayoutParams under its short name (the params this layout makes are of this class). */
    public static class e_2 extends LayoutParams {
        public e_2(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public e_2(int width, int height) {
            super(width, height);
        }

        public e_2(ViewGroup.LayoutParams p) {
            super(p);
        }

        public e_2(MarginLayoutParams p) {
            super(p);
        }
    }

    /** Places the app bar at its offset. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private AppBarLayout child;
        private Integer pendingOffset;

        /**
         * Nothing in this stub reacts to nested scrolling or drags, unlike Material, whose
         * behavior moves the bar as the content scrolls; here the offset changes only through
         * setOffset, setExpanded or setTopAndBottomOffset.
         */
        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            this.child = child;
            if (pendingOffset != null) {
                child.offset = pendingOffset;
                pendingOffset = null;
            }
            parent.onLayoutChild(child, layoutDirection);
            child.offsetTopAndBottom(child.offset);
            return true;
        }

        public boolean setTopAndBottomOffset(int offset) {
            if (child == null) {
                pendingOffset = offset;
                return false;
            }
            child.setOffset(offset);
            return true;
        }

        public int getTopAndBottomOffset() {
            return child == null ? 0 : child.offset;
        }
    }

    /** Sizes a scrolling sibling to the space below the app bar and places it there. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        /**
         * The attributes are not read, so behavior_overlapTop has no effect here, unlike Material.
         */
        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean dependsOnSiblings() {
            return true;
        }

        private static AppBarLayout appBar(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AppBarLayout && parent.getChildAt(i).getVisibility() != GONE) {
                    return (AppBarLayout) parent.getChildAt(i);
                }
            }
            return null;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            AppBarLayout bar = appBar(parent);
            if (bar == null || MeasureSpec.getMode(parentHeightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                return false;
            }
            int visibleBar = bar.getMeasuredHeight() - bar.getTotalScrollRange();
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed + visibleBar);
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            AppBarLayout bar = appBar(parent);
            if (bar == null) {
                return false;
            }
            parent.onLayoutChild(child, layoutDirection);
            child.offsetTopAndBottom(bar.getBottom() - child.getTop() + ((MarginLayoutParams) child.getLayoutParams()).topMargin);
            return true;
        }
    }
}
