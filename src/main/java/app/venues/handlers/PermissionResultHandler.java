/*
 * Permission-result callback. When the Boolean argument is true, it calls checkLocationSettings
 * with true and a LocationRequestStarter for the same activity and fragment; that starter adds a
 * location listener if it is later called with true. A false result does nothing.
 */
package app.venues.handlers;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class PermissionResultHandler extends ne.l_2 implements me.l_2 {
    public final BaseActivity activity;
    public final VenuesListFragment fragment;

    public PermissionResultHandler(BaseActivity baseActivity, VenuesListFragment fragment) {
        super(1);
        this.activity = baseActivity;
        this.fragment = fragment;
    }
    @Override
    public final Object l(Object arg) {
        boolean granted = ((Boolean) arg).booleanValue();
        if (granted) {
            LocationRequestStarter locationRequestStarter = new LocationRequestStarter(this.activity, this.fragment);
            BaseActivity activity2 = this.activity;
            int defaultMode = BaseActivity.DEFAULT_INT;
            activity2.checkLocationSettings(locationRequestStarter, true);
        }
        return ae.m_2.a;
    }
}
