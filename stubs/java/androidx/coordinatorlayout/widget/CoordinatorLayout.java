// Stand-in for AndroidX CoordinatorLayout (not served here): lays children out like a FrameLayout (gravity, margins),
// letting each child's Behavior (from app:layout_behavior or code) measure and place it first.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures and lays out children in two passes, first those whose Behavior does not depend on
 * siblings and then those that do; each child is handled by its Behavior, or otherwise by gravity
 * and margins as a FrameLayout would. Unlike AndroidX, it does not order siblings by their
 * pairwise dependencies and does not handle anchors, keylines or window insets.
 */
public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxW = 0;
        int maxH = 0;
        // Children without a behavior (and behaviors that do not measure) first, so that dependents can read them.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child.getVisibility() == GONE || (lp.behavior != null && lp.behavior.dependsOnSiblings()) != (pass == 1)) {
                    continue;
                }
                if (lp.behavior == null || !lp.behavior.onMeasureChild(this, child, widthSpec, 0, heightSpec, 0)) {
                    onMeasureChild(child, widthSpec, 0, heightSpec, 0);
                }
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec));
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child.getVisibility() == GONE || (lp.behavior != null && lp.behavior.dependsOnSiblings()) != (pass == 1)) {
                    continue;
                }
                if (lp.behavior == null || !lp.behavior.onLayoutChild(this, child, getLayoutDirection())) {
                    onLayoutChild(child, getLayoutDirection());
                }
            }
        }
    }

    /** Places a child by its gravity and margins, as a FrameLayout does. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        int abs = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        int left;
        switch (abs & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2 + lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.RIGHT:
                left = getWidth() - getPaddingRight() - w - lp.rightMargin;
                break;
            default:
                left = getPaddingLeft() + lp.leftMargin;
        }
        int top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2 + lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                top = getHeight() - getPaddingBottom() - h - lp.bottomMargin;
                break;
            default:
                top = getPaddingTop() + lp.topMargin;
        }
        child.layout(left, top, left + w, top + h);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(LayoutParams p) {
            super(p);
            gravity = p.gravity;
            behavior = p.behavior;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Attributes are matched by bare name with no styleable lookup, so layout_gravity or
            // layout_behavior is read whatever namespace it comes from.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_gravity".equals(name)) {
                    gravity = attrs.getAttributeIntValue(i, Gravity.NO_GRAVITY);
                } else if ("layout_behavior".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    String className = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
                    behavior = parseBehavior(context, attrs, className);
                }
            }
        }

        private static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            // A name starting with a dot gets the app package prefix, but a bare name with no dot
            // is not resolved against CoordinatorLayout's package as AndroidX does, and no
            // constructor cache is kept.
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                Class<?> type = Class.forName(name, false, context.getClassLoader());
                return (Behavior) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }

        public Behavior getBehavior() {
            return behavior;
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    /** A view that brings its own default behavior. */
    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.behavior == null && child instanceof AttachedBehavior) {
            lp.behavior = ((AttachedBehavior) child).getBehavior();
        }
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** True when this behavior places its child relative to siblings (measured and laid out after them). */
        protected boolean dependsOnSiblings() {
            // This hook exists only in this stub; AndroidX decides the order for each pair of
            // siblings through layoutDependsOn instead.
            return false;
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }
}
