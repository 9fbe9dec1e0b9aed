/*
 * Shows a labelled row: an icon, a title followed by a colon, and a horizontal list of clickable
 * item labels. The constructor reads the title and icon from styled attributes, then inflates the
 * layout and applies both. showItems fills the holder, and updateVisibility may then reveal the
 * view.
 */
package com.pelridor.morecravings.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.actions.StyleableAttributes
import extensions.dpToPx
import app.session.NamedItem
import app.ui.ClickDispatcher2
import com.pelridor.morecravings.R

class VenueAboutView : FrameLayout {
    companion object{
        private const val DEFAULT_VALUE = 0
    }
    private var titleTV: TextView? = null
    private var iconIV: AppCompatImageView? = null
    private var valueHolder: LinearLayout? = null

    var title: String = ""
        set(value) {
            field = value
            titleTV?.text = "$value:"
        }

    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            iconIV?.setImageDrawable(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.attrGroupK,
            DEFAULT_VALUE, DEFAULT_VALUE
        ).apply {
            try {
                // Index 1 is the title and index 0 the icon, and a missing drawable stores null.
                // The child views are not inflated yet, so these setters only store values and the
                // block below applies them.
                title = getString(1)?: title
                iconDrawable = getDrawable(0)
            } finally {
                recycle()
            }
        }
        if (childCount <= DEFAULT_VALUE) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_venue_about_view, this, false)
            addView(view)
            titleTV = view.findViewById(R.id.titleTV)
            iconIV = view.findViewById(R.id.iconIV)
            valueHolder = view.findViewById(R.id.valueHolder)
            // A title of "Price" is shown as "Price:".
            titleTV?.text = "$title:"
            iconIV?.setImageDrawable(iconDrawable)
        }
    }

    fun showItems(items: List<NamedItem>, clickListener:(String)->Unit){
        // Each call replaces the previous labels, and an empty list leaves the holder empty.
        valueHolder?.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        val itemMargin = 8.dpToPx()
        items.forEach {
            val tv = layoutInflater.inflate(R.layout.layout_tv_silver_lightning, valueHolder, false) as TextView
            // Replaces whatever params the inflated layout had with wrap-content in both
            // directions and an 8 dp end gap between labels.
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
                .also {
                    it.marginEnd = itemMargin
                }
            valueHolder?.addView(tv)
            tv.text = it.itemTitle
            tv.setOnClickListener(ClickDispatcher2(clickListener, 0, it))
        }
    }

    fun updateVisibility(){
        // A null holder counts as 0 children. This method only ever makes the view visible and
        // never hides it, so with no items the view keeps its earlier visibility.
        if(valueHolder?.childCount?:0 > 0){
            visibility = View.VISIBLE
        }
    }
}
