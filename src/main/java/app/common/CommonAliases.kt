@file:JvmMultifileClass
@file:JvmName("CommonUtilsKt")

package app.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View

/*
 * Other names the code calls the helpers of CommonUtilsKt.kt by; each hands on to the helper
 * that does the work.
 */

fun View.show() = setVisible()
fun View.visible() = setVisible()
fun View.makeVisible() = setVisible()

fun View.gone() = setGone()
fun View.makeGone() = setGone()
fun View.hide() = setGone()
fun View.hideView() = setGone()
fun View.collapse() = setGone()

fun View.invisible() = setInvisible()
fun View.makeInvisible() = setInvisible()

fun String.prepareHtml(): String = cleanHtml()

fun Context.isDarkTheme(): Boolean = isDarkMode()
fun Context.useTintedIcons(): Boolean = isDarkMode()

fun applyTypefaceSpan(text: String, typeface: Typeface?, content: String): SpannableString =
    text.applyTypeface(typeface, content)

fun applyColorSpan(text: String, color: Int): SpannableString = text.colorText(color)
