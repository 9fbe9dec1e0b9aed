/*
 * Invoking this callback asks the activity hosting the voucher details fragment to run its back
 * navigation. If the fragment is detached or its activity is not a BaseActivity, it does nothing
 * and still returns Unit.
 */
package app.voucher2;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityResumeAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;

    public ActivityResumeAction(VoucherDetailsFragment voucherDetailsFragment) {
        super(0);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity = null;
        // getActivity returns null for a detached fragment, and instanceof is false for null, so
        // the back call is skipped in that case too.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return Unit.INSTANCE;
    }
}
