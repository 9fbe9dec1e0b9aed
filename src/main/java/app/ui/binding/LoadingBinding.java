package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the root, a content container and a shimmer placeholder of an inflated layout.
 */
public final class LoadingBinding {
    public final View rootView;

    public final ShimmerFrameLayout shimmerView;

    public final View contentView;

    /**
     * Fields are widened to View, so callers cast back to the concrete types. Only the root,
     * content and shimmer are kept; headerView must be found again from the root.
     */
    public LoadingBinding(FrameLayout rootView, ConstraintLayout headerView,
            ConstraintLayout contentView, ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.shimmerView = shimmerView;
    }

}
