/*
 * Error callback that hides a loading dialog and shows the error text in an alert on the given
 * activity. It matches a four-argument error-handler signature but uses only the first argument.
 * The second and fourth must still be non-null, and the third must be a non-null Boolean, or the
 * checks throw before anything is dismissed.
 */
package app.actions;

import com.pelridor.morecravings.BaseActivity;

import androidx.appcompat.app.b_2;
import app.session.LoadingDialog;
import app.ui.widgets.CustomAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class DismissDialogErrorHandler extends Lambda<Unit> implements Function4<Object, Object, Object, Object, Unit> {
    public final LoadingDialog loadingDialog;
    public final BaseActivity activity;

    public DismissDialogErrorHandler(LoadingDialog loadingDialog, BaseActivity baseActivity) {
        super(4);
        this.loadingDialog = loadingDialog;
        this.activity = baseActivity;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String error = (String) obj;
        String ignoredText = (String) obj2;
        ((Boolean) obj3).booleanValue();
        JSONObject json = (JSONObject) obj4;
        Intrinsics.checkNotNullParameter("error", error);
        Intrinsics.checkNotNullParameter("<anonymous parameter 1>", ignoredText);
        Intrinsics.checkNotNullParameter("<anonymous parameter 3>", json);
        LoadingDialog loading = this.loadingDialog;
        // A failure while dismissing is printed and swallowed, so the alert below is still shown.
        try {
            b_2 dialog = loading.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomAlertDialog.CustomAlertFactory.show(this.activity, error, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
