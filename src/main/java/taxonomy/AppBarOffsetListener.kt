package taxonomy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.R
import kotlin.math.abs

/**
 * App bar scroll handling of the taxonomy screens: the sticky divider and the overlay show only
 * when the bar is fully collapsed, and the content's top margin shrinks from [maxTopMargin] to 0
 * as the bar collapses.
 */
class AppBarOffsetListener(private val fragment: Fragment, private val maxTopMargin: Int) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val root = fragment.view ?: return
        val range = appBarLayout.totalScrollRange
        val percent = if (range == 0) 100f else 100f - abs(verticalOffset) * 100f / range
        val visibility = if (percent == 0f) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.stickyDiv)?.visibility = visibility
        root.findViewById<View>(R.id.appbarOverLayView)?.visibility = visibility
        val content = root.findViewById<View>(R.id.contentHolder) ?: return
        (content.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = abs(maxTopMargin * percent / 100f).toInt()
            content.layoutParams = it
        }
    }
}
