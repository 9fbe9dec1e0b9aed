/*
 * Failure handler for the support mail request. When the fragment is still attached it hides the
 * progress indicator, stops the submit button's loading animation and shows the error text in an
 * alert. Only the first argument, the error message, is used; the other three are cast and then
 * ignored.
 */
package app.contactsupport;

import app.ui.binding.ContactSupportBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class SendSupportMailErrorHandler extends Lambda implements Function4 {

    public final ContactSupportFragment fragment;

    public SendSupportMailErrorHandler(ContactSupportFragment contactSupportFragment) {
        super(4);
        this.fragment = contactSupportFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String error = (String) obj;
        String ignoredText = (String) obj2;
        ((Boolean) obj3).booleanValue();
        JSONObject ignoredJson = (JSONObject) obj4;

        Intrinsics.f("error", error);
        Intrinsics.f("<anonymous parameter 1>", ignoredText);
        Intrinsics.f("<anonymous parameter 3>", ignoredJson);

        ContactSupportFragment contactSupportFragment = this.fragment;

        // When the fragment is detached, no alert is shown and the loading state is left as it is.
        if (contactSupportFragment.getContext() != null) {
            contactSupportFragment.hideProgress();
            ContactSupportBinding contactSupportBinding = this.fragment.binding;
            Intrinsics.checkNotNull(contactSupportBinding);
            contactSupportBinding.submitButton.stopLoading();

            CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), error, null, null, null, 28);
        }
        return Unit.INSTANCE;
    }
}
