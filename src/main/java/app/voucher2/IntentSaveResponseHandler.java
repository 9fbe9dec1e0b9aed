/*
 * Success callback for a voucher-details request that saves the result and then resumes the
 * screen. It updates the email-verified flag in the shared SessionManager. It stores the
 * response's data object as a JSON string under a key built from outlet slug and voucher ID. Last,
 * it calls onSaved, which the constructor takes as a VoucherDetailsReloadAction that rebinds the
 * fragment. When context is null, none of these steps run, not even onSaved.
 */
package app.voucher2;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.SessionManager;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class IntentSaveResponseHandler extends Lambda implements Function1 {
    public final Context context;
    public final String outletSlug;
    public final String voucherId;
    public final Function0<Unit> onSaved;

    public IntentSaveResponseHandler(Context context, String outletSlug, String voucherId, VoucherDetailsReloadAction voucherDetailsReloadAction) {
        super(1);
        this.context = context;
        this.outletSlug = outletSlug;
        this.voucherId = voucherId;
        this.onSaved = voucherDetailsReloadAction;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter("response", response);
        Context context = this.context;
        if (context != null) {
            // Creates the SessionManager singleton on first use and keeps it in the static field,
            // so later callers share the same instance.
            SessionManager sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context);
                SessionManager.instance = sessionManager;
            }
            JSONObject data = JsonUtils.getJsonObject("data", response);
            // Only the exact string "Y" counts as verified; a missing field reads as "" and sets
            // the flag to false.
            sessionManager.setEmailVerifyFlag(Intrinsics.areEqual(JsonUtils.getString("emailVerified", "", data), "Y"));
            SharedPreferences preferences = context.getSharedPreferences("mcv_intent_db_preference", 0);
            Intrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", preferences);
            SharedPreferences.Editor edit = preferences.edit();
            // Example: outlet slug "cafe" and voucher ID "17" give the key
            // voucher_details_cafe_17. VoucherDetailsClickListener builds this same key for normal
            // vouchers when redeeming.
            StringBuilder stringBuilder = new StringBuilder("voucher_details_");
            stringBuilder.append(this.outletSlug);
            stringBuilder.append('_');
            stringBuilder.append(this.voucherId);
            String key = stringBuilder.toString();
            String json = data.toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", json);
            Intrinsics.checkNotNullParameter("key", key);
            edit.putString(key, json);
            // commit writes synchronously, so the stored details are in place before onSaved
            // starts the rebind.
            edit.commit();
            this.onSaved.invoke();
        }
        return Unit.INSTANCE;
    }
}
