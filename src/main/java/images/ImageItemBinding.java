/*
 * Holds one menu-image row's ConstraintLayout root with its image and placeholder views, so an
 * adapter reaches them directly; getRoot hands the same root to code that only knows ViewBinding.
 */
package images;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_image_rv_vh (one menu image). */
public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageIV;
    public final ImageView placeholderIV;

    public ImageItemBinding(ConstraintLayout root, ImageView imageIV, ImageView placeholderIV) {
        this.root = root;
        this.imageIV = imageIV;
        this.placeholderIV = placeholderIV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
