/*
 * Runs once after the badge view is laid out, sizing the overlay view to the badge's measured
 * height less 16dp and then attaching a VoucherPaddingListener to the overlay. Chaining keeps the
 * steps in order: the padding depends on the overlay's new height, so it is measured only after
 * this change has been laid out.
 */
package app.voucher;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.ui.home.fragments.profile.voucher.MyVoucherFragment;

import app.common.CommonUtilsKt;

public final class VoucherHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MyVoucherFragment fragment;

    public VoucherHeightListener(MyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        MyVoucherFragment fragment = this.fragment;
        // When the fragment has no context or its binding is cleared, the listener stays
        // registered and does nothing, since the views cannot be read.
        if ((fragment.getContext() == null)) return;
        if ((fragment.binding == null)) return;
        ((ConstraintLayout) fragment.binding.badgeView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) fragment.binding.overlayView).getLayoutParams();
        FrameLayout.LayoutParams params = null;
        if ((layoutParams instanceof CollapsingToolbarLayout.LayoutParams)) {
            params = (CollapsingToolbarLayout.LayoutParams) layoutParams;
        }
        if ((params != null)) {
            // For example, a badge measured at 400px with 16dp equal to 48px gives an overlay
            // height of 352px.
            params.height = ((ConstraintLayout) fragment.binding.badgeView).getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
            ((ConstraintLayout) fragment.binding.overlayView).setLayoutParams(params);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) fragment.binding.overlayView;
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new VoucherPaddingListener(fragment));
    }
}
