/*
 * Gives screens top-level and extension forms of view, unit, text, date and image helpers, mostly
 * forwarding to the app.common functions of the same job. The file-level JvmName makes Java
 * callers reach them as static methods of CommonExtensions, and the per-function JvmName
 * annotations rename overloads whose compiled signatures would otherwise collide.
 */
@file:JvmName("CommonExtensions")

package common

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.common.DebounceClickListener
import app.common.applyTypeface as commonApplyTypeface
import app.common.colorText as commonColorText
import app.common.extractNumber as commonExtractNumber
import app.common.isDarkMode as commonIsDarkMode
import app.common.isValidUrl as commonIsValidUrl
import app.common.loadImage as commonLoadImage
import app.common.parseDate as commonParseDate
import java.util.Date

// View and text helpers in the call shapes the screens use; the work is done by app.common.

fun dpToPx(dp: Int): Int = app.common.dpToPx(dp)

/**
 * As a static method Int.dpToPx() would compile to the same dpToPx(int) as the top-level function,
 * hence its own JVM name.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = app.common.dpToPx(this)

val Int.dpToPx: Int
    get() = app.common.dpToPx(this)

val Int.dp: Int
    get() = app.common.dpToPx(this)

/**
 * No rounding, unlike the Int forms: with a density of 2.75, 8.dpf is 22.0.
 */
val Int.dpf: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * GONE drops the view from layout; INVISIBLE keeps its space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun setInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Focus is taken first because the input method shows the keyboard only for the focused view;
 * without the service the call returns having done nothing more.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager ?: return
    imm.showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}

fun Context.isDarkMode(): Boolean = commonIsDarkMode()

@JvmName("isDarkModeOf")
fun isDarkMode(context: Context): Boolean = context.commonIsDarkMode()

val Context.isDarkMode: Boolean
    /**
     * The getter would compile to isDarkMode(Context), clashing with the extension function, so it
     * is named darkMode.
     */
    @JvmName("darkMode") get() = commonIsDarkMode()

fun colorizeText(color: Int, text: String, content: String): SpannableString =
    app.common.colorizeText(color, text, content)

fun colorText(text: String, color: Int): SpannableString = text.commonColorText(color)

fun String.applyTypeface(typeface: Typeface?, content: String): SpannableString =
    commonApplyTypeface(typeface, content)

@JvmName("applyTypefaceTo")
fun applyTypeface(text: String, typeface: Typeface?, content: String): SpannableString =
    text.commonApplyTypeface(typeface, content)

fun formatDate(date: Date, format: String): String = app.common.formatDate(date, format)

@JvmName("formatDateAs")
fun Date.formatDate(format: String): String = app.common.formatDate(this, format)

fun parseDate(text: String, format: String, keepLocalTime: Boolean): Date? =
    text.commonParseDate(format, keepLocalTime)

@JvmName("parseDateAs")
fun String.parseDate(format: String, keepLocalTime: Boolean): Date? = commonParseDate(format, keepLocalTime)

fun String.extractNumber(name: String): Int? = commonExtractNumber(name)

fun String.isValidUrl(): Boolean = commonIsValidUrl()

/**
 * Replaces any click listener already set on the view.
 */
fun View.setDebouncedClick(action: () -> Unit) {
    setOnClickListener(DebounceClickListener(900L, action))
}

/** Loads the image at [url] (nothing for null), with an optional placeholder and corner radius in dp. */
fun ImageView.loadImage(context: Context, url: String?, placeholderId: Int = -1, cornerRadiusDp: Int = 0) {
    // Radius in pixels is dp times density, e.g. 8 dp at density 3 rounds corners by 24 px; the
    // outline uses the view's size whenever it is asked for.
    if (cornerRadiusDp > 0) {
        val radius = cornerRadiusDp * context.resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without clipping to the outline, the rounded outline would shape only shadows, not the
        // drawn image.
        clipToOutline = true
    }
    if (url == null) {
        // For a null url with no positive placeholder the view keeps whatever image it had.
        if (placeholderId > 0) setImageResource(placeholderId)
        return
    }
    // Non-positive placeholder ids are passed on as -1.
    commonLoadImage(context, url, if (placeholderId > 0) placeholderId else -1)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, context: Context, url: String?, placeholderId: Int = -1, cornerRadiusDp: Int = 0) =
    view.loadImage(context, url, placeholderId, cornerRadiusDp)
