/*
 * Handles a failed request from the mobile-number OTP change screen by showing the error message
 * in an alert, but only while the fragment is still attached to a context. The second string, the
 * flag and the JSON payload are only cast and null-checked, and they do not change what is shown.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog.CustomAlertFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeMobOTPErrorHandler extends Lambda implements Function4 {
    public final ChangeMobOTPFragment fragment;

    public ChangeMobOTPErrorHandler(ChangeMobOTPFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        String error = (String) p1;
        String unusedText = (String) p2;
        ((Boolean) p3).booleanValue();
        JSONObject json = (JSONObject) p4;
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(unusedText, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(json, "<anonymous parameter 3>");
        ChangeMobOTPFragment changeMobOTPFragment = this.fragment;
        // A null context means the fragment has been detached, and requireContext would then
        // throw, so nothing is done.
        if (changeMobOTPFragment.getContext() != null) {
            // The fragment is unblocked before the alert appears so the screen is usable once the
            // alert closes.
            changeMobOTPFragment.unblockAndResume();
            CustomAlertFactory.show(changeMobOTPFragment.requireContext(), error, null, null, null, 28);
        }
        return Unit.INSTANCE;
    }
}
