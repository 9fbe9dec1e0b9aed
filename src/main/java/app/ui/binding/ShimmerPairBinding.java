/*
 * Holds two shimmer placeholders from one layout, storing each constructor argument unchanged in
 * the field of the same name.
 */
package app.ui.binding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds two shimmer placeholders of an inflated layout.
 */
public final class ShimmerPairBinding {
    public final ShimmerFrameLayout primaryShimmer;

    public final ShimmerFrameLayout secondaryShimmer;

    public ShimmerPairBinding(ShimmerFrameLayout primaryShimmer,
                              ShimmerFrameLayout secondaryShimmer) {
        this.primaryShimmer = primaryShimmer;
        this.secondaryShimmer = secondaryShimmer;
    }

}
