/*
 * Asks the hosting activity to show its terms dialog and passes it a GoHomeAction built on the
 * fragment. It does nothing when the fragment has no activity or the activity is not a
 * BaseActivity.
 */
package app.otp.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

/** Hands a GoHomeAction to the hosting activity when it is a BaseActivity. */
public final class ActivityListenerAttacher extends ne.l_2 implements me.a_2 {

    public final EditOTPFragment fragment;

    public ActivityListenerAttacher(EditOTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        EditOTPFragment f = fragment;
        FragmentActivity activity = f.getActivity();
        // getActivity returns null once the fragment is detached, and instanceof is false for
        // null, so that case also skips the dialog.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showTermsDialog(new GoHomeAction(f));
        }
        return ae.m_2.a;
    }
}
