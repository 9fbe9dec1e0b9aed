package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** View binding of the loading shimmer included in fragment_single_venue_menu_details: the views the code reads, looked up by id. */
public class MenuShimmerBinding {
    public final FrameLayout root;
    public final ShimmerFrameLayout shimmerFrame;

    public MenuShimmerBinding(FrameLayout root, ShimmerFrameLayout shimmerFrame) {
        this.root = root;
        this.shimmerFrame = shimmerFrame;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static MenuShimmerBinding bind(View rootView) {
        ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) find(rootView, R.id.shimmerFrame);
        return new MenuShimmerBinding((FrameLayout) rootView, shimmerFrame);
    }

    private static View find(View parent, int id) {
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
