/*
 * Holds a ProfileFragment and, when d() is called, navigates it to mySubscriptionsFragment through
 * MarketBaseFragment.navigateAnimatedBundleDefaults with a null bundle and the argument 6, then
 * returns m_2.a.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import ae.m_2;

import app.actions.MarketBaseFragment;

import me.a_2;

import ne.l_2;

public final class NavigateToSubscriptions
        extends l_2 implements a_2 {
    public final ProfileFragment profileFragment;

    @Override
    public final Object d() {
        MarketBaseFragment.navigateAnimatedBundleDefaults(profileFragment, com.pelridor.morecravings.R.id.mySubscriptionsFragment, null, 6);
        return m_2.a;
    }

    public NavigateToSubscriptions(final ProfileFragment fragment) {
        super(0);
        this.profileFragment = fragment;
    }
}
