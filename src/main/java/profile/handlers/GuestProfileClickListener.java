/*
 * Handles clicks on the guest profile screen, with the behaviour fixed by the action code passed
 * at construction. Code 0 starts the login flow and any other value opens the privacy policy page
 * in the in-app web view under a localized title.
 */
package profile.handlers;

import android.content.Context;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.GuestProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.OpenLoginAction;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import ne.Intrinsics;

public final class GuestProfileClickListener implements View.OnClickListener {

    public final int action;
    public final GuestProfileFragment fragment;

    public GuestProfileClickListener(GuestProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GuestProfileFragment fragment = this.fragment;
        // Only 0 has its own case, so any unknown code falls into the privacy-policy branch rather
        // than doing nothing.
        switch (action) {
            case 0: {
                int none = GuestProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                // Progress is shown only while the session manager's country list is still null.
                // The login action runs in both cases.
                if (fragment.getSessionManager().getCountries() == null)
                    fragment.showProgress();
                fragment.runAction(new OpenLoginAction(fragment));
            }
            break;

            default: {
                int none2 = GuestProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                int flag = WebViewActivity.DEFAULT_FLAG;
                Context context = fragment.requireContext();
                String title = fragment.getString(R.string.privacy_policy);
                Intrinsics.e("getString(...)", title);
                String url = "https://www.hotelgroup.example/about/privacy";
                // This is the same page and title that ProfileLinkListener opens for signed-in
                // users, so change both together.
                WebViewActivity.WebViewLauncher.open(context, title, url);
            }
            break;
        }
    }
}
