/*
 * Holds a ProfileFragment and, when d() is called, starts MainActivity with the intent
 * MainActivity.IntentFactory builds for welcomeFragment, then calls the fragment's
 * scheduleDelayedAction and returns m_2.a; requireContext throws IllegalStateException if the
 * fragment has no context when d() runs.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import ae.m_2;

import com.pelridor.morecravings.ui.splash.MainActivity;

import me.a_2;

import ne.l_2;

public final class NavigateToWelcome
        extends l_2 implements a_2 {
    public final ProfileFragment profileFragment;

    @Override
    public final Object d() {
        int defaultPageId = MainActivity.DEFAULT_PAGE_ID;
        ProfileFragment fragment = profileFragment;
        fragment.startActivity(MainActivity.IntentFactory.createIntent(fragment.requireContext(), com.pelridor.morecravings.R.id.welcomeFragment));
        fragment.scheduleDelayedAction();
        return m_2.a;
    }

    public NavigateToWelcome(final ProfileFragment fragment) {
        super(0);
        this.profileFragment = fragment;
    }
}
