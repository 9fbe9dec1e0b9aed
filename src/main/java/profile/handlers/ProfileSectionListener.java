/*
 * Handles clicks on four more profile entries chosen by the action code. Code 0 records a cuisines
 * event and opens the dranoLix screen, code 1 opens settings, and code 2 opens profile editing
 * with target_lock set to residence. Any other value records terms events with two trackers and
 * opens the terms page in the in-app web view.
 */
package profile.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import kotlin.Unit;
import app.actions.MarketBaseFragment;
import app.session.AnalyticsTracker;
import ne.Intrinsics;

public final class ProfileSectionListener implements View.OnClickListener {

    public final int action;
    public final ProfileFragment fragment;

    public ProfileSectionListener(ProfileFragment fragment, int action) {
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
                // The cuisines event is recorded only when a tracker exists, but navigation
                // happens regardless.
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "My_Cuisines_click");
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.dranoLixFragment, null, 6);
            }
            break;

            case 1: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.settingsFragment, null, 6);
            }
            break;

            case 2: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                Bundle bundle = new Bundle();
                // This branch reaches the same profileEditFragment that ProfileLinkListener's
                // action 1 opens without a bundle. Here a bundle carries target_lock=residence,
                // and 4 is passed because a bundle is supplied.
                bundle.putString("target_lock", "residence");
                Unit u = Unit.INSTANCE;
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.profileEditFragment, bundle, 4);
            }
            break;

            default: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                // With no tracker only this event is skipped. The fb event and the terms page
                // below still run.
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "Terms_Profile_Click");

                fragment.getFbEventManager().logEvent(
                        "terms_and_conditions", "terms_and_conditions", "");

                int flag = WebViewActivity.DEFAULT_FLAG;
                Context context = fragment.requireContext();
                String title = fragment.getString(R.string.terms_conditions);
                Intrinsics.e("getString(...)", title);
                // This is the only handler here that opens the terms page. The privacy links live
                // in ProfileLinkListener and GuestProfileClickListener.
                String url = "https://www.hotelgroup.example/about/terms-of-use";
                WebViewActivity.WebViewLauncher.open(context, title, url);
            }
            break;
        }
    }
}
