/*
 * Handles clicks on four profile entries selected by the action code. Code 0 opens special codes
 * with an is_new_launch flag, and code 1 records an event and opens profile editing. Code 2 opens
 * the wish list graph. Any other value logs a privacy-policy event and opens the privacy page in
 * the in-app web view.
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

public final class ProfileLinkListener implements View.OnClickListener {

    public final int action;
    public final ProfileFragment fragment;

    public ProfileLinkListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                ProfileFragment fragment = this.fragment;
                Intrinsics.f("this$0", fragment);
                Bundle bundle = new Bundle();
                // The destination receives is_new_launch=true. Because a bundle is supplied, 4 is
                // passed instead of the 6 used with null bundles.
                bundle.putBoolean("is_new_launch", true);
                Unit u = Unit.INSTANCE;
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.specialCodesFragment, bundle, 4);
            }
            break;

            case 1: {
                int default_value2 = ProfileFragment.DEFAULT_VALUE;
                ProfileFragment fragment2 = this.fragment;
                Intrinsics.f("this$0", fragment2);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                // The update-profile event is skipped without a tracker, but navigation still
                // happens.
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "Update_profile_click");
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment2, R.id.profileEditFragment, null, 6);
            }
            break;

            case 2: {
                int default_value3 = ProfileFragment.DEFAULT_VALUE;
                ProfileFragment fragment3 = this.fragment;
                Intrinsics.f("this$0", fragment3);
                // This branch targets a graph id through navigateAnimatedDefaults, which takes an
                // extra null argument compared with the other branches.
                MarketBaseFragment.navigateAnimatedDefaults(
                        fragment3, R.id.wishListGraph, null, null, 6);
            }
            break;

            default: {
                int default_value4 = ProfileFragment.DEFAULT_VALUE;
                ProfileFragment fragment4 = this.fragment;
                Intrinsics.f("this$0", fragment4);
                // Passes "privacy_policy" as both of the first two arguments and an empty third
                // argument to the fb event manager before the page opens.
                fragment4.getFbEventManager().logEvent(
                        "privacy_policy", "privacy_policy", "");

                int flag = WebViewActivity.DEFAULT_FLAG;
                Context context = fragment4.requireContext();
                String title = fragment4.getString(R.string.privacy_policy);
                Intrinsics.e("getString(...)", title);
                // This is the same page and title as the guest screen's privacy link, so keep them
                // in step.
                String url = "https://www.hotelgroup.example/about/privacy";
                WebViewActivity.WebViewLauncher.open(context, title, url);
            }
        }
    }
}
