/*
 * Zero-argument callback that calls SplashFragment.refreshSession for its fragment. SplashFragment
 * wraps it in ConfigFetchHandler as the follow-up to the forceUpdate POST.
 */
package com.pelridor.morecravings.ui.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SessionRefreshAction extends Lambda implements Function0 {

	public final SplashFragment fragment;

	@Override
	public final Object invoke() {
		SplashFragment.refreshSession(fragment);
		return Unit.INSTANCE;
	}

	public SessionRefreshAction(SplashFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
