/*
 * Navigates from the held home fragment to the profile edit destination through its navigation
 * controller, passing no arguments or options.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import com.pelridor.morecravings.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenProfileEditAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public OpenProfileEditAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        ea.b_2.findNavController(this.fragment).navigate(R.id.profileEditFragment, null, null);
        return Unit.INSTANCE;
    }
}
