// Stand-in for Material BottomSheetBehavior (not served here): places its sheet in a CoordinatorLayout by state
// (expanded, half expanded, collapsed at the peek height, hidden) and tells its callbacks of state changes.
// Short names: J = setState, I = setPeekHeight, w = addBottomSheetCallback, e0 = state, d0 = draggable,
// x = peek height, y = peek height auto; d_2 = BottomSheetCallback (b = onSlide, c = onStateChanged).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /** BottomSheetCallback under its short name. */
    public abstract static class d_2 extends BottomSheetCallback {
        public abstract void b(View bottomSheet, float slideOffset);

        public abstract void c(View bottomSheet, int newState);

        @Override
        public final void onStateChanged(View bottomSheet, int newState) {
            c(bottomSheet, newState);
        }

        @Override
        public final void onSlide(View bottomSheet, float slideOffset) {
            b(bottomSheet, slideOffset);
        }
    }

    /** The state. */
    public int e0 = STATE_COLLAPSED;
    /** Draggable. */
    public boolean d0 = true;
    /** Peek height in pixels. */
    public int x;
    /** Peek height is automatic. */
    public boolean y = true;
    private boolean hideable;
    private boolean skipCollapsed;
    private boolean fitToContents = true;
    private float halfExpandedRatio = 0.5f;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private WeakReference<V> viewRef;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("behavior_peekHeight".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    setPeekHeight(context.getResources().getDimensionPixelSize(res));
                } else if (attrs.getAttributeIntValue(i, 0) == PEEK_HEIGHT_AUTO) {
                    setPeekHeight(PEEK_HEIGHT_AUTO);
                } else {
                    String v = attrs.getAttributeValue(i);
                    try {
                        // Every unit but px is scaled as dp, though Android resolves sp, pt, in
                        // and mm by their own rules.
                        setPeekHeight(Math.round(Float.parseFloat(v.replaceAll("[a-z]+$", ""))
                                * (v.endsWith("px") ? 1 : context.getResources().getDisplayMetrics().density)));
                    } catch (RuntimeException ignored) {
                        // keeps the automatic peek height
                    }
                }
            } else if ("behavior_hideable".equals(name)) {
                hideable = attrs.getAttributeBooleanValue(i, false);
            } else if ("behavior_skipCollapsed".equals(name)) {
                skipCollapsed = attrs.getAttributeBooleanValue(i, false);
            } else if ("behavior_draggable".equals(name)) {
                d0 = attrs.getAttributeBooleanValue(i, true);
            } else if ("behavior_fitToContents".equals(name)) {
                fitToContents = attrs.getAttributeBooleanValue(i, true);
            } else if ("behavior_halfExpandedRatio".equals(name)) {
                halfExpandedRatio = attrs.getAttributeFloatValue(i, 0.5f);
            }
        }
    }

    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> sheet = (BottomSheetBehavior<V>) behavior;
        sheet.viewRef = new WeakReference<>(view);
        return sheet;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        parent.onLayoutChild(child, layoutDirection);
        int parentHeight = parent.getHeight();
        int childHeight = child.getHeight();
        int expandedTop = Math.max(0, parentHeight - childHeight);
        int top;
        switch (e0) {
            case STATE_EXPANDED:
                top = fitToContents ? expandedTop : 0;
                break;
            case STATE_HALF_EXPANDED:
                top = Math.max(expandedTop, Math.round(parentHeight * (1 - halfExpandedRatio)));
                break;
            case STATE_HIDDEN:
                top = parentHeight;
                break;
            default:
                top = Math.max(expandedTop, parentHeight - getPeekHeight(child));
        }
        child.offsetTopAndBottom(top - child.getTop());
        return true;
    }

    private int getPeekHeight(View child) {
        if (y) {
            // A third of the sheet, at least 64 dp and at most its height; Material instead takes
            // the larger of a minimum and the parent height less 9/16 of the parent width.
            return Math.min(child.getHeight(), Math.max(child.getHeight() / 3, 64 * Math.round(child.getResources().getDisplayMetrics().density)));
        }
        return x;
    }

    public void setState(int state) {
        if (state == e0) {
            return;
        }
        if (state == STATE_HIDDEN && !hideable) {
            return;
        }
        if (state == STATE_COLLAPSED && skipCollapsed && hideable) {
            state = STATE_HIDDEN;
        }
        // Jumps straight to the new state and never calls onSlide; Material animates, reports
        // STATE_SETTLING first, and throws IllegalArgumentException for STATE_DRAGGING or
        // STATE_SETTLING, which this stub stores.
        e0 = state;
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.requestLayout();
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(view, state);
            }
        }
    }

    public final void J(int state) {
        setState(state);
    }

    public int getState() {
        return e0;
    }

    public void setPeekHeight(int peekHeight) {
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            y = true;
        } else {
            y = false;
            x = Math.max(0, peekHeight);
        }
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.requestLayout();
        }
    }

    public final void I(int peekHeight) {
        setPeekHeight(peekHeight);
    }

    public int getPeekHeight() {
        return y ? PEEK_HEIGHT_AUTO : x;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void w(BottomSheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    public void setHideable(boolean hideable) {
        // Turning hiding off leaves a hidden sheet hidden; Material moves it to collapsed.
        this.hideable = hideable;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    /**
     * Stored only: no touch is handled, so the sheet never drags, unlike Material.
     */
    public void setDraggable(boolean draggable) {
        d0 = draggable;
    }

    public boolean isDraggable() {
        return d0;
    }

    public void setFitToContents(boolean fitToContents) {
        this.fitToContents = fitToContents;
    }

    public void setHalfExpandedRatio(float ratio) {
        // No range check; Material throws IllegalArgumentException unless the ratio lies strictly
        // between 0 and 1.
        halfExpandedRatio = ratio;
    }
}
