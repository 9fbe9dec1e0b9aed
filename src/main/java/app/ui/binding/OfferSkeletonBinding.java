package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** View binding of the loading skeleton included in fragment_outlet_offers: the views the code reads, looked up by id. */
public class OfferSkeletonBinding {
    public final FrameLayout root;
    public final ShimmerFrameLayout secondaryShimmer;

    public OfferSkeletonBinding(FrameLayout root, ShimmerFrameLayout secondaryShimmer) {
        this.root = root;
        this.secondaryShimmer = secondaryShimmer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static OfferSkeletonBinding bind(View rootView) {
        ShimmerFrameLayout secondaryShimmer = (ShimmerFrameLayout) find(rootView, R.id.secondaryShimmer);
        return new OfferSkeletonBinding((FrameLayout) rootView, secondaryShimmer);
    }

    private static View find(View parent, int id) {
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
