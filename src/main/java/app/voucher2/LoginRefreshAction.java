/*
 * Back-navigation callback used after a voucher-details error dialog. It first pops the fragment's
 * navigation back stack. Only when there was nothing to pop does it fall back to the hosting
 * BaseActivity's own back navigation.
 */
package app.voucher2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRefreshAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;

    public LoginRefreshAction(VoucherDetailsFragment voucherDetailsFragment) {
        super(0);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke() {
        Fragment current = this.fragment;
        // popBackStack returns false when the stack has nothing to pop. findNavController throws
        // if the fragment is not inside a navigation host.
        if (!NavHostFragment.findNavController(current).popBackStack()) {
            FragmentActivity activity = current.getActivity();
            BaseActivity baseActivity = null;
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            }
            if (baseActivity != null) {
                baseActivity.onBackNavigation();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
