/*
 * Zero-argument action that asks the hosting HomeScreenActivity to detect the location. It passes
 * a LocationStatusHandler bound to the same fragment to receive the result. If the fragment is
 * detached or hosted by another activity, the action does nothing.
 */
package app.venues.handlers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class HomeActivityLocationRequest extends ne.l_2 implements me.a_2 {
    public final VenuesListFragment fragment;

    public HomeActivityLocationRequest(VenuesListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object d() {
        int selectState = VenuesListFragment.INITIAL_PAGE;
        VenuesListFragment fragment = this.fragment;
        HomeScreenActivity activity2;
        FragmentActivity host = fragment.getActivity();
        if (host instanceof HomeScreenActivity) {
            activity2 = (HomeScreenActivity) host;
        } else {
            activity2 = null;
        }
        // getActivity() returns null when the fragment is detached, and instanceof is false for
        // null, so both cases skip the call.
        if (activity2 != null) {
            LocationStatusHandler status = new LocationStatusHandler(fragment);
            activity2.detectLocation(status);
        }
        return ae.m_2.a;
    }
}
