/*
 * Returns the ViewModelStore of the owner held by the shared Lazy. SplashFragment's view model
 * therefore lives in the same owner that the creation extras and factory suppliers resolve.
 */
package com.pelridor.morecravings.ui.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
	public final Lazy storeOwner;

	@Override
	public final Object invoke() {
		return ((ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
	}

	public ViewModelStoreSupplier(Lazy lazy) {
		super(0);
		this.storeOwner = lazy;
	}
}
