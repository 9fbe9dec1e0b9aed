/*
 * Binds the loading placeholder of the venues list: bind checks that the given view holds a scroll
 * view and a shimmer view under their ids and wraps all three in a holder fixed at construction.
 * FragmentVenuesListBinding.bind calls it on the child it finds under R.id.shimmerLayout.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** The loading placeholder of the venues list. */
public class FragmentVenuesListShimmerBinding {
    /**
     * Set by casting the view given to bind, so that view must be a ConstraintLayout or bind
     * throws ClassCastException after both lookups succeed.
     */
    public final ConstraintLayout rootView;

    public final NestedScrollView shimmerScrollView;
    public final ShimmerFrameLayout shimmerView;

    public FragmentVenuesListShimmerBinding(ConstraintLayout rootView, NestedScrollView shimmerScrollView, ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerScrollView = shimmerScrollView;
        this.shimmerView = shimmerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static FragmentVenuesListShimmerBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked first, so when both views are missing the message names shimmerScrollView.
            id = R.id.shimmerScrollView;
            NestedScrollView shimmerScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerScrollView == null) {
                break missingId;
            }
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            return new FragmentVenuesListShimmerBinding((ConstraintLayout) rootView, shimmerScrollView, shimmerView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
