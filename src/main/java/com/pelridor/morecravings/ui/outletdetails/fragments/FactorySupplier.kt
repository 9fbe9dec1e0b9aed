/*
 * Hands back the host activity's default CreationExtras for the fragment each time it is invoked,
 * for view-model creation.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FactorySupplier(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
