/*
 * Loads the market for the slug saved in the session, then resets and reloads the home fragment,
 * then runs its deep-link trigger, in that order.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshLocationAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RefreshLocationAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        boolean refreshPending = HomeFragment.refreshPending;
        HomeFragment homeFragment = this.fragment;
        // The slug is read from the session at the moment the action runs, not when it was
        // created.
        homeFragment.getViewModel().loadMarket(homeFragment.getSessionManager().getMarketSlug());
        HomeFragment.resetAndReload(homeFragment);
        HomeFragment.handleDeepLinkTrigger(homeFragment);
        return Unit.INSTANCE;
    }
}
