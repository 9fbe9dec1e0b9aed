/*
 * Four-argument error callback that reports only the error text. If an onError function was
 * supplied, it receives the text; otherwise the text is shown in a plain alert dialog. The
 * constructor takes a VoucherDetailsErrorHandler as onError, which shows its own dialog followed
 * by back navigation. With a null context nothing is shown and the error is dropped.
 */
package app.voucher2;

import android.content.Context;

import org.json.JSONObject;

import kotlin.Unit;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function4 {
    public final Context context;
    public final Function1<String, Unit> onError;

    public ErrorMessageHandler(Context context, VoucherDetailsErrorHandler voucherDetailsErrorHandler) {
        super(4);
        this.context = context;
        this.onError = voucherDetailsErrorHandler;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        String error = (String) first;
        String ignoredMessage = (String) second;
        ((Boolean) third).booleanValue();
        JSONObject ignoredResponse = (JSONObject) fourth;
        Intrinsics.checkNotNullParameter("error", error);
        Intrinsics.checkNotNullParameter("<anonymous parameter 1>", ignoredMessage);
        Intrinsics.checkNotNullParameter("<anonymous parameter 3>", ignoredResponse);
        Context context = this.context;
        if (context != null) {
            Function1<String, Unit> onError = this.onError;
            if (onError == null) {
                CustomAlertDialog.CustomAlertFactory.show(context, error, null, null, null, 28);
            } else {
                onError.invoke(error);
            }
        }
        return Unit.INSTANCE;
    }
}
