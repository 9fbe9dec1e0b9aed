/*
 * Success callback for the subscription update. It releases the fragment's touch block and stops
 * the save button's loading state. It then shows a success alert whose callback is a
 * DismissDialogAction, which navigates back from the fragment. If the fragment has no activity, it
 * returns before doing any of this.
 */
package app.profile.subscriptions;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import app.ui.widgets.CustomAlertDialog;

import network.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success callback for the subscription update request.
 */
public final class ProfileUpdateHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final MySubscriptionsFragment fragment;

    public ProfileUpdateHandler(MySubscriptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(JSONObject result) {
        if (fragment.getActivity() == null) return Unit.INSTANCE;

        fragment.unblockTouches();

        // The activity was checked above, but the binding can still be null, so both the binding
        // and the button are checked before the loading state is stopped.
        if (fragment.binding != null && fragment.binding.saveButton != null) {
            fragment.binding.saveButton.stopLoading();
        }

        JsonUtils.readString(result, "message");

        DismissDialogAction dismissAction = new DismissDialogAction(fragment);
        // dismissAction::invoke adapts the Kotlin function to the alert's callback parameter. Back
        // navigation happens only when the alert runs that callback, not when the alert is shown.
        CustomAlertDialog.CustomAlertFactory.show(
                fragment.requireContext(),
                fragment.getString(R.string.subscription_updated_successfully),
                null,
                null,
                dismissAction::invoke,
                12
        );

        return Unit.INSTANCE;
    }
}
