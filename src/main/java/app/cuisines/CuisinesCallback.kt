package app.cuisines

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.fragments.cuisines.CuisinesFragment
import cuisine.Cuisine

/**
 * Shows a loaded cuisine page on the fragment's list and takes the shimmer down. A failed load
 * (null) only stops the shimmer.
 */
class CuisinesCallback(val fragment: CuisinesFragment) : (List<Cuisine>?) -> Unit {
    override fun invoke(page: List<Cuisine>?) {
        val view = fragment.view ?: return
        val shimmerLayout = view.findViewById<View>(R.id.shimmerLayout)
        shimmerLayout?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        val adapter = view.findViewById<RecyclerView>(R.id.cuisinesRV)?.adapter as? CuisinesAdapter ?: return
        if (page != null) {
            adapter.items.addAll(page)
            adapter.d()
        }
    }
}
