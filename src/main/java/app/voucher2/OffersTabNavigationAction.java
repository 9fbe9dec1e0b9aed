/*
 * Callback that leaves the voucher-details screen after a navigation error dialog. If the screen
 * sits in HomeScreenActivity and was opened from outside, it clears the activity's target id and
 * navigates to the offers destination with a target_tab argument. Otherwise it pops the back stack
 * and, if nothing was popped, hands off to the activity's back navigation. Any exception in either
 * path is printed and swallowed, so the callback never throws into the dialog that called it.
 */
package app.voucher2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import app.actions.MarketBaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OffersTabNavigationAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;

    public OffersTabNavigationAction(VoucherDetailsFragment voucherDetailsFragment) {
        super(0);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke() {
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        try {
            boolean inHomeScreen = voucherDetailsFragment.getActivity() instanceof HomeScreenActivity;
            BaseActivity baseActivity = null;
            // Both conditions must hold. A HomeScreenActivity host with openFromOutside false
            // takes the back-stack path below.
            if (inHomeScreen && voucherDetailsFragment.openFromOutside) {
                FragmentActivity activity = voucherDetailsFragment.getActivity();
                HomeScreenActivity homeScreenActivity;
                if (activity instanceof HomeScreenActivity) {
                    homeScreenActivity = (HomeScreenActivity) activity;
                } else {
                    homeScreenActivity = null;
                }
                if (homeScreenActivity != null) {
                    homeScreenActivity.clearTargetId();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("target_tab", 2);
                MarketBaseFragment.navigateAnimatedDefaults(voucherDetailsFragment, R.id.offersFragment, bundle, null, 4);
            } else if (!NavHostFragment.findNavController(voucherDetailsFragment).popBackStack()) {
                FragmentActivity activity = voucherDetailsFragment.getActivity();
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.onBackNavigation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
