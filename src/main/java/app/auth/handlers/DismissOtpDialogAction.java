/*
 * Runs the host activity's back navigation for an OTP fragment, but only when that host is a
 * BaseActivity.
 */
package app.auth.handlers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.auth.OTPFragment;

public final class DismissOtpDialogAction extends ne.l_2 implements me.a_2 {
    public final OTPFragment fragment;

    public DismissOtpDialogAction(OTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity = null;
        // A null activity also fails the instanceof test, so a detached fragment or a host of
        // another type makes d() do nothing.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return ae.m_2.a;
    }
}
