/*
 * Shows the host activity's terms dialog and passes it a NavigateToHomeAction for the same
 * fragment, so the move to the home screen is left to that dialog.
 */
package app.auth.handlers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.auth.OTPFragment;

public final class ShowOtpDialogAction extends ne.l_2 implements me.a_2 {
    public final OTPFragment fragment;

    public ShowOtpDialogAction(OTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        OTPFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity = null;
        // A null host or one that is not a BaseActivity fails this test, and then no dialog
        // appears.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showTermsDialog(new NavigateToHomeAction(fragment));
        }
        return ae.m_2.a;
    }
}
