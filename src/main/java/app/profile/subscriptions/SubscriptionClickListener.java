/*
 * One click listener class serves two views and picks its behavior from the mode given at
 * construction. Mode 0 shows an alert about the phone number, choosing the verify or the add
 * message from the session's phone and access state. Any other mode opens the email preferences
 * page in WebViewActivity, titled with the app name. The listener holds no state beyond the
 * fragment and the mode.
 */
package app.profile.subscriptions;

import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import app.ui.widgets.CustomAlertDialog;

/**
 * Click listener for the phone message and the email preferences link.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final MySubscriptionsFragment fragment;
    public final int mode; // 0 = phone message, otherwise email preferences

    public SubscriptionClickListener(MySubscriptionsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 with a stored phone but no session access shows the verify message, and an empty
        // phone shows the add-phone message. Any nonzero mode, not just 1, takes the email branch.
        switch (mode) {
            case 0:
                // phone
                if (fragment.getSessionManager().getUserPhone().length() > 0 &&
                        !fragment.getSessionManager().hasSessionAccess()) {
                    CustomAlertDialog.CustomAlertFactory.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.verify_phone_msg),
                            null, null, null, 28
                    );
                } else {
                    CustomAlertDialog.CustomAlertFactory.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.add_phone_msg),
                            null, null, null, 28
                    );
                }
                break;
            default:
                // email
                if (fragment.getActivity() != null) {
                    WebViewActivity.Companion.start(
                            fragment.requireContext(),
                            fragment.getString(R.string.app_name),
                            "https://www.hotel.example/profile/email/editEmailPreferences.mi"
                    );
                }
                break;
        }
    }
}
