/*
 * A no-argument action that takes the guest profile to login. It calls the fragment's
 * unblockAndResume, then builds a MainActivity intent aimed at the login mobile fragment and marks
 * it with the open_as_login extra. It starts that activity from the fragment and returns the
 * shared empty result.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import android.content.Intent;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.MainActivity;

import core.EmptyResult;

import functions.NoArgFunction;

import runtime.FunctionBase;

public final class OpenLoginAction extends FunctionBase implements NoArgFunction {
    public final GuestProfileFragment fragment;

    public OpenLoginAction(GuestProfileFragment guestProfileFragment) {
        super(0);
        this.fragment = guestProfileFragment;
    }

    @Override
    public final Object invoke() {
        GuestProfileFragment guestProfileFragment = this.fragment;
        guestProfileFragment.unblockAndResume();
        int defaultValue = MainActivity.DEFAULT_PAGE_ID;
        Intent createIntent = MainActivity.IntentFactory.createIntent(guestProfileFragment.requireContext(), R.id.loginMobileFragment);
        createIntent.putExtra("open_as_login", true);
        guestProfileFragment.startActivity(createIntent);
        return EmptyResult.INSTANCE;
    }
}
