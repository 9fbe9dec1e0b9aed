/*
 * Holds the views of the gallery details screen under a FrameLayout root: a back image, an image
 * pager with its page indicator, a share image and a title. All six references, root included, are
 * set once by the constructor and getRoot returns that root; there is no lookup, so callers must
 * pass views already found.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;

public class GalleryDetailsBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView backIV;
    public final ViewPager2 imagesVP;
    public final IndefinitePagerIndicator pagerIndicator;
    public final AppCompatImageView shareIV;
    public final TextView titleTV;

    public GalleryDetailsBinding(FrameLayout rootView, AppCompatImageView backIV, ViewPager2 imagesVP, IndefinitePagerIndicator pagerIndicator, AppCompatImageView shareIV, TextView titleTV) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.imagesVP = imagesVP;
        this.pagerIndicator = pagerIndicator;
        this.shareIV = shareIV;
        this.titleTV = titleTV;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
