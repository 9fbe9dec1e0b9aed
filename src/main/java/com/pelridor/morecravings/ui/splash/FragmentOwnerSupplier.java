/*
 * Returns the fragment given to its constructor on each invocation. SplashFragment wraps it in
 * StoreOwnerSupplier so the fragment itself serves as the view model store owner.
 */
package com.pelridor.morecravings.ui.splash;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return this.fragment;
	}

	public FragmentOwnerSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
