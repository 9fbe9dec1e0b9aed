/*
 * Error callback that hides the activity's own loading indicator and shows the error text in an
 * alert. Only the error string of its four arguments is used. The second and fourth must be
 * non-null and the third a non-null Boolean, or the checks throw before loading is dismissed.
 */
package app.actions;

import com.pelridor.morecravings.BaseActivity;

import app.ui.widgets.CustomAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ErrorReporter extends Lambda implements Function4 {
    public final BaseActivity activity;

    public ErrorReporter(BaseActivity baseActivity) {
        super(4);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String error = (String) obj;
        String ignoredText = (String) obj2;
        ((Boolean) obj3).booleanValue();
        JSONObject params = (JSONObject) obj4;
        Intrinsics.checkNotNullParameter("error", error);
        Intrinsics.checkNotNullParameter("<anonymous parameter 1>", ignoredText);
        Intrinsics.checkNotNullParameter("<anonymous parameter 3>", params);
        BaseActivity baseActivity = this.activity;
        baseActivity.dismissLoading();
        CustomAlertDialog.CustomAlertFactory.show(baseActivity, error, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
