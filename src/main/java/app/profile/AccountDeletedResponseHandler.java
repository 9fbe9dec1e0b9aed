/*
 * Reacts to a JSON response for ProfileEditFragment by calling unblockAndResume, clearing the
 * session manager, calling mixpanel.k() and resetting a TimeLoggerStore. It then shows an alert
 * saying the account has been deleted, and the alert's action is a WelcomeNavigationAction for the
 * same fragment.
 */
package app.profile;

import android.content.Context;

import app.session.AnalyticsTracker;
import app.session.TimeLoggerStore;
import app.ui.widgets.CustomAlertDialog;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONObject;

public final class AccountDeletedResponseHandler extends ne.l_2 implements me.l_2 {
    public final ProfileEditFragment fragment;

    public AccountDeletedResponseHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object l(Object response) {
        ne.k_2.f("response", (JSONObject) response);
        ProfileEditFragment profileEditFragment = this.fragment;
        // The response can arrive after the fragment has lost its context or view binding; in that
        // case nothing is cleared or shown and only ae.m_2.a is returned.
        if (profileEditFragment.getContext() != null && profileEditFragment.binding != null) {
            profileEditFragment.unblockAndResume();
            profileEditFragment.getSessionManager().clear();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            // Skipped when there is no tracker instance or no mixpanel object.
            if (analyticsTracker != null && analyticsTracker.mixpanel != null) {
                analyticsTracker.mixpanel.k();
            }
            new TimeLoggerStore(profileEditFragment.requireContext()).reset();
            Context context = profileEditFragment.requireContext();
            String message = profileEditFragment.getString(R.string.your_account_has_been_deleted);
            ne.k_2.e("getString(...)", message);
            CustomAlertDialog.CustomAlertFactory.show(context, message, null, null, new WelcomeNavigationAction(profileEditFragment), 12);
        }
        return ae.m_2.a;
    }
}
