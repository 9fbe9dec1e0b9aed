/*
 * Waits for the first global layout pass of the voucher fragment's root view, then stores that
 * view's measured height in the fragment's voucherImageHeight.
 */
package app.voucher2;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import app.ui.binding.VoucherDetailsBinding;
import ne.Intrinsics;

public final class GlobalLayoutMeasurer implements ViewTreeObserver.OnGlobalLayoutListener {

    public final VoucherDetailsFragment fragment;


    public GlobalLayoutMeasurer(VoucherDetailsFragment voucherDetailsFragment) {
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final void onGlobalLayout() {
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        VoucherDetailsBinding voucherDetailsBinding = voucherDetailsFragment.binding;
        // Throws if the fragment's binding is already null when the layout callback fires.
        Intrinsics.checkNotNull(voucherDetailsBinding);

        // Unregistering first makes this a one-shot listener. Without it, every later layout pass
        // would run again and overwrite the stored height.
        voucherDetailsBinding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        VoucherDetailsBinding voucherDetailsBinding2 = voucherDetailsFragment.binding;
        Intrinsics.checkNotNull(voucherDetailsBinding2);
        // The measured height is valid here because a layout pass has just finished. Read before
        // any pass, it would be 0.
        voucherDetailsFragment.voucherImageHeight = voucherDetailsBinding2.root.getMeasuredHeight();

    }

}
