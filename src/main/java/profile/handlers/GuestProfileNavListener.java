/*
 * Navigates from the guest profile screen to one of two destinations chosen by the action code.
 * Code 0 goes to the about screen and any other value goes to settings, both through the
 * fragment's animated navigation helper with no bundle.
 */
package profile.handlers;

import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.GuestProfileFragment;

import app.actions.MarketBaseFragment;
import ne.Intrinsics;

public final class GuestProfileNavListener implements View.OnClickListener {

    public final int action;
    public final GuestProfileFragment fragment;

    public GuestProfileNavListener(GuestProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GuestProfileFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int none = GuestProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                // Across these handlers, calls with a null bundle pass 6 and calls that supply a
                // bundle pass 4. Keep that pairing when adding destinations.
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.aboutFragment, null, 6);
            }
            break;
            default: {
                int none = GuestProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                // Any action other than 0 lands here, including values never used by callers.
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.settingsFragment, null, 6);
            }
            break;
        }
    }
}
