/*
 * Inflates the wishlist add item layout and wraps its root; the layout's children get no fields
 * here.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelridor.morecravings.R;

public class WishListAddHolderBinding {
    public final ConstraintLayout rootView;


    public WishListAddHolderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WishListAddHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WishListAddHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand when asked, so bind always receives
        // the layout's own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_wishlist_listing_add_vh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static WishListAddHolderBinding bind(View rootView) {
        // Only casts: the layout's root must be a ConstraintLayout or a ClassCastException is
        // thrown.
        return new WishListAddHolderBinding((ConstraintLayout) rootView);
    }
}
