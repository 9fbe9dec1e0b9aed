/*
 * Holds the image viewer's root FrameLayout, the container view for the gallery details fragment,
 * and an int variant, all fixed at construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;

public class ImageViewerBinding {
    public final FrameLayout rootView;

    /**
     * A plain number stored as given; nothing here reads or checks it.
     */
    public final int variant;
    public final FragmentContainerView galleryDetailsFragment;

    public ImageViewerBinding(FrameLayout rootView, int variant, FragmentContainerView galleryDetailsFragment) {
        this.rootView = rootView;
        this.variant = variant;
        this.galleryDetailsFragment = galleryDetailsFragment;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
