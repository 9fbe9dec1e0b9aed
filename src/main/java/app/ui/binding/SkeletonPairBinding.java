/*
 * Holds two shimmer placeholders plus an int, storing all three arguments unchanged and without
 * checks.
 */
package app.ui.binding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds two {@link ShimmerFrameLayout} placeholders and the number passed in with them.
 */
public final class SkeletonPairBinding {
    /**
     * This value is stored exactly as given, with no range check, so zero and negative values are
     * kept as they are.
     */
    public final int macroLayoutSize;

    public final ShimmerFrameLayout primaryShimmer;

    public final ShimmerFrameLayout secondaryShimmer;

    /**
     * The int comes last in the parameter list even though its field is assigned first.
     */
    public SkeletonPairBinding(ShimmerFrameLayout primaryShimmer,
                               ShimmerFrameLayout secondaryShimmer,
                               int macroLayoutSize) {
        this.macroLayoutSize = macroLayoutSize;
        this.primaryShimmer = primaryShimmer;
        this.secondaryShimmer = secondaryShimmer;
    }
}
