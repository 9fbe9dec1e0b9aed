/*
 * Reacts to a market-availability check, given an availability flag and an error string. With an
 * error, or when available with no market chosen, it opens a market picker whose refresh action is
 * HomeRefreshAction, sets the picker's caption to the non-serviceable detail text, and shows an
 * info banner. When available and a market slug exists, it records the slug as the search query,
 * marks location as requested, and reloads the home data.
 */
package app.home3;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.location.LocationPicker;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class NonServiceableHandler extends ne.l_2 implements me.p_2 {
    public final HomeFragment fragment;

    public NonServiceableHandler(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public final Object i(Object available, Object error) {
        boolean booleanValue = ((Boolean) available).booleanValue();
        String str = (String) error;
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.getContext() != null) {
            String marketSlug = homeFragment.getSessionManager().getMarketSlug();
            // With error null, available true and slug "", the picker opens; with error "x", it
            // opens whatever the flag; with available false and no error, nothing happens.
            if (str != null || (booleanValue && marketSlug.length() == 0)) {
                FragmentActivity activity = homeFragment.getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                // Only a BaseActivity host gets a picker; otherwise the caption step is skipped,
                // but the banner can still show.
                LocationPicker createMarketPicker = baseActivity != null ? baseActivity.createMarketPicker(false, null, new HomeRefreshAction(homeFragment)) : null;
                if (createMarketPicker != null) {
                    String u = homeFragment.getString(R.string.non_serviceable_location_detail);
                    createMarketPicker.captionText = u;
                    // The caption text is stored either way, but the label is updated only if it
                    // already exists.
                    if (u.length() > 0) {
                        TextView textView = createMarketPicker.captionLabel;
                        if (textView != null) {
                            textView.setText(createMarketPicker.captionText);
                        }
                    }
                }
                FragmentActivity currentActivity = homeFragment.getActivity();
                HomeScreenActivity homeScreenActivity = currentActivity instanceof HomeScreenActivity ? (HomeScreenActivity) currentActivity : null;
                if (homeScreenActivity != null) {
                    // Without a server error, the banner uses the generic non-serviceable string.
                    if (str == null) {
                        str = homeFragment.getString(R.string.non_serviceable_location);
                    }
                    homeScreenActivity.showInfoBanner(str);
                }
            }
            // This check is separate from the one above: with an error, availability and a market
            // set, the picker opens and the reload also runs.
            if (booleanValue && marketSlug.length() > 0) {
                homeFragment.getViewModel().searchQuery = homeFragment.getSessionManager().getMarketSlug();
                homeFragment.getViewModel().locationRequested = true;
                homeFragment.showLoading();
                HomeFragment.resetAndReload(homeFragment);
                HomeFragment.handleDeepLinkTrigger(homeFragment);
            }
        }
        return ae.m_2.a;
    }
}
