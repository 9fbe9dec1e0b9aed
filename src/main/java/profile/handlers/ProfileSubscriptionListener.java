/*
 * Handles clicks on three profile entries chosen by the action code: code 0 opens dietary options,
 * code 1 opens vouchers, and any other value opens subscriptions. Each branch records its own
 * event when a tracker exists. The subscriptions branch checks the session's userDetailsLoaded
 * flag and navigates straight away when it is set. Otherwise it asks the host BaseActivity to
 * fetch the profile with a ProfileSubscriptionCallback, which navigates only when no message comes
 * back.
 */
package profile.handlers;

import android.view.View;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.NavigateToSubscriptions;

import androidx.fragment.app.FragmentActivity;

import app.actions.MarketBaseFragment;
import app.session.AnalyticsTracker;
import app.session.SessionManager;
import ne.Intrinsics;

public final class ProfileSubscriptionListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own cases, so every other value takes the subscriptions branch.
     */
    public final int action;
    public final ProfileFragment fragment;

    public ProfileSubscriptionListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "My_Dietary_Options_click");
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.dietaryFragment, null, 6);
            }
            break;

            case 1: {
                int default_value2 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker2 = AnalyticsTracker.instance;
                if (tracker2 != null)
                    AnalyticsTracker.trackEvent(tracker2, "My_Vouchers_click");
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.myVoucherFragment, null, 6);
            }
            break;

            default: {
                int default_value3 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker3 = AnalyticsTracker.instance;
                if (tracker3 != null)
                    AnalyticsTracker.trackEvent(tracker3, "My_Subscriptions_click");

                // One navigation object is built before the check so the direct path and the
                // callback path share it.
                NavigateToSubscriptions navigateToSubscriptions = new NavigateToSubscriptions(fragment);

                SessionManager state = fragment.getSessionManager();
                // Refresh the user profile first unless it is already up to date
                if (!state.state.userDetailsLoaded) {
                    // With no BaseActivity host, the subscriptions click does nothing beyond
                    // recording the analytics event.
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    BaseActivity activity;
                    if (fragmentActivity instanceof BaseActivity)
                        activity = (BaseActivity) fragmentActivity;
                    else activity = null;

                    if (activity != null) {
                        ProfileSubscriptionCallback callback = new ProfileSubscriptionCallback(fragment, navigateToSubscriptions);
                        int defaultValue = BaseActivity.DEFAULT_INT;
                        // true and null are passed through to the activity's profile fetch, and
                        // the callback then chooses between the toast and navigation.
                        activity.fetchUserProfile(true, null, callback);
                    }
                } else {
                    // Profile details are already loaded, so navigation happens with no fetch.
                    navigateToSubscriptions.invoke();
                }
            }
        }
    }
}
