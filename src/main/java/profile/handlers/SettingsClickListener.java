/*
 * Handles taps in SettingsFragment and picks one of two actions from kind.
 */
package profile.handlers;

import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    // 0 runs the first action; any other value runs the login flow.
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        int i2 = SettingsFragment.DEFAULT_MODE;
        switch (i) {
            case 0:
                ne.k_2.f("this$0", settingsFragment);
                settingsFragment.finishIfNotSignedIn();
                break;
            default:
                ne.k_2.f("this$0", settingsFragment);
                // The progress indicator is shown only when countries are not yet cached in the
                // session; ensureCountries is called either way and receives a LoginNavigator for
                // this fragment.
                if (settingsFragment.getSessionManager().getCountries() == null) {
                    settingsFragment.showProgress();
                }
                settingsFragment.ensureCountries(new com.pelridor.morecravings.ui.home.fragments.profile.LoginNavigator(settingsFragment));
                break;
        }
    }
}
