/*
 * A no-argument action that closes the outlet details screen: calling d() finishes the activity
 * given at construction and returns m_2.a.
 */
package app.outlet.details;

import ae.m_2;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import me.a_2;

import ne.l_2;

public final class CloseOutletAction extends l_2 implements a_2 {
    public final OutletDetailsActivity activity;

    public CloseOutletAction(OutletDetailsActivity outletDetailsActivity) {
        super(0);
        this.activity = outletDetailsActivity;
    }

    @Override
    public final Object d() {
        this.activity.finish();
        return m_2.a;
    }
}
