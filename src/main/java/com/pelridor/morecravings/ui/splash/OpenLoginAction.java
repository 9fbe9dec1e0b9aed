/*
 * Opens the login screen from the welcome fragment. It unblocks touches and stops the loading
 * state on the binding's primaryAction. It then starts MainActivity with an intent aimed at
 * loginMobileFragment, carrying the open_as_login flag.
 */
package com.pelridor.morecravings.ui.splash;

import android.content.Intent;

import com.pelridor.morecravings.R;

import databinding.PhysioTypeFragment;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenLoginAction extends Lambda implements Function0 {

	public final WelcomeFragment fragment;

    @Override
    public final Object invoke() {
        WelcomeFragment welcomeFragment = fragment;
        welcomeFragment.unblockTouches();
        PhysioTypeFragment binding = welcomeFragment.binding;
        // binding must still be set when this runs; unlike the Boolean handlers in this package,
        // nothing here skips the work once the view is gone.
        Intrinsics.c(binding);
        binding.primaryAction.stopLoading();
        Intent intent = MainActivity.IntentFactory.createIntent(welcomeFragment.requireContext(), R.id.loginMobileFragment);
        intent.putExtra("open_as_login", true);
        welcomeFragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenLoginAction(WelcomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
