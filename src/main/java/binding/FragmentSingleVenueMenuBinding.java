/*
 * Holds the views of the single-venue menu screen: header controls, an image pager with its
 * indicator, the menu grid, outlet name and overlays. The root and app bar go to
 * SingleVenueMenuFragmentBinding, which stores the app bar as its headerLayout, so code typed
 * against the parent sees the collapsing header while this class adds the rest. It has no bind or
 * inflate; callers construct it with views they have already found.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;

public class FragmentSingleVenueMenuBinding extends SingleVenueMenuFragmentBinding {
    public final AppCompatImageView closeIV;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView favIV;
    public final ViewPager2 imagesVP;
    public final RecyclerView menuGridRV;
    public final TextView outletNameTV;
    public final IndefinitePagerIndicator pagerIndicator;
    public final AppCompatImageView shareIV;
    public final View statusOverlay;
    public final View stickyDiv;

    /**
     * Calls the parent first with rootView and appBar; the app bar gets no field here and is read
     * back only through headerLayout.
     */
    public FragmentSingleVenueMenuBinding(ConstraintLayout rootView, AppBarLayout appBar, AppCompatImageView closeIV, CoordinatorLayout coordinatorLayout, AppCompatImageView favIV, ViewPager2 imagesVP, RecyclerView menuGridRV, TextView outletNameTV, IndefinitePagerIndicator pagerIndicator, AppCompatImageView shareIV, View statusOverlay, View stickyDiv) {
        super(rootView, appBar);
        this.closeIV = closeIV;
        this.coordinatorLayout = coordinatorLayout;
        this.favIV = favIV;
        this.imagesVP = imagesVP;
        this.menuGridRV = menuGridRV;
        this.outletNameTV = outletNameTV;
        this.pagerIndicator = pagerIndicator;
        this.shareIV = shareIV;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
    }
}
