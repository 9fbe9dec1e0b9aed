package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** View binding of the loading shimmer included in activity_search_screen: the views the code reads, looked up by id. */
public class SearchShimmerBinding {
    public final FrameLayout root;
    public final ShimmerFrameLayout shimmer;

    public SearchShimmerBinding(FrameLayout root, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static SearchShimmerBinding bind(View rootView) {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) find(rootView, R.id.shimmer);
        return new SearchShimmerBinding((FrameLayout) rootView, shimmer);
    }

    private static View find(View parent, int id) {
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
