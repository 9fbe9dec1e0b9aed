/*
 * Runs once after the overlay has been laid out with its new height, completing the layout chain
 * started by VoucherHeightListener. It sets the icon view's height to the gap between the chip
 * scroll view and the content layout, less 8dp. It also pads the bottom of the name text by the
 * combined content and overlay heights.
 */
package app.voucher;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pelridor.morecravings.ui.home.fragments.profile.voucher.MyVoucherFragment;

import app.common.CommonUtilsKt;

public final class VoucherPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MyVoucherFragment fragment;

    public VoucherPaddingListener(MyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        MyVoucherFragment fragment = this.fragment;
        // Skips the work while the fragment is detached or its binding is cleared, leaving the
        // listener registered.
        if ((fragment.getContext() == null)) return;
        if ((fragment.binding == null)) return;
        ((ConstraintLayout) fragment.binding.overlayView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NestedScrollView nestedScrollView = (NestedScrollView) fragment.binding.chipView;
        // heightDiff is how much taller the chip view is than the content layout. For example, 500
        // and 300 leave 200, and with 8dp as 24px the icon height becomes 176.
        int heightDiff = nestedScrollView.getMeasuredHeight() - fragment.binding.contentLayout.getMeasuredHeight();
        int margin = CommonUtilsKt.dpToPx(8);
        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) fragment.binding.iconView).getLayoutParams();
        ConstraintLayout.LayoutParams params = null;
        if ((layoutParams instanceof ConstraintLayout.LayoutParams)) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if ((params != null)) {
            params.height = heightDiff - margin;
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.binding.iconView;
            constraintLayout.setLayoutParams(params);
        }
        ConstraintLayout overlayLayout = (ConstraintLayout) fragment.binding.overlayView;
        int measuredHeight = overlayLayout.getMeasuredHeight();
        // The bottom padding equals the content height plus the overlay height, for example 300
        // and 352 give 652. Both are measured in this pass, after the overlay resize.
        int bottomPadding = fragment.binding.contentLayout.getMeasuredHeight() + measuredHeight;
        fragment.binding.nameText.setPadding(0, 0, 0, bottomPadding);
    }
}
