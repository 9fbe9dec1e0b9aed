/*
 * Receives the redeem request's outcome as a JSON reply plus an error string, updates the view
 * model, and forwards a single result to a one-argument callback. The OTP is cleared first on
 * every call. A non-null error is passed straight on. Otherwise, a non-null reply is logged to
 * analytics when a tracker exists, its redemption code and the current local time are stored on
 * the view model, and the callback gets null to signal success. When both arguments are null, only
 * the OTP is cleared and the callback is not called.
 */
package ad.click;

import kotlin.Unit;

import app.common.CommonUtilsKt;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AnalyticsTracker;

public final class RedeemCallback extends Lambda implements Function2 {
    /**
     * Receives the error text or null; in practice this is the OtpResultLambda given to the
     * constructor.
     */
    public final Function1<String, Unit> callback;
    public final AvailInstantViewModel viewModel;

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the server reply and obj2 the error; the error takes priority when both are set.
        JSONObject jSONObject = (JSONObject) obj;
        String str = (String) obj2;
        AvailInstantViewModel availInstantViewModel = this.viewModel;
        availInstantViewModel.setOtp("");
        Function1<String, Unit> function1 = this.callback;
        String str2 = null;
        if (str != null) {
            function1.invoke(str);
        } else {
            if (jSONObject != null) {
                AnalyticsTracker instance = AnalyticsTracker.instance;
                if (instance != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put("Outlet Name", availInstantViewModel.outletName);
                        jSONObject2.put("Voucher Name", availInstantViewModel.voucherName);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    instance.track("Voucher_outlet_redeem", jSONObject2);
                }
                // Stores the redemption_code field read from the reply's data object, passing an
                // empty string as the fallback argument.
                availInstantViewModel.voucherCode = JsonUtils.getString("redemption_code", "", JsonUtils.getJsonObject("data", jSONObject));
                Date date = new Date();
                String formatDate = CommonUtilsKt.formatDate(date, "dd/MM/yyyy");
                String formatDate2 = CommonUtilsKt.formatDate(date, "hh:mm a");
                String upperCase = formatDate2.toUpperCase(Locale.ROOT);
                Intrinsics.e("this as java.lang.String).toUpperCase(Locale.ROOT)", upperCase);
                // Joins day/month/year, the word at, and a 12-hour time. The AM/PM marker is
                // upper-cased through Locale.ROOT, so the case change does not depend on the
                // device locale.
                String str3 = formatDate + " at " + upperCase;
                Intrinsics.f("<set-?>", str3);
                availInstantViewModel.redeemDate = str3;
                // str2 is always null here, which the callback reads as success.
                function1.invoke(str2);
            }
        }
        return Unit.INSTANCE;
    }

    public RedeemCallback(AvailInstantViewModel availInstantViewModel, OtpResultLambda otpResultLambda) {
        super(2);
        this.viewModel = availInstantViewModel;
        this.callback = otpResultLambda;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) throwable;
    }
}
