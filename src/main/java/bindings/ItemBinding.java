package bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** A shimmer placeholder: its FrameLayout root and the shimmer inside. */
public class ItemBinding {
    public final FrameLayout rootView;

    /** The root view again, under the name the callers read. */
    public final FrameLayout root;
    public final ShimmerFrameLayout shimmerView;

    /** The shimmer again, under the name some callers read. */
    public final ShimmerFrameLayout shimmer;

    public ItemBinding(FrameLayout rootView, ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.root = rootView;
        this.shimmerView = shimmerView;
        this.shimmer = shimmerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            return new ItemBinding((FrameLayout) rootView, shimmerView);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
