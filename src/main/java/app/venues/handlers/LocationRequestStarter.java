/*
 * One-argument callback run with a Boolean. When the value is true, it registers a
 * LocationUpdateCallback for the fragment through the activity's addLocationListener; when it is
 * false, it does nothing.
 */
package app.venues.handlers;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class LocationRequestStarter extends ne.l_2 implements me.l_2 {
    public final BaseActivity activity;

    public final VenuesListFragment fragment;

    public LocationRequestStarter(BaseActivity baseActivity, VenuesListFragment fragment) {
        super(1);
        this.activity = baseActivity;
        this.fragment = fragment;
    }
    @Override
    public final Object l(Object arg) {
        boolean enabled = ((Boolean) arg).booleanValue();
        if (enabled) {
            // A new callback object is created for each true call.
            LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(this.fragment);
            this.activity.addLocationListener(locationUpdateCallback);
        }
        return ae.m_2.a;
    }
}
