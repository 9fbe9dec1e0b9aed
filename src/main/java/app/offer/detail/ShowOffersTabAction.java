/*
 * d() leaves the offer detail screen. When openFromOutside is set, it clears the home activity's
 * target id and navigates to R.id.offersFragment with target_tab 1 in the arguments. Otherwise it
 * pops the back stack of the object from ea.b_2.m(fragment), and only when that pop fails does it
 * ask a BaseActivity host to navigate back.
 */
package app.offer.detail;

import app.actions.MarketBaseFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

public final class ShowOffersTabAction extends ne.l_2 implements me.a_2 {
    public final OfferVenueDetailsFragment fragment;

    public ShowOffersTabAction(OfferVenueDetailsFragment offerVenueDetailsFragment) {
        super(0);
        fragment = offerVenueDetailsFragment;
    }

    @Override
    public final Object d() {
        OfferVenueDetailsFragment offerVenueDetailsFragment = fragment;
        if (offerVenueDetailsFragment.openFromOutside) {
            FragmentActivity activity = offerVenueDetailsFragment.getActivity();
            HomeScreenActivity homeActivity;
            // A host other than HomeScreenActivity skips clearing the target id, but the
            // navigation below still happens.
            if (activity instanceof HomeScreenActivity) {
                homeActivity = (HomeScreenActivity) activity;
            } else {
                homeActivity = null;
            }
            if (homeActivity != null) {
                homeActivity.clearTargetId();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("target_tab", 1);
            ae.m_2 unit = ae.m_2.a;
            MarketBaseFragment.navigateAnimatedDefaults(offerVenueDetailsFragment, R.id.offersFragment, bundle, null, 4);
        } else if (!ea.b_2.m(offerVenueDetailsFragment).popBackStack()) {
            FragmentActivity activity2 = offerVenueDetailsFragment.getActivity();
            BaseActivity baseActivity;
            if (activity2 instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity2;
            } else {
                baseActivity = null;
            }
            if (baseActivity != null) {
                baseActivity.onBackNavigation();
            }
        }
        return ae.m_2.a;
    }
}
