package app.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the shimmer include of the cuisine list: its root and the shimmer view. */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerView;

    public ToolbarBinding(ConstraintLayout root, ShimmerFrameLayout shimmerView) {
        this.root = root;
        this.shimmerView = shimmerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
