/*
 * Invokes the wrapped supplier and casts the result to ViewModelStoreOwner. With a
 * FragmentOwnerSupplier, the Lazy in SplashFragment resolves to the fragment itself.
 */
package com.pelridor.morecravings.ui.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
	public final Function0 supplier;

	public StoreOwnerSupplier(FragmentOwnerSupplier fragmentOwner) {
		super(0);
		this.supplier = fragmentOwner;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.supplier.invoke();
	}
}
