/*
 * Receives the outcome of a location check as a serviceable flag and a reason message. It then
 * shows a banner, restarts the venue search for the session's market, or does both. Nothing
 * happens once the fragment has lost its context or binding.
 */
package app.venues.handlers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class LocationStatusHandler extends ne.l_2 implements me.p_2 {

    public final VenuesListFragment fragment;
    public LocationStatusHandler(VenuesListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    @Override
    public final Object i(Object serviceable, Object reason) {
        boolean serviceable1 = (Boolean) serviceable;
        String reason1 = (String) reason;
        VenuesListFragment fragment = this.fragment;
        if (fragment.getContext() == null || fragment.binding == null) {
            return ae.m_2.a;
        }
        String market = fragment.getSessionManager().getMarket();
        // Banner cases: a non-null reason is shown as it is, and a serviceable result with an
        // empty market shows the non-serviceable string instead. For example, serviceable=false
        // with no reason shows nothing and does not search.
        if (reason1 != null || (serviceable1 && market.length() == 0)) {
            HomeScreenActivity homeScreenActivity;
            FragmentActivity host = fragment.getActivity();
            if (host instanceof HomeScreenActivity) {
                homeScreenActivity = (HomeScreenActivity) host;
            } else {
                homeScreenActivity = null;
            }
            if (homeScreenActivity != null) {
                if (reason1 == null) {
                    reason1 = fragment.getString(R.string.non_serviceable_location);
                    ne.k_2.e("getString(...)", reason1);
                }
                homeScreenActivity.showInfoBanner(reason1);
            }
        }
        // Independent of the banner: serviceable=true with a non-empty market and a reason shows
        // that reason and still sets the market as the search query and resets the search.
        if (serviceable1 && market.length() > 0) {
            fragment.getViewModel().setSearchQuery(fragment.getSessionManager().getMarket());
            fragment.resetSearch();
        }
        return ae.m_2.a;
    }
}
