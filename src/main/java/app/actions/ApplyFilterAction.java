/*
 * Holds a market update to run later: d() passes the stored filter JSON to the session manager's
 * updateMarket with false, then calls onResult with firstArg and secondArg.
 */
package app.actions;

import org.json.JSONObject;

import com.pelridor.morecravings.BaseActivity;

public final class ApplyFilterAction extends ne.l_2 implements me.a_2 {
    public final BaseActivity activity;
    public final JSONObject filters;
    public final me.p_2<String, String, ae.m_2> onResult;
    public final String firstArg;
    public final String secondArg;

    public ApplyFilterAction(BaseActivity activity, JSONObject filters, me.p_2<? super String, ? super String, ae.m_2> onResult, String firstArg, String secondArg) {
        super(0);
        this.activity = activity;
        this.filters = filters;
        this.onResult = (me.p_2<String, String, ae.m_2>) onResult;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object d() {
        this.activity.getSessionManager().updateMarket(this.filters, false);
        // This runs after the update, so the callback already finds the session holding the new
        // filters.
        this.onResult.i(this.firstArg, this.secondArg);
        return ae.m_2.a;
    }
}
