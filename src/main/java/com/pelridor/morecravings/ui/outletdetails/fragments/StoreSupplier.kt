/*
 * Gives back the ViewModelStore produced by h_2.i for the fragment, so it can serve as a
 * view-model store provider.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments

import androidx.activity.h_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class StoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return h_2.i(fragment, "requireActivity().viewModelStore")
    }
}
