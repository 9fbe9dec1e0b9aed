/*
 * A deferred step that runs once a market is known. All four values are captured at construction,
 * and nothing happens until invoke is called. Invoking it writes the market to the session with
 * the flag false. It then passes the response and onResponse unchanged to
 * saveManagedVoucherDetails.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores market in the session, then saves the voucher details response and passes it on to
 * onResponse.
 */
public final class VoucherDetailsApplyAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;
    public final JSONObject market;
    public final JSONObject response;
    public final Function1<JSONObject, Unit> onResponse;

    @SuppressWarnings("unchecked")
    public VoucherDetailsApplyAction(VoucherDetailsFragment voucherDetailsFragment, JSONObject market, JSONObject response, Function1<? super JSONObject, Unit> onResponse) {
        super(0);
        this.fragment = voucherDetailsFragment;
        this.market = market;
        this.response = response;
        // The cast changes only the static type; the same function object is stored and later
        // passed to saveManagedVoucherDetails.
        this.onResponse = (Function1<JSONObject, Unit>) onResponse;
    }

    @Override
    public final Object invoke() {
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        // setMarket runs before saveManagedVoucherDetails; keep this order.
        voucherDetailsFragment.getSessionManager().setMarket(this.market, false);
        voucherDetailsFragment.saveManagedVoucherDetails(this.response, this.onResponse);
        return Unit.INSTANCE;
    }
}
