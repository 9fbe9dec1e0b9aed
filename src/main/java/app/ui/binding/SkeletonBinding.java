package app.ui.binding;

import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the root {@link FrameLayout} and the {@link ShimmerFrameLayout} placeholder of an inflated layout.
 */
public final class SkeletonBinding {
    public final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerView;

    /** The shimmer again, under the name the load handler reads. */
    public final ShimmerFrameLayout loader;

    /**
     * Same fields and types as SkeletonFrameBinding. Arguments are stored as given, with no null
     * check.
     */
    public SkeletonBinding(FrameLayout rootView,
                           ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
        this.loader = shimmerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
