package app.profile;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Asks the host activity for back navigation.
 */
public final class ReturnToHostAction extends Lambda implements Function0 {
    public final ChangeMobOTPFragment fragment;

    public ReturnToHostAction(ChangeMobOTPFragment changeMobOTPFragment) {
        super(0);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity;
        FragmentActivity activity = this.fragment.getActivity();
        // instanceof is false for null, so a null getActivity() or a host that is not a BaseActivity makes
        // this a no-op.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return Unit.INSTANCE;
    }
}
