/*
 * Runs when invoked with no arguments and asks the hosting BaseActivity to go back, unless the
 * fragment's nav controller is already at its start destination. OfferDataCallback sets it as the
 * Cancel button of its "not available in market" dialog.
 */
package app.offers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationHelper;

/**
 * Cancel-button action: lets the activity handle going back.
 */
public final class CancelNavigateLambda extends Lambda implements Function0 {
    public final OfferDetailsFragment fragment;
    public CancelNavigateLambda(OfferDetailsFragment frag) {
        super(0);
        this.fragment = frag;
    }
    @Override
    public final Object invoke() {
        // Back navigation is requested only away from the start destination; at the start
        // destination the call does nothing.
        if (!NavigationHelper.getNavController(this.fragment).isAtStartDestination()) {
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment, where getActivity() returns null, or a host that is not a
            // BaseActivity, gives null here, so nothing happens.
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity != null) {
                baseActivity.onBackNavigation();
            }
        }
        return Unit.INSTANCE;
    }
}
