package app.taxonomy

import android.view.View
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions.DietaryFragment
import cuisine.Cuisine

/**
 * Result of the "suitable-diet" taxonomy load: hides the spinner, then shows the error as a toast
 * or keeps the loaded options and shows them with the saved selections. Nothing happens once the
 * fragment's view is gone.
 */
class SuitableDietCallback(private val fragment: DietaryFragment) : (List<Cuisine>, String?) -> Unit {

    override fun invoke(list: List<Cuisine>, error: String?) {
        val root = fragment.view ?: return
        if (fragment.context == null) return
        root.findViewById<View>(R.id.progressIV)?.visibility = View.GONE
        if (error != null) {
            fragment.showLongToast(error)
        } else {
            fragment.viewModel.cuisines.clear()
            fragment.viewModel.cuisines.addAll(list)
            DietaryFragment.applyFavoriteDiets(fragment)
        }
    }
}
