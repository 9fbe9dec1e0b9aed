/*
 * Builds the add-to-wishlist sheet binding by inflating or binding its layout. It passes the root,
 * sticky divider, list and done text to ProfileBinding's sheet constructor, which leaves the
 * profile fields null. bind looks up each child in a fixed order through findRequired, so the
 * first missing id throws and the later lookups never run. The shimmer include is found by its own
 * id, then WishlistShimmerBinding binds its inner views from that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;

/** View binding of layout_add_to_wishlist_dialog: the add-to-wishlist bottom sheet. */
public final class LayoutAddToWishlistDialogBinding extends ProfileBinding {
    public final ConstraintLayout bottomSheet;
    public final TextView doneTV;
    public final WishlistShimmerBinding shimmerLayout;
    public final RecyclerView wishlistRV;

    public LayoutAddToWishlistDialogBinding(CoordinatorLayout root, ConstraintLayout bottomSheet, TextView doneTV,
            WishlistShimmerBinding shimmerLayout, View stickyDiv, RecyclerView wishlistRV) {
        // ProfileBinding receives the same list and done views stored below as wishlistRV and
        // doneTV, so its recyclerView and doneButton are aliases of them.
        super(root, stickyDiv, wishlistRV, doneTV);
        this.bottomSheet = bottomSheet;
        this.doneTV = doneTV;
        this.shimmerLayout = shimmerLayout;
        this.wishlistRV = wishlistRV;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // The cast holds because the constructor only accepts a CoordinatorLayout as root.
        return (CoordinatorLayout) root;
    }

    public static LayoutAddToWishlistDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs as its
        // lookup root. The view is added to parent by hand only when asked, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.layout_add_to_wishlist_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutAddToWishlistDialogBinding bind(View rootView) {
        ConstraintLayout bottomSheet = (ConstraintLayout) findRequired(rootView, R.id.bottomSheet);
        TextView doneTV = (TextView) findRequired(rootView, R.id.doneTV);
        View shimmerLayoutView = findRequired(rootView, R.id.shimmerLayout);
        WishlistShimmerBinding shimmerLayout = WishlistShimmerBinding.bind(shimmerLayoutView);
        View stickyDiv = findRequired(rootView, R.id.stickyDiv);
        RecyclerView wishlistRV = (RecyclerView) findRequired(rootView, R.id.wishlistRV);
        // Casting rootView throws ClassCastException if bind is handed a root that is not a
        // CoordinatorLayout.
        return new LayoutAddToWishlistDialogBinding((CoordinatorLayout) rootView, bottomSheet, doneTV, shimmerLayout, stickyDiv, wishlistRV);
    }

    private static View findRequired(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
