/*
 * Error callback for requests that takes four arguments but reads only the first, the error text.
 * Like ProfileUpdateHandler, it unblocks touches and stops the save button's loading state. It
 * then shows the error text in an alert with no follow-up action, so the user stays on the screen.
 */
package app.profile.subscriptions;

import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import app.ui.widgets.CustomAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Error callback for requests.
 */
public final class RequestErrorHandler extends Lambda<Unit>
        implements Function4<
        String, String, Boolean, JSONObject, Unit> {
    public final MySubscriptionsFragment fragment;

    public RequestErrorHandler(MySubscriptionsFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String error, String _ignored,
                                         Boolean _ignored2, JSONObject _ignored3) {
        // A fragment with no activity drops the error, because requireContext below needs a host.
        if (fragment.getActivity() == null) return Unit.INSTANCE;

        fragment.unblockTouches();

        // Touches are released and loading is stopped before the alert, so the screen is usable
        // again even if the alert fails to show.
        if (fragment.binding != null && fragment.binding.saveButton != null) {
            fragment.binding.saveButton.stopLoading();
        }
        CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), error, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
