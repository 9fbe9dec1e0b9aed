/*
 * When d() runs, it asks the fragment's host activity to navigate back and returns ae.m_2.a.
 * Nothing happens if the fragment has no activity or the host is not a BaseActivity.
 */
package app.offer.detail;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

public final class DismissActivityAction extends ne.l_2 implements me.a_2 {
    public final OfferVenueDetailsFragment fragment;

    public DismissActivityAction(OfferVenueDetailsFragment offerVenueDetailsFragment) {
        super(0);
        fragment = offerVenueDetailsFragment;
    }

    @Override
    public final Object d() {
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        // getActivity() returns null for a detached fragment, and instanceof is false for null, so
        // both cases end in the null branch.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return ae.m_2.a;
    }
}
