/*
 * Builds the add-to-wishlist shimmer binding from an inflated root. bind finds the shimmer view
 * and the add-new row by id, binds the row into its own WishListAddHolderBinding, and passes the
 * root and the shimmer to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import binding.WishListAddHolderBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

/** The loading shimmer of the add-to-wishlist sheet, with its "add new wishlist" row. */
public class WishlistShimmerBinding extends bindings.ItemBinding {
    public final WishListAddHolderBinding addNewView;

    public WishlistShimmerBinding(FrameLayout rootView, ShimmerFrameLayout shimmerView, WishListAddHolderBinding addNewView) {
        super(rootView, shimmerView);
        this.addNewView = addNewView;
    }

    public static WishlistShimmerBinding bind(View rootView) {
        // The shimmer view is looked up before the add-new row, so when both are missing the
        // message names the shimmer id. The root must be a FrameLayout or the cast on the return
        // fails.
        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) findRequired(rootView, R.id.shimmerView);
        View addNewViewView = findRequired(rootView, R.id.addNewView);
        WishListAddHolderBinding addNewView = WishListAddHolderBinding.bind(addNewViewView);
        return new WishlistShimmerBinding((FrameLayout) rootView, shimmerView, addNewView);
    }

    private static View findRequired(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
