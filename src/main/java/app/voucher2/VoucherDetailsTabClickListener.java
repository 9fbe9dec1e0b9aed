/*
 * Click handler with two behaviours picked by mode. Mode 0 opens the venue page for this voucher's
 * outlet, first reporting the click to the analytics singleton if one exists. Any other mode only
 * hides the soft keyboard when it is showing.
 */
package app.voucher2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import app.session.AnalyticsTracker;
import ne.Intrinsics;

public final class VoucherDetailsTabClickListener implements View.OnClickListener {
    public final int mode;
    public final VoucherDetailsFragment fragment;

    public VoucherDetailsTabClickListener(VoucherDetailsFragment voucherDetailsFragment, int mode) {
        this.mode = mode;
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter("this$0", voucherDetailsFragment);
                AnalyticsTracker instance = AnalyticsTracker.instance;
                // If AnalyticsTracker.instance was never set, tracking is skipped but the venue
                // page still opens.
                if (instance != null) {
                    instance.trackOutletClick(voucherDetailsFragment.outletName, "Voucher Details Tab");
                }
                FragmentActivity activity = voucherDetailsFragment.getActivity();
                BaseActivity baseActivity = null;
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    // Passes an empty string and null as the last two arguments. Nothing opens
                    // when the host is not a BaseActivity.
                    VenueDetailsActivity.VenueDetailsLauncher.INSTANCE.startWithImage(baseActivity, voucherDetailsFragment.outletName, voucherDetailsFragment.outletSlug, "", null);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter("this$0", voucherDetailsFragment);
                if (voucherDetailsFragment.isKeyboardVisible()) {
                    voucherDetailsFragment.dismissKeyboard();
                }
                return;
            }
        }
    }
}
