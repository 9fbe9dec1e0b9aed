package taxonomy

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.common.dpToPx
import com.pelridor.morecravings.R

/**
 * Runs once after the header is laid out: the content block takes the header's height (less
 * 16dp), so the list starts below the header.
 */
class GlobalLayoutListener(private val fragment: Fragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val root = fragment.view ?: return
        val header = root.findViewById<View>(R.id.headerBGHolder) ?: return
        header.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val content = root.findViewById<View>(R.id.contentHolder) ?: return
        content.layoutParams = content.layoutParams.apply { height = header.measuredHeight - dpToPx(16) }
    }
}
