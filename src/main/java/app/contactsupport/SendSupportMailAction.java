/*
 * Final step of the submit flow. It receives the parameters and the accumulated diagnostic text,
 * stores the text under otherInfo, puts the screen into its loading state and posts the JSON to
 * the support endpoint. SendSupportMailErrorHandler and SendSupportMailResponseHandler both undo
 * the loading state, so the progress indicator and the button spinner stay paired.
 */
package app.contactsupport;

import app.network.ApiClient;
import app.ui.binding.ContactSupportBinding;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the actual support mail with all accumulated info appended.
 */
public final class SendSupportMailAction extends Lambda implements Function2 {

    public final ContactSupportFragment fragment;

    public SendSupportMailAction(ContactSupportFragment contactSupportFragment) {
        super(2);
        this.fragment = contactSupportFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String endpoint;
            JSONObject params = (JSONObject) obj;
            String info = (String) obj2;

            Intrinsics.f("params", params);
            Intrinsics.f("info", info);
            // The full diagnostic text travels as a single string field, with the network,
            // connection and location lines joined by newlines.
            params.put("otherInfo", info);

            this.fragment.showProgress();

            ContactSupportBinding b = this.fragment.binding;
            Intrinsics.checkNotNull(b);
            // Requires binding to be set; the button keeps loading until one of the two handlers
            // stops it.
            b.submitButton.startLoading();

            ContactSupportFragment fragment = this.fragment;

            endpoint = "support-contact/v1.0/send-support-mail";
            // Logged-in users who are not guests use the member endpoint; anyone not logged in or
            // marked as a guest goes to the guest endpoint, e.g. a logged-in guest.
            if (!fragment.getSessionManager().isLoggedIn() || fragment.getSessionManager().isGuest()) {
                endpoint = "v1.0/guest-support-contact/send-support-mail";
            }
            ApiClient apiClient = new ApiClient(fragment.requireContext(), 0L, 6);
            apiClient.setEndpoint(endpoint);

            SendSupportMailErrorHandler errorBlock = new SendSupportMailErrorHandler(fragment);
            final SendSupportMailResponseHandler responseBlock = new SendSupportMailResponseHandler(fragment);

            apiClient.postJson(params, errorBlock, responseBlock);

            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
