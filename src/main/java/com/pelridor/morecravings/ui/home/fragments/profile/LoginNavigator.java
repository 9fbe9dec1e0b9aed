/*
 * A no-argument Kotlin callback tied to one SettingsFragment. When invoked, it hides that
 * fragment's progress indicator, starts MainActivity aimed at the mobile login destination with
 * the open_as_login flag set, and returns Unit.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginNavigator extends Lambda implements Function0 {
    public final SettingsFragment owner;

    public LoginNavigator(SettingsFragment settingsFragment) {
        // Kotlin's Lambda base takes the arity, and 0 matches the no-argument invoke of Function0.
        super(0);
        this.owner = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsFragment settingsFragment = this.owner;
        settingsFragment.hideProgress();
        settingsFragment.startActivity(MainActivity.IntentFactory.createIntent(settingsFragment.requireContext(), R.id.loginMobileFragment).putExtra("open_as_login", true));
        return Unit.INSTANCE;
    }
}
