/*
 * Fills the holder's container with rows of TagViews once a global layout pass fires. Each tag is
 * measured at its natural width and added to the current horizontal row. When the running offset
 * would reach the container width, a fresh row is created for that tag.
 */
package app.menus

import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import common.dpToPx
import app.common.getScreenWidth
import app.menu.ClickHandler
import com.pelridor.morecravings.customviews.TagView

class TagLayoutListener(private val container: MenuHolder, private val tags: ArrayList<ChipDataItem>) : ViewTreeObserver.OnGlobalLayoutListener {
    
    override fun onGlobalLayout() {
        
        // The listener detaches first, so the layout passes caused by the views added below do not
        // run it again and append duplicate rows.
        container.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        
        val hSpacing = 4.dpToPx
        val vSpacing = 8.dpToPx
        
        val activity = container.context
        
        var hRow = LinearLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setPadding(0, 0, 0, vSpacing)
        }
        
        container.container.addView(hRow)
        
        var measuredWidth = container.container.measuredWidth
        
        // Not laid out yet: fall back to the screen width minus the side margins
        if(measuredWidth <= 0) measuredWidth = (activity as Activity).getScreenWidth() - 32.dpToPx
        
        // This is the width already used in the current row, with each tag's end spacing included.
        var prevOffset = 0
        
        for(tag in tags) {
            
            val tagView = TagView(activity, null)
            tagView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginEnd = hSpacing
            }
            tagView.setTitle(tag.title)
            tagView.setIconDrawable(tag.icon)
            tag.textColor?.let { tagView.setTitleTextColor(it) }
            tag.font?.let { tagView.setTitleFont(it) }
            // A zero spec means unspecified mode, so the tag reports its natural width.
            tagView.measure(0, 0)
            
            val newOffset = prevOffset + tagView.measuredWidth + hSpacing
            
            // Start a new row when the tag would overflow the current one
            if(newOffset >= measuredWidth && prevOffset != 0) {
                
                hRow = LinearLayout(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    setPadding(0, 0, 0, vSpacing)
                }
                hRow.addView(tagView)
                
                container.container.addView(hRow)
                // The new row holds only this tag, so its offset is the tag width plus spacing.
                // With width 300, tags of 100 and spacing 10, the offsets run 110 and 220; then
                // 330 overflows and the offset resets to 110.
                prevOffset = newOffset - prevOffset
                
            } else {
                // A tag wider than the row still goes in here when the row is empty, because
                // prevOffset is 0.
                hRow.addView(tagView)
                prevOffset = newOffset
            }
                
            
            // Each view keeps its ChipDataItem as its tag, where the click handler can read it.
            tagView.tag = tag
            tagView.setOnClickListener(ClickHandler(8, container))
            
        }
        
    }
    
}
