/*
 * Boolean callback for SplashFragment's location data request. False runs checkSession and true
 * runs refreshSession. Nothing happens once the fragment has lost its context or its binding.
 */
package com.pelridor.morecravings.ui.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SessionResultHandler extends Lambda implements Function1 {

	public final SplashFragment fragment;

	@Override
	public final Object invoke(Object p0) {
		boolean booleanValue = (Boolean) p0;
		if (this.fragment.getContext() != null && this.fragment.binding != null) {
			if (!booleanValue) {
				this.fragment.checkSession();
			} else {
				SplashFragment.refreshSession(this.fragment);
			}
		}
		return Unit.INSTANCE;
	}

	public SessionResultHandler(SplashFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
