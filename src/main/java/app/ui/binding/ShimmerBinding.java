/*
 * Wraps a layout whose root FrameLayout contains a shimmer placeholder. The static bind method
 * looks up the child with the shimmerView id and builds the binding. If that child is absent, bind
 * throws an exception that names the id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

import views.ViewFinder;

public final class ShimmerBinding {
    public final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding(FrameLayout rootView, ShimmerFrameLayout shimmerView) {
        // This constructor delegates with a variant value of 0.
        this(rootView, shimmerView, 0);
    }

    /**
     * The variant parameter is not stored, so every value produces an identical object.
     */
    public ShimmerBinding(FrameLayout rootView, ShimmerFrameLayout shimmerView, int variant) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    /**
     * Binds a layout whose root is a FrameLayout holding the shimmer view; throws if it is missing.
     */
    public static ShimmerBinding bind(View rootView) {
        int id;
        // When the lookup returns null, the break leaves this labeled block, skips the return and
        // falls through to the throw.
        missingId: {
            id = R.ViewIds.shimmerView;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so a root of any other type throws a
            // ClassCastException here.
            return new ShimmerBinding((FrameLayout) rootView, shimmerView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final FrameLayout getRoot() {
        return rootView;
    }
}
