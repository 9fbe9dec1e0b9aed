/*
 * Holds the views of one wishlist row. The constructor sets each of them once and they never
 * change, and getRoot gives back the row's ConstraintLayout. Two fields are second names for views
 * the class already holds: root is the same object as rootView, and lottieView is the same as
 * wishlistButtonAnimeView. Code that reads either name reaches the same view.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.widgets.MCVProgressBar;

/** View binding of layout_wishlist_listing_vh (one wishlist in the add-to-wishlist sheet). */
public final class ItemWishlistBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView countTV;
    public final ShapeableImageView iconIV;
    public final TextView nameTV;
    public final MCVProgressBar progressBar;
    public final AppCompatImageView wishlistButton;
    public final LottieAnimationView wishlistButtonAnimeView;
    /**
     * Stored as passed in; nothing in this class reads it.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final LottieAnimationView lottieView;

    public ItemWishlistBinding(ConstraintLayout rootView, TextView countTV, ShapeableImageView iconIV, TextView nameTV, MCVProgressBar progressBar, AppCompatImageView wishlistButton, LottieAnimationView wishlistButtonAnimeView, int variant) {
        this.rootView = rootView;
        this.countTV = countTV;
        this.iconIV = iconIV;
        this.nameTV = nameTV;
        this.progressBar = progressBar;
        this.wishlistButton = wishlistButton;
        this.wishlistButtonAnimeView = wishlistButtonAnimeView;
        this.variant = variant;
        // Assigned from the same argument as rootView, so root and getRoot always agree.
        this.root = rootView;
        this.lottieView = wishlistButtonAnimeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
