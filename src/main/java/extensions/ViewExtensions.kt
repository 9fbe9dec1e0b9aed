@file:JvmName("ViewExtensions")

package extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import app.common.applyTypeface as commonApplyTypeface
import app.common.hideKeyboard as commonHideKeyboard
import app.common.isDarkMode as commonIsDarkMode
import app.common.makeClickableSpan

// View and text helpers in the call shapes the screens use; the work is done by app.common.

fun dpToPx(dp: Int): Int = app.common.dpToPx(dp)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = app.common.dpToPx(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.hideKeyboard() = commonHideKeyboard()

fun Context.isDarkMode(): Boolean = commonIsDarkMode()

/** Sets the top margin when the view's layout params have margins. */
fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = topMargin
    layoutParams = params
}

/** The text with [typeface] on the first occurrence of [content] (the whole text when empty). */
fun String.applyTypeface(typeface: Typeface?, content: String): SpannableString =
    commonApplyTypeface(typeface, content)

fun String.withTypefaceSpan(typeface: Typeface?, content: String): SpannableString =
    commonApplyTypeface(typeface, content)

fun String.withFont(typeface: Typeface?, content: String): SpannableString =
    commonApplyTypeface(typeface, content)

/** The text with [linkText] made clickable in [color]. */
fun String.withClickableSpan(linkText: String?, color: Int?, onClick: () -> Unit): SpannableString =
    makeClickableSpan(this, linkText, color, onClick)

/** Secondary (text-only) button look: no filled background. */
fun View.applySecondaryStyle() {
    setBackgroundColor(Color.TRANSPARENT)
}
