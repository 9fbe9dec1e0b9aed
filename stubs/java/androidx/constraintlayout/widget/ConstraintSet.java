// Stand-in for AndroidX ConstraintSet (not served here): clone the constraints of a layout, clear/connect sides, apply back.
package androidx.constraintlayout.widget;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-view LayoutParams copies taken by clone, edits them with clear and connect, and
 * applyTo writes them back to children with matching ids; margins from the five-argument connect
 * sit in their own map and are applied after the copy.
 */
public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;
    final Map<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();
    /** Margins set by connect(..., margin): view id -> side -> margin. */
    final Map<Integer, Map<Integer, Integer>> margins = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        constraints.clear();
        margins.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Children without an id are skipped here, whereas the AndroidX ConstraintSet throws a
            // RuntimeException for them.
            if (child.getId() != View.NO_ID && child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                constraints.put(child.getId(), new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) child.getLayoutParams()));
            }
        }
    }

    private ConstraintLayout.LayoutParams get(int viewId) {
        ConstraintLayout.LayoutParams lp = constraints.get(viewId);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(0, 0);
            constraints.put(viewId, lp);
        }
        return lp;
    }

    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams lp = get(viewId);
        int u = ConstraintLayout.LayoutParams.UNSET;
        switch (anchor) {
            case LEFT: lp.leftToLeft = u; lp.leftToRight = u; break;
            case RIGHT: lp.rightToLeft = u; lp.rightToRight = u; break;
            case TOP: lp.topToTop = u; lp.topToBottom = u; break;
            case BOTTOM: lp.bottomToTop = u; lp.bottomToBottom = u; break;
            case BASELINE: lp.baselineToBaseline = u; break;
            case START: lp.startToStart = u; lp.startToEnd = u; break;
            case END: lp.endToStart = u; lp.endToEnd = u; break;
            default: break;
        }
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        ConstraintLayout.LayoutParams lp = get(startId);
        clear(startId, startSide);
        // Any end side not counted as a start side is taken as an end side, so mismatched pairs
        // such as LEFT to TOP are accepted here, where AndroidX throws IllegalArgumentException.
        boolean toStart = endSide == LEFT || endSide == TOP || endSide == START || endSide == BASELINE;
        switch (startSide) {
            case LEFT: if (toStart) lp.leftToLeft = endId; else lp.leftToRight = endId; break;
            case RIGHT: if (toStart) lp.rightToLeft = endId; else lp.rightToRight = endId; break;
            case TOP: if (toStart) lp.topToTop = endId; else lp.topToBottom = endId; break;
            case BOTTOM: if (toStart) lp.bottomToTop = endId; else lp.bottomToBottom = endId; break;
            case BASELINE: lp.baselineToBaseline = endId; break;
            case START: if (toStart) lp.startToStart = endId; else lp.startToEnd = endId; break;
            case END: if (toStart) lp.endToStart = endId; else lp.endToEnd = endId; break;
            default: break;
        }
    }

    public void connect(int startId, int startSide, int endId, int endSide, int margin) {
        connect(startId, startSide, endId, endSide);
        margins.computeIfAbsent(startId, k -> new HashMap<>()).put(startSide, margin);
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams set = constraints.get(child.getId());
            if (set != null && child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                lp.copyFrom(set);
                Map<Integer, Integer> m = margins.get(child.getId());
                if (m != null) {
                    for (Map.Entry<Integer, Integer> e : m.entrySet()) {
                        int v = e.getValue();
                        switch (e.getKey()) {
                            case LEFT: lp.leftMargin = v; break;
                            case RIGHT: lp.rightMargin = v; break;
                            case TOP: lp.topMargin = v; break;
                            case BOTTOM: lp.bottomMargin = v; break;
                            case START: lp.setMarginStart(v); break;
                            case END: lp.setMarginEnd(v); break;
                            default: break;
                        }
                    }
                }
                child.setLayoutParams(lp);
            }
        }
        layout.requestLayout();
    }

    // short names: d = clone, c = clear, e = connect, a = applyTo

    public final void d(ConstraintLayout layout) {
        clone(layout);
    }

    public final void c(int viewId, int anchor) {
        clear(viewId, anchor);
    }

    public final void e(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    public final void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
