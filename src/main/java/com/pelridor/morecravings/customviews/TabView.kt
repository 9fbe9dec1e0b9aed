/*
 * Shows one tab as either a bare title TextView or an icon-and-title layout, rebuilding its single
 * child when withIcon changes. Property setters write into the current child views, and
 * inflateViews reapplies the title and dark background after each rebuild. loadIcon runs from both
 * URL setters and from setSelected; set withIcon before the URLs, because iconIV stays null until
 * the icon layout exists and loadIcon then loads nothing.
 */
package com.pelridor.morecravings.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.actions.StyleableAttributes
import app.common.isDarkMode
import common.loadImage
import com.pelridor.morecravings.R

class TabView : FrameLayout {
    private var titleTV: TextView? = null
    /**
     * Readable from outside but only assigned when the icon layout is inflated.
     */
    var iconIV: ImageView? = null
        private set
    private var rootView: View? = null

    var title: String = ""
        set(value) {
            field = value
            titleTV?.text = value
        }

    var setDarkMode: Boolean = false
        set(value) {
            field = value
            if(value) {
                rootView?.background = ContextCompat.getDrawable(context,R.drawable.rect_tab_view_dark_bg)
            }
        }

    var withIcon:Boolean = false
        set(value) {
            // Rebuilds only on an actual change; inflateViews picks the layout from the new value
            // and re-applies the title and dark background.
            if (field != value) {
                field = value
                removeAllViews()
                inflateViews()
            }
        }

    var normalIconUrl:String? = null
        set(value) {
            field = value
            loadIcon()
        }

    var selectedIconUrl: String? = null
        set(value) {
            field = value
            loadIcon()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.attrGroupI,
            0,0).apply {
            try {
                // Attribute 0 holds the title, and the empty default stays when it is absent.
                // titleTV is still null here, so the setter only stores the value and inflateViews
                // shows it.
                title = getString(0)?: title
            } finally {
                recycle()
            }
        }
        if (childCount <= 0) {
            inflateViews()
        }
    }

    private fun inflateViews(){
        if(!withIcon){
            val root = LayoutInflater.from(context).inflate(R.layout.layout_tab_view, this, false) as TextView
            rootView = root
            titleTV = root
            addView(root)
        }else{
            val root = LayoutInflater.from(context).inflate(R.layout.layout_tab_view_with_icon, this, false)
            rootView= root
            addView(root)
            iconIV = root.findViewById(R.id.iconIV)
            titleTV = root.findViewById(R.id.titleTV)
        }
        if(setDarkMode){
            rootView?.background = ContextCompat.getDrawable(context,R.drawable.rect_tab_view_dark_bg)
        }
        titleTV?.text = title
    }

    private fun loadIcon(){
        val unselectedIcon = normalIconUrl
        if(unselectedIcon == null){
            return
        }
        // Dark mode, or being selected while a selected URL exists, picks selectedIconUrl with the
        // normal URL as fallback, so in dark mode with no selected URL the normal icon loads.
        if(context != null && context.isDarkMode() || (isSelected && selectedIconUrl!=null)) {
            iconIV?.loadImage(context, selectedIconUrl ?: unselectedIcon, 0, 60)
        }else{
            iconIV?.loadImage(context, unselectedIcon, 0, 60)
        }
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so that isSelected already holds the new state when loadIcon reads it.
        super.setSelected(selected)
        loadIcon()
    }
}
