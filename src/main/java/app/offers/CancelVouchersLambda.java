/*
 * Cancel button of the voucher "not available in market" dialog built by VoucherDataCallback. When
 * the fragment's nav controller is not at its start destination, it asks the hosting BaseActivity
 * to go back. Unlike CancelNavigateLambda, an Exception from the controller lookup or from
 * navigation is caught and printed, so it does not escape the click.
 */
package app.offers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationHelper;

public final class CancelVouchersLambda extends Lambda implements Function0 {
    public final OfferDetailsFragment fragment;
    public CancelVouchersLambda(OfferDetailsFragment frag) {
        super(0);
        this.fragment = frag;
    }
    @Override
    public final Object invoke() {
        try {
            if (!NavigationHelper.getNavController(this.fragment).isAtStartDestination()) {
                FragmentActivity activity = this.fragment.getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.onBackNavigation();
                }
            }
        } catch (Exception e) {
            // The failure is only logged, and the action still returns Unit normally.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
