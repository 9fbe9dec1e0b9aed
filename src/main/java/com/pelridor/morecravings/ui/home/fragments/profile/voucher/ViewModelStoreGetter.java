/*
 * Zero-argument producer that passes its fragment and the label "requireActivity().viewModelStore"
 * to h_2.i and returns the result. MyVoucherFragment supplies it as the first producer of its lazy
 * view model.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.voucher;

import androidx.activity.h_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return h_2.i(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
