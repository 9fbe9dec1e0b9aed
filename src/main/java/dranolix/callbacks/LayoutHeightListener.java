/*
 * Runs once after a layout of emptyLayout and uses its measured height to size two views:
 * footerLayout's height and the shimmer root's top margin each become that height minus
 * dpToPx(16). It then registers ContentHeightListener on footerLayout's observer, so headerLayout
 * is sized in a later layout pass, after the new footer height has been applied.
 */
package dranolix.callbacks;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ProductListBinding;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DranoLixFragment fragment;

     public LayoutHeightListener(DranoLixFragment fragment){
        this.fragment = fragment;
     }

    @Override
    public final void onGlobalLayout() {
        // Returning before removal leaves the listener registered, so it retries on the next
        // layout once the fragment has a context and a binding.
        if (this.fragment.getContext() == null){
            return;
        }
        ProductListBinding binding = this.fragment.binding;
        if (binding == null){
            return;
        }
        // One-shot: size the footer and shimmer to the measured empty layout
        binding.emptyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.fragment.binding.footerLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        CollapsingToolbarLayout.LayoutParams layoutParams2 = layoutParams instanceof CollapsingToolbarLayout.LayoutParams ? (CollapsingToolbarLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            // Example: an emptyLayout measured at 900 px, with dpToPx(16) giving 48, sets the
            // footer to 852 px; the shimmer margin below gets the same 852.
            layoutParams2.height = this.fragment.binding.emptyLayout.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
            this.fragment.binding.footerLayout.setLayoutParams(layoutParams2);
        }
        // Added whether or not footerLayout's params matched above.
        this.fragment.binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ContentHeightListener(this.fragment));
        ViewGroup.LayoutParams layoutParams3 = this.fragment.binding.shimmerLayout.getRoot().getLayoutParams();
        if (layoutParams3 instanceof ConstraintLayout.LayoutParams) {
            marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams3;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = this.fragment.binding.emptyLayout.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
            this.fragment.binding.shimmerLayout.getRoot().setLayoutParams(marginLayoutParams);
        }
    }
}
