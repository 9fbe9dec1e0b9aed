/*
 * Sizes headerLayout once, after a layout pass, to the room left in the scroll view below the
 * progress view, plus dpToPx(8). LayoutHeightListener registers it on footerLayout's observer, and
 * it unregisters itself the first time it does its work.
 */
package dranolix.callbacks;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ProductListBinding;

public final class ContentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DranoLixFragment fragment;

     public ContentHeightListener(DranoLixFragment fragment){
        this.fragment = fragment;
     }

    @Override
    public final void onGlobalLayout() {
        // Returning before removal keeps the listener registered, so a detached fragment or a
        // released binding just defers the work to a later layout.
        if (this.fragment.getContext() == null) {
            return;
        }
        ProductListBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        // One-shot: header fills the space the progress view leaves in the scroll view
        binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Example: a 1200 px scroll view and a 200 px progress view, with dpToPx(8) giving 24,
        // yield a header height of 1024.
        int measuredHeight = this.fragment.binding.scrollView.getMeasuredHeight() - this.fragment.binding.progressView.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = this.fragment.binding.headerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            layoutParams2.height = measuredHeight + CommonUtilsKt.dpToPx(8);
            this.fragment.binding.headerLayout.setLayoutParams(layoutParams2);
        }
    }
}
