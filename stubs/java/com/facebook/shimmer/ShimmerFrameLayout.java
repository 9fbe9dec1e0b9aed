// Stand-in for Facebook Shimmer ShimmerFrameLayout (not served here): a FrameLayout that shows its children and
// keeps whether the shimmer runs and is shown.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean started;
    private boolean shown = true;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("shimmer_auto_start".equals(attrs.getAttributeName(i))) {
                started = attrs.getAttributeBooleanValue(i, true);
                return;
            }
        }
        started = true;
    }

    public void startShimmer() {
        started = true;
        invalidate();
    }

    public void stopShimmer() {
        started = false;
        invalidate();
    }

    /** startShimmer under its short name. */
    public final void b() {
        startShimmer();
    }

    /** stopShimmer under its short name. */
    public final void c() {
        stopShimmer();
    }

    public boolean isShimmerStarted() {
        return started;
    }

    public void showShimmer(boolean startShimmer) {
        shown = true;
        if (startShimmer) {
            startShimmer();
        }
    }

    public void hideShimmer() {
        stopShimmer();
        shown = false;
    }

    public boolean isShimmerVisible() {
        return shown;
    }
}
