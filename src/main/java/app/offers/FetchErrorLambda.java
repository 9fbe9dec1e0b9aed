/*
 * Adapts a four-argument request failure to VoucherDataCallback's (data, error) shape. Only the
 * first argument, the error message, is used, and it is forwarded with an empty JSONObject; the
 * other three are cast but not otherwise read.
 */
package app.offers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Error handler that passes the error message on to the voucher data callback.
 */
public final class FetchErrorLambda extends Lambda implements Function4 {
    public final Function2<JSONObject, String, Unit> callback;
    public FetchErrorLambda(VoucherDataCallback cb) {
        super(4);
        this.callback = cb;
    }
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        String error = (String) obj;
        String ignored = (String) obj1;
        ((Boolean) obj2).booleanValue();
        JSONObject json = (JSONObject) obj3;
        Intrinsics.f("error", error);
        Intrinsics.f("<anonymous parameter 1>", ignored);
        Intrinsics.f("<anonymous parameter 3>", json);
        // A non-null message sends VoucherDataCallback into its error-dialog branch. The empty
        // JSONObject only fills the data parameter.
        this.callback.invoke(new JSONObject(), error);
        return Unit.INSTANCE;
    }
}
