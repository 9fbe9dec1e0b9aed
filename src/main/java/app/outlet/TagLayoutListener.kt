/*
 * Lays out at most six tag objects as TagViews in rows inside host.container, once the container
 * has been laid out. Rows wrap when their running width reaches the available width. Each view
 * gets an icon chosen by its data_type, its JSON object as the view tag, and a ClickDispatcher
 * pointing back to the host.
 */
package app.outlet

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.common.dpToPx
import app.common.getScreenWidth
import app.ui.ClickDispatcher
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TagView
import network.JsonUtils
import org.json.JSONObject

class TagLayoutListener(private val host: TagRowBuilder, private val tags: List<JSONObject>) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener removes itself first because adding rows causes more layout passes, and
        // running again would add duplicate rows.
        host.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val margin = dpToPx(8)
        var row = LinearLayout(host.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 0, 0, margin)
        }
        host.container.addView(row)
        var rowWidth = 0
        // If the container has not been measured yet (width 0), this falls back to the screen
        // width minus 32dp; host.context must be an Activity or the cast throws.
        val maxWidth = host.container.measuredWidth.takeIf { it > 0 }
            ?: (getScreenWidth(host.context as Activity) - dpToPx(32))
        tags.take(6).forEach { item ->
            val tagView = TagView(host.context, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = margin }
                title = JsonUtils.getString("name", "", item)
                val title = JsonUtils.getString("data_type", "", item)
                when (title) {
                    "attire" -> iconDrawable = ContextCompat.getDrawable(host.context, R.drawable.ic_dress_code)
                    "mealperiod" -> iconDrawable = ContextCompat.getDrawable(host.context, R.drawable.ic_meals_period)
                    "experience" -> iconDrawable = ContextCompat.getDrawable(host.context, R.drawable.ic_experiences)
                    "cuisine" -> iconDrawable = ContextCompat.getDrawable(host.context, R.drawable.ic_cuisines)
                }
            }
            // measure(0, 0) means an UNSPECIFIED measure spec, so this gives the view's natural
            // width; the margin is added because every tag has this marginEnd.
            tagView.measure(0, 0)
            val tagWidth = tagView.measuredWidth + margin
            rowWidth += tagWidth
            // With maxWidth 300 and tags 120 wide, widths 128 and 256 fit, while 384 starts a new
            // row and resets rowWidth to 128; a tag wider than maxWidth always gets a row to
            // itself.
            if (rowWidth < maxWidth) row.addView(tagView) else {
                row = LinearLayout(host.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, 0, 0, margin)
                    addView(tagView)
                }
                host.container.addView(row)
                rowWidth = tagWidth
            }
            tagView.tag = item
            tagView.setOnClickListener(ClickDispatcher(22, host))
        }
    }
}
