package app.ui.shimmer;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/** The shimmer placeholder of an outlet carousel: a shimmer item with its title, view-all and list. */
public class ItemBinding extends bindings.ItemBinding {
    public final ConstraintLayout outletsRV;
    public final TextView titleTV;
    public final TextView viewAllTV;

    public ItemBinding(FrameLayout rootView, ConstraintLayout outletsRV, ShimmerFrameLayout shimmerView, TextView titleTV, TextView viewAllTV) {
        super(rootView, shimmerView);
        this.outletsRV = outletsRV;
        this.titleTV = titleTV;
        this.viewAllTV = viewAllTV;
    }
}
