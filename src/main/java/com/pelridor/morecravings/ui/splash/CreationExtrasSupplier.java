/*
 * Supplies the CreationExtras used when the fragment's view model is created. It resolves the
 * shared store-owner Lazy and returns that owner's default creation extras, or
 * CreationExtras.Empty.INSTANCE when the owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.pelridor.morecravings.ui.splash;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
	public final Lazy storeOwner;

	public CreationExtrasSupplier(Lazy lazy) {
		super(0);
		this.storeOwner = lazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeOwner.getValue();
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
				? (HasDefaultViewModelProviderFactory) owner : null;
		return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
	}
}
