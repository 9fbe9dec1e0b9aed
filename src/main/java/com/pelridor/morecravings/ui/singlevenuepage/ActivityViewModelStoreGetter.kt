/*
 * Returns the host activity's ViewModelStore on each call, so view models fetched through it
 * belong to the activity.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
