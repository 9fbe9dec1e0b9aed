/*
 * Picks the factory used to create the view model. It uses the shared store owner's default
 * factory when that owner implements HasDefaultViewModelProviderFactory and returns a non-null
 * one. Otherwise it falls back to the fragment's own default factory.
 */
package com.pelridor.morecravings.ui.splash;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	public final Lazy storeOwner;

	public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
		super(0);
		this.fragment = fragment;
		this.storeOwner = lazy;
	}

	@Override
	public final Object invoke() {
		ViewModelProvider.Factory factory;
		ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeOwner.getValue();
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
				? (HasDefaultViewModelProviderFactory) owner : null;
		// The assignment inside the condition runs only when factoryOwner is non-null, so factory
		// is read only after it is set.
		if (!(factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null)) {
			return factory;
		}
		ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
		Intrinsics.e("defaultViewModelProviderFactory", defaultFactory);
		return defaultFactory;
	}
}
