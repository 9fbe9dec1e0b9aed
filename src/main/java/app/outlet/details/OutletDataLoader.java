/*
 * A deferred action that applies a loaded outlet: d() first records the outlet in the session
 * manager with updateOutlet(outlet, false), then applies the separate details object to the
 * activity, in that order.
 */
package app.outlet.details;

import ae.m_2;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import me.a_2;

import ne.l_2;

import org.json.JSONObject;

public final class OutletDataLoader extends l_2 implements a_2 {
    public final OutletDetailsActivity activity;
    public final JSONObject outlet;
    public final JSONObject outletDetails;

    public OutletDataLoader(OutletDetailsActivity outletDetailsActivity, JSONObject outlet, JSONObject outletDetails) {
        super(0);
        this.activity = outletDetailsActivity;
        this.outlet = outlet;
        this.outletDetails = outletDetails;
    }

    @Override
    public final Object d() {
        this.activity.getSessionManager().updateOutlet(this.outlet, false);
        this.activity.applyOutletData(this.outletDetails);
        return m_2.a;
    }
}
