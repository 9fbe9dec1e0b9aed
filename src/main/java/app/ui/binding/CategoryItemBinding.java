/*
 * Holds the seven views of one wishlist category row. The constructor sets each view once as a
 * public final field, and getRoot hands the ConstraintLayout to callers of the ViewBinding
 * interface.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_wishlist_category_vh (a wishlist category row). */
public final class CategoryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline guidelineV;
    /**
     * The three outlet images are separate fields, filled in constructor order 1, 2, 3; this class
     * keeps no list or count of them.
     */
    public final ImageView outletIV1;
    public final ImageView outletIV2;
    public final ImageView outletIV3;
    public final TextView titleTV;
    public final TextView venuesTV;

    public CategoryItemBinding(ConstraintLayout root, Guideline guidelineV, ImageView outletIV1, ImageView outletIV2, ImageView outletIV3, TextView titleTV, TextView venuesTV) {
        this.root = root;
        this.guidelineV = guidelineV;
        this.outletIV1 = outletIV1;
        this.outletIV2 = outletIV2;
        this.outletIV3 = outletIV3;
        this.titleTV = titleTV;
        this.venuesTV = venuesTV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
