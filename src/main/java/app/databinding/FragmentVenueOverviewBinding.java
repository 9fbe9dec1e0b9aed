/*
 * Holds the venue overview screen's views, which the constructor takes in and stores as given.
 * shimmerViewStub and contentViewStub are ViewStubs whose layouts exist only once inflated;
 * VenueContentBinding describes the content one.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of fragment_venue_overview. */
public final class FragmentVenueOverviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeIV;
    public final AppCompatImageView favIV;
    public final ShapeableImageView imageIV;
    public final TextView nameTV;
    public final TextView nameTVDummy;
    public final AppCompatImageView shareIV;
    public final ViewStub shimmerViewStub;
    public final ViewStub contentViewStub;
    public final View statusOverlay;
    /**
     * Not a constructor parameter: it is set from the shareIV argument, so shareButton and shareIV
     * are one view under two names.
     */
    public final AppCompatImageView shareButton;

    public FragmentVenueOverviewBinding(ConstraintLayout root, AppCompatImageView closeIV, AppCompatImageView favIV, ShapeableImageView imageIV, TextView nameTV, TextView nameTVDummy, AppCompatImageView shareIV, ViewStub shimmerViewStub, ViewStub contentViewStub, View statusOverlay) {
        this.root = root;
        this.closeIV = closeIV;
        this.favIV = favIV;
        this.imageIV = imageIV;
        this.nameTV = nameTV;
        this.nameTVDummy = nameTVDummy;
        this.shareIV = shareIV;
        this.shimmerViewStub = shimmerViewStub;
        this.contentViewStub = contentViewStub;
        this.statusOverlay = statusOverlay;
        this.shareButton = shareIV;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
