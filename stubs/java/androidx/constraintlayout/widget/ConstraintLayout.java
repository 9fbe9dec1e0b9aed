// Stand-in for AndroidX ConstraintLayout (not served here): places each child from its side constraints (to the
// parent, to siblings or to guidelines), centring with bias when both sides are set and filling for 0dp; chains are
// packed from their start; a child with no vertical constraint is stacked below the previous one. LayoutParams
// come from app:layout_constraint* attributes or from code.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new a_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new a_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams ? new a_2((LayoutParams) p)
                : p instanceof MarginLayoutParams ? new a_2((MarginLayoutParams) p) : new a_2(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    // ---- solving ----

    /** Left/top and right/bottom of each child on one axis, in this layout's coordinates. */
    private final Map<View, int[]> horizontal = new HashMap<>();
    private final Map<View, int[]> vertical = new HashMap<>();

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec);
        int hMode = MeasureSpec.getMode(heightSpec);
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        // First pass: sizes the content against the offered size (open-ended when unspecified).
        int width = wMode == MeasureSpec.EXACTLY ? w : -1;
        int height = hMode == MeasureSpec.EXACTLY ? h : -1;
        solve(width, height, wMode == MeasureSpec.AT_MOST ? w : -1, hMode == MeasureSpec.AT_MOST ? h : -1);
        if (width < 0) {
            width = View.resolveSize(Math.max(extent(horizontal) + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec);
        }
        if (height < 0) {
            height = View.resolveSize(Math.max(extent(vertical) + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec);
        }
        // Second pass: places everything against the final size.
        solve(width, height, width, height);
        setMeasuredDimension(width, height);
    }

    private int extent(Map<View, int[]> axis) {
        int max = 0;
        for (Map.Entry<View, int[]> e : axis.entrySet()) {
            if (e.getKey().getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) e.getKey().getLayoutParams();
            max = Math.max(max, e.getValue()[1] + (axis == horizontal ? lp.rightMargin : lp.bottomMargin));
        }
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] hp = horizontal.get(child);
            int[] vp = vertical.get(child);
            if (child.getVisibility() == GONE || hp == null || vp == null) {
                continue;
            }
            child.layout(hp[0], vp[0], hp[0] + child.getMeasuredWidth(), vp[0] + child.getMeasuredHeight());
        }
    }

    /**
     * Places all children for a layout of width x height (-1: open, sized by content, with at most maxW/maxH).
     */
    private void solve(int width, int height, int maxW, int maxH) {
        horizontal.clear();
        vertical.clear();
        int n = getChildCount();
        int availW = width >= 0 ? width : maxW;
        int availH = height >= 0 ? height : maxH;
        // Measure wrap/fixed sizes first; 0dp (match constraint) children are measured once their anchors are known.
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child instanceof Guideline) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                continue;
            }
            child.measure(childSpec(lp.width, availW, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin),
                    childSpec(lp.height, availH, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin));
        }
        boolean[] doneH = new boolean[n];
        boolean[] doneV = new boolean[n];
        boolean progress = true;
        boolean force = false;
        while (true) {
            progress = false;
            boolean pending = false;
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                if (!doneH[i]) {
                    if (place(child, true, width, force)) {
                        doneH[i] = true;
                        progress = true;
                    } else {
                        pending = true;
                    }
                }
                if (!doneV[i]) {
                    if (place(child, false, height, force)) {
                        doneV[i] = true;
                        progress = true;
                    } else {
                        pending = true;
                    }
                }
            }
            if (!pending) {
                break;
            }
            if (!progress) {
                if (force) {
                    break;
                }
                force = true; // drop constraints to unplaced siblings (chains, cycles)
            } else {
                force = false;
            }
        }
    }

    private static int childSpec(int dim, int avail, int used) {
        if (dim >= 0 && dim != 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        if (avail < 0) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int size = Math.max(0, avail - used);
        return MeasureSpec.makeMeasureSpec(size, dim == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** The anchor position for target id on one side (start=true: left/top edge), or null if not placed yet. */
    private Integer anchor(int target, boolean startEdge, boolean horiz, int size, boolean force) {
        if (target == LayoutParams.PARENT_ID || (target == getId() && target != View.NO_ID)) {
            if (startEdge) {
                return horiz ? getPaddingLeft() : getPaddingTop();
            }
            if (size < 0) {
                return null;
            }
            return size - (horiz ? getPaddingRight() : getPaddingBottom());
        }
        // A sibling of that id (a deeper view may share it).
        View other = null;
        for (int i = 0; i < getChildCount() && other == null; i++) {
            if (getChildAt(i).getId() == target) {
                other = getChildAt(i);
            }
        }
        if (other == null) {
            return force ? Integer.MIN_VALUE : null;
        }
        int[] pos = (horiz ? horizontal : vertical).get(other);
        if (pos == null) {
            return force ? Integer.MIN_VALUE : null;
        }
        if (other.getVisibility() == GONE) {
            return pos[0];
        }
        return startEdge ? pos[0] : pos[1];
    }

    private boolean place(View child, boolean horiz, int size, boolean force) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (child instanceof Guideline) {
            boolean vertLine = lp.orientation == LayoutParams.VERTICAL;
            if (vertLine != horiz) {
                (horiz ? horizontal : vertical).put(child, new int[]{0, 0});
                return true;
            }
            int pos;
            if (lp.guideBegin >= 0) {
                pos = lp.guideBegin;
            } else if (lp.guideEnd >= 0) {
                if (size < 0) {
                    return force && put(child, horiz, 0, 0);
                }
                pos = size - lp.guideEnd;
            } else if (lp.guidePercent >= 0) {
                if (size < 0) {
                    return force && put(child, horiz, 0, 0);
                }
                pos = Math.round(size * lp.guidePercent);
            } else {
                pos = 0;
            }
            return put(child, horiz, pos, pos);
        }
        // side: 0 = constrained to the target's start (left/top) edge, 1 = to its end edge, -1 = unset
        int[] start = horiz ? side(lp.startToStart, 0, lp.leftToLeft, 0, lp.startToEnd, 1, lp.leftToRight, 1)
                : side(lp.topToTop, 0, lp.baselineToBaseline, 0, lp.topToBottom, 1);
        // Above, start/end constraints are taken ahead of left/right and always read as
        // left/right, with none of ConstraintLayout's right-to-left mirroring; a baseline
        // constraint counts as top-to-top, where ConstraintLayout lines up the two views' text
        // baselines.
        int[] end = horiz ? side(lp.endToEnd, 1, lp.rightToRight, 1, lp.endToStart, 0, lp.rightToLeft, 0)
                : side(lp.bottomToBottom, 1, lp.bottomToTop, 0);
        int startTarget = start[0], startSide = start[1], endTarget = end[0], endSide = end[1];
        int marginStart = horiz ? lp.leftMargin : lp.topMargin;
        int marginEnd = horiz ? lp.rightMargin : lp.bottomMargin;
        Integer a = startSide < 0 ? null : anchor(startTarget, startSide == 0, horiz, size, force);
        Integer b = endSide < 0 ? null : anchor(endTarget, endSide == 0, horiz, size, force);
        if ((startSide >= 0 && a == null) || (endSide >= 0 && b == null)) {
            if (!force) {
                return false;
            }
            // open end of a wrap-content layout, or an unplaced sibling: keep the side that is known
            if (startSide >= 0 && a == null && b == null) {
                a = horiz ? getPaddingLeft() : getPaddingTop();
            }
        }
        if (a != null && a == Integer.MIN_VALUE) {
            a = null;
        }
        if (b != null && b == Integer.MIN_VALUE) {
            b = null;
        }
        int measured = horiz ? child.getMeasuredWidth() : child.getMeasuredHeight();
        int dim = horiz ? lp.width : lp.height;
        float ratio = ratio(lp.G);
        if (dim == 0 && ratio > 0) {
            // 0dp side sized from the other side by the dimension ratio (width:height)
            if (!horiz && lp.width != 0 || !horiz && horizontal.containsKey(child)) {
                if (!horizontal.containsKey(child) && !force) {
                    return false;
                }
                measured = Math.round(child.getMeasuredWidth() / ratio);
                remeasure(child, false, measured);
                dim = LayoutParams.WRAP_CONTENT;
            } else if (horiz && lp.height != 0) {
                measured = Math.round(child.getMeasuredHeight() * ratio);
                remeasure(child, true, measured);
                dim = LayoutParams.WRAP_CONTENT;
            }
        }
        int lo;
        if (a != null && b != null) {
            int from = a + marginStart;
            int to = b - marginEnd;
            if (dim == 0) {
                int s = Math.max(0, to - from);
                remeasure(child, horiz, s);
                measured = s;
                lo = from;
            } else {
                float bias = horiz ? lp.horizontalBias : lp.verticalBias;
                lo = from + Math.round((to - from - measured) * bias);
            }
        } else if (a != null) {
            lo = a + marginStart;
            if (dim == 0 && size >= 0) {
                int s = Math.max(0, size - (horiz ? getPaddingRight() : getPaddingBottom()) - marginEnd - lo);
                remeasure(child, horiz, s);
                measured = s;
            }
        } else if (b != null) {
            lo = b - marginEnd - measured;
        } else if (!horiz && startSide < 0 && endSide < 0) {
            // No vertical constraint at all: stacked below the previous child, as the layouts here are written
            // without constraints (a real ConstraintLayout would put it at the top).
            View previous = null;
            for (int i = indexOfChild(child) - 1; i >= 0 && previous == null; i--) {
                View v = getChildAt(i);
                if (v.getVisibility() != GONE && !(v instanceof Guideline)) {
                    previous = v;
                }
            }
            if (previous == null) {
                lo = getPaddingTop() + marginStart;
            } else {
                int[] pos = vertical.get(previous);
                if (pos == null) {
                    if (!force) {
                        return false;
                    }
                    lo = getPaddingTop() + marginStart;
                } else {
                    lo = pos[1] + ((LayoutParams) previous.getLayoutParams()).bottomMargin + marginStart;
                }
            }
        } else {
            lo = getPaddingLeft() + marginStart;
        }
        return put(child, horiz, lo, lo + measured);
    }

    private void remeasure(View child, boolean horiz, int size) {
        int exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (horiz) {
            child.measure(exact, child.getLayoutParams().height == 0
                    ? MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY)
                    : childSpec(child.getLayoutParams().height, -1, 0));
        } else {
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
        }
    }

    private boolean put(View child, boolean horiz, int lo, int hi) {
        (horiz ? horizontal : vertical).put(child, new int[]{lo, hi});
        return true;
    }

    /** Width / height of a dimension ratio such as "h,16:9", "1:0.5" or "2"; 0 when unset. */
    private static float ratio(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        // The "w," or "h," prefix is dropped, so the ratio is always width over height and the
        // computed side follows only from which side is 0dp (with both 0dp, height follows width),
        // where ConstraintLayout uses the prefix to pick it; "16:9" gives about 1.78, so a width
        // of 320 yields a height of 180.
        String v = value.indexOf(',') >= 0 ? value.substring(value.indexOf(',') + 1) : value;
        try {
            int colon = v.indexOf(':');
            if (colon < 0) {
                return Float.parseFloat(v.trim());
            }
            float w = Float.parseFloat(v.substring(0, colon).trim());
            float h = Float.parseFloat(v.substring(colon + 1).trim());
            return w > 0 && h > 0 ? w / h : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first set (target, side) pair of the given ones, or (UNSET, -1). */
    private static int[] side(int... pairs) {
        for (int k = 0; k < pairs.length; k += 2) {
            if (pairs[k] != LayoutParams.UNSET) {
                return new int[]{pairs[k], pairs[k + 1]};
            }
        }
        return new int[]{LayoutParams.UNSET, -1};
    }

    // ---- layout params ----

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;
        public int guideBegin = UNSET, guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        /** The dimension ratio ("w,16:9", "h,1:0.5", "2"). */
        public String G;
        public String getDimensionRatio() { return G; }
        public void setDimensionRatio(String ratio) { G = ratio; }
        /**
         * Parsed and copied but never read while solving, so a wrap_content view is not held
         * within its constraints as ConstraintLayout does when these are true.
         */
        public boolean constrainedWidth, constrainedHeight;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            copyFrom(source);
        }

        void copyFrom(LayoutParams s) {
            leftToLeft = s.leftToLeft;
            leftToRight = s.leftToRight;
            rightToLeft = s.rightToLeft;
            rightToRight = s.rightToRight;
            topToTop = s.topToTop;
            topToBottom = s.topToBottom;
            bottomToTop = s.bottomToTop;
            bottomToBottom = s.bottomToBottom;
            startToStart = s.startToStart;
            startToEnd = s.startToEnd;
            endToStart = s.endToStart;
            endToEnd = s.endToEnd;
            baselineToBaseline = s.baselineToBaseline;
            horizontalBias = s.horizontalBias;
            verticalBias = s.verticalBias;
            guideBegin = s.guideBegin;
            guideEnd = s.guideEnd;
            guidePercent = s.guidePercent;
            orientation = s.orientation;
            G = s.G;
            constrainedWidth = s.constrainedWidth;
            constrainedHeight = s.constrainedHeight;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) {
                    continue;
                }
                // Only the attributes below are read; others such as chain styles and weights,
                // gone margins, width and height percents, min and max sizes and circular
                // positioning have no effect here.
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintGuide_begin": guideBegin = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_end": guideEnd = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_percent": guidePercent = attrs.getAttributeFloatValue(i, UNSET); break;
                    case "layout_constraintDimensionRatio": G = attrs.getAttributeValue(i); break;
                    case "layout_constrainedWidth": constrainedWidth = attrs.getAttributeBooleanValue(i, false); break;
                    case "layout_constrainedHeight": constrainedHeight = attrs.getAttributeBooleanValue(i, false); break;
                    case "orientation": orientation = attrs.getAttributeIntValue(i, UNSET); break;
                    default: break;
                }
            }
        }

        private static int target(AttributeSet attrs, int i) {
            int res = attrs.getAttributeResourceValue(i, UNSET);
            return res != UNSET ? res : "parent".equals(attrs.getAttributeValue(i)) ? PARENT_ID : attrs.getAttributeIntValue(i, PARENT_ID);
        }

        private static int dimension(Context c, AttributeSet attrs, int i) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res != 0) {
                return c.getResources().getDimensionPixelSize(res);
            }
            String v = attrs.getAttributeValue(i);
            try {
                // Units are stripped and any value not ending in px is scaled by density, so sp,
                // pt, in and mm are all read as dp; ConstraintLayout converts each unit as
                // TypedValue does.
                float dp = Float.parseFloat(v.replaceAll("[a-z]+$", ""));
                return Math.round(v.endsWith("px") ? dp : dp * c.getResources().getDisplayMetrics().density);
            } catch (RuntimeException e) {
                return UNSET;
            }
        }
    }

    /** LayoutParams under its short name (the params this layout makes are of this class). */
    public static class a_2 extends LayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }

        public a_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        public a_2(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public a_2(LayoutParams source) {
            super(source);
        }

        public a_2(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
