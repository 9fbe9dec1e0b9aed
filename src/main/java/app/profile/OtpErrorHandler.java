/*
 * Error callback for the change-mobile OTP request: it takes an error message, a second string, a
 * Boolean and a JSONObject, and shows only the message in a CustomAlertDialog.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog;
import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class OtpErrorHandler extends Lambda implements Function4 {
    public final ChangeMobOTPFragment fragment;

    public OtpErrorHandler(ChangeMobOTPFragment changeMobOTPFragment) {
        super(4);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke(Object obj, Object s2, Object index, Object response) {
        // The casts run before anything else, so arguments of the wrong type throw
        // ClassCastException even when the fragment has no context; only str reaches the dialog.
        String str = (String) obj;
        String str2 = (String) s2;
        ((Boolean) index).booleanValue();
        JSONObject jSONObject = (JSONObject) response;
        Intrinsics.f("error", str);
        Intrinsics.f("<anonymous parameter 1>", str2);
        Intrinsics.f("<anonymous parameter 3>", jSONObject);
        // Skipped when getContext() is null. Otherwise the loader is hidden before the message dialog
        // opens.
        if (this.fragment.getContext() != null) {
            this.fragment.hideProgress();
            CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), str, null, null, null, 28);
        }
        return Unit.INSTANCE;
    }
}
