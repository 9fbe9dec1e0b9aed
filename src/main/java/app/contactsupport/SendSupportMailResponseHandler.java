/*
 * Success handler for the support mail request. When the fragment is attached it clears the
 * loading state and shows the server's message in an alert that carries ShowAddEmailDialogAction
 * as its follow-up action, so the add-email step or leaving the screen comes after this alert.
 */
package app.contactsupport;

import android.content.Context;

import app.ui.binding.ContactSupportBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

public final class SendSupportMailResponseHandler extends Lambda implements Function1 {

    public final ContactSupportFragment fragment;

    public SendSupportMailResponseHandler(ContactSupportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;

        Intrinsics.f("response", response);
        ContactSupportFragment fragment = this.fragment;

        Context context = fragment.getContext();

        // A detached fragment skips both the alert and the follow-up.
        if (context != null) {
            fragment.hideProgress();
            ContactSupportBinding contactSupportBinding = this.fragment.binding;
            Intrinsics.checkNotNull(contactSupportBinding);
            contactSupportBinding.submitButton.stopLoading();

            // A missing message key yields an empty string, so the alert is built with empty text
            // rather than failing.
            String msg = JsonUtils.getStringOrDefault("message", "", response);
            Context context2 = this.fragment.requireContext();


            CustomAlertDialog.CustomAlertFactory.show(context2, msg, null, null, new ShowAddEmailDialogAction(this.fragment)::invoke, 12);

        }
        return Unit.INSTANCE;
    }
}
