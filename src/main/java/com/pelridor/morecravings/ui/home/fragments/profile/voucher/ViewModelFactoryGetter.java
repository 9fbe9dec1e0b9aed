/*
 * Zero-argument producer that returns the hosting activity's default ViewModelProvider.Factory.
 * MyVoucherFragment passes it as the last producer to its lazy view model. requireActivity()
 * throws if the fragment is not attached when it is invoked.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.voucher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ne.k_2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        k_2.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
        return defaultViewModelProviderFactory;
    }
}
