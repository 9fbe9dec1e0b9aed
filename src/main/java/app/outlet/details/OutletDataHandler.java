/*
 * A two-argument callback that receives an outlet details response and an error message. A
 * non-null message takes priority and shows an alert whose action finishes the activity. Otherwise
 * a non-null response is stored in the view model and then handled by the activity. When both are
 * null, nothing happens.
 */
package app.outlet.details;

import ae.m_2;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import me.p_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog;

public final class OutletDataHandler extends l_2 implements p_2 {
    public final OutletDetailsActivity activity;

    public OutletDataHandler(OutletDetailsActivity outletDetailsActivity) {
        super(2);
        this.activity = outletDetailsActivity;
    }

    @Override
    public final Object i(Object first, Object second) {
        JSONObject response = (JSONObject) first;
        String message = (String) second;
        if (message != null) {
            OutletDetailsActivity outletDetailsActivity = this.activity;
            CustomAlertDialog.CustomAlertFactory.show(outletDetailsActivity, message, null, null, new FinishActivityAction(outletDetailsActivity), 12);
        } else if (response != null) {
            OutletDetailsActivity outletDetailsActivity2 = this.activity;
            OutletDetailsViewModel outletDetailsViewModel = outletDetailsActivity2.outletDetailsVM;
            // If the activity's view model was never assigned, this path calls k_2.l with its name
            // and never stores the response.
            if (outletDetailsViewModel == null) {
                k_2.l("outletDetailsVM");
                throw null;
            }
            // The response is stored before handleDetailsResponse runs, so the view model already
            // holds it while the activity handles it.
            outletDetailsViewModel.outlet = response;
            outletDetailsActivity2.handleDetailsResponse(response);
        }
        return m_2.a;
    }
}
