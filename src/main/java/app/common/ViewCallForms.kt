/*
 * Gives plain-function and receiver forms of the CommonUtilsKt helpers, so code written either way
 * reaches the same work; each function here hands straight on to its counterpart.
 */
@file:JvmName("ViewCallForms")

package app.common

import android.app.Activity
import android.content.Context
import android.view.View
import java.util.Date

// Helpers of CommonUtilsKt.kt in the other call forms some screens use.

fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

/**
 * view.hide() is the alias in CommonAliases that hands on to setGone, so hide and setGone here do
 * the same thing.
 */
fun hide(view: View) = view.hide()

fun Activity.getScreenWidth(): Int = getScreenWidth(this)

fun Int.dpToPx(): Int = dpToPx(this)

fun parseDate(text: String, format: String, keepLocalTime: Boolean): Date? = text.parseDate(format, keepLocalTime)

fun addOneDay(date: Date): Date = date.addOneDay()

fun isDarkMode(context: Context): Boolean = context.isDarkMode()

fun String.concat(other: String): String = this + other

fun cleanHtml(text: String): String = text.cleanHtml()
