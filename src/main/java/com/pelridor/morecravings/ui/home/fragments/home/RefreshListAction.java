/*
 * No-argument action that calls HomeFragment.resetAndReloadWithMarket for the held fragment and
 * returns Unit.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshListAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RefreshListAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment.resetAndReloadWithMarket(this.fragment);
        return Unit.INSTANCE;
    }
}
