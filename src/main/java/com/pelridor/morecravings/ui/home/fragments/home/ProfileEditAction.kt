/*
 * Invoked as a no-argument action, navigates from the home fragment to the profile edit
 * destination.
 */
package com.pelridor.morecravings.ui.home.fragments.home

import com.pelridor.morecravings.R

/** Opens the profile edit screen. */
class ProfileEditAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        ea.b_2.m(fragment).navigate(R.id.profileEditFragment, null, null)
    }
}
