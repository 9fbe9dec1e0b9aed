package details;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Continue in app" of the market switch dialog: stores the outlet's market in the session, then
 * shows the outlet details.
 */
public final class SwitchMarketAction extends Lambda<Unit> implements Function0<Unit> {
    public final OutletDetailsActivity activity;
    public final JSONObject market;
    public final JSONObject details;

    public SwitchMarketAction(OutletDetailsActivity activity, JSONObject market, JSONObject details) {
        super(0);
        this.activity = activity;
        this.market = market;
        this.details = details;
    }

    @Override
    public Unit invoke() {
        activity.getSessionManager().setMarket(market, false);
        activity.applyOutletData(details);
        return Unit.INSTANCE;
    }
}
