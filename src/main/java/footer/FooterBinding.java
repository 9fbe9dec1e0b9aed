package footer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.OutletItemBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the outlets shimmer footer: its shimmer root, the two placeholder outlet rows and their scroll holder. */
public final class FooterBinding {
    public final ShimmerFrameLayout root;
    public final OutletItemBinding outletViewV1;
    public final OutletItemBinding outletViewV2;
    public final ConstraintLayout shimmerScrollView;

    public FooterBinding(ShimmerFrameLayout root, OutletItemBinding outletViewV1, OutletItemBinding outletViewV2, ConstraintLayout shimmerScrollView) {
        this.root = root;
        this.outletViewV1 = outletViewV1;
        this.outletViewV2 = outletViewV2;
        this.shimmerScrollView = shimmerScrollView;
    }
}
