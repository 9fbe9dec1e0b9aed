/*
 * Zero-argument producer that returns the hosting activity's default view model creation extras.
 * MyVoucherFragment passes it as the second producer of its lazy view model, and it throws while
 * the fragment is detached.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.voucher;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
