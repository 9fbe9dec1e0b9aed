/*
 * Three-argument callback that receives a Location and two Boolean flags and calls loadHomeData
 * while the fragment has a context.
 */
package app.home3;

import android.location.Location;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class LocationUpdateHandler extends ne.l_2 implements me.q_2 {
    public final HomeFragment fragment;

    public LocationUpdateHandler(HomeFragment homeFragment) {
        super(3);
        this.fragment = homeFragment;
    }

    @Override
    public final Object h(Object locationValue, Object firstFlag, Object secondFlag) {
        Location location = (Location) locationValue;
        ((Boolean) firstFlag).booleanValue();
        ((Boolean) secondFlag).booleanValue();
        HomeFragment homeFragment = this.fragment;
        // The reload happens only while getContext() returns non-null.
        if(homeFragment.getContext() != null) {
            homeFragment.loadHomeData();
        }
        return ae.m_2.a;
    }
}
