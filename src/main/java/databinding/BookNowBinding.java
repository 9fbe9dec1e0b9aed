/*
 * Holds the booking screen's root ConstraintLayout with its content layout, image view and overlay
 * view; the constructor stores each one once, unchecked, in final fields.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** The booking screen as its Java listeners see it; FragmentBookNowBinding fills it. */
public class BookNowBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    public final ShapeableImageView imageView;
    public final View overlayView;

    public BookNowBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ShapeableImageView imageView, View overlayView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

    /**
     * Returns the same object as the rootView field, so callers may use either.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
