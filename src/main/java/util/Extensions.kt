@file:JvmName("ExtensionsKt")

package util

import android.content.Context
import android.view.View
import android.widget.ImageView
import java.util.Date
import app.common.isDarkMode as commonIsDarkMode
import app.common.parseDate as commonParseDate
import app.common.vibrate as commonVibrate
import common.loadImage as commonLoadImage

// View, image, date and vibration helpers under the names the voucher screen calls; the work is
// done by app.common (and common.loadImage for rounded images).

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun dpToPx(dp: Int): Int = app.common.dpToPx(dp)

fun Context.isDarkMode(): Boolean = commonIsDarkMode()

fun parseDate(text: String, format: String, keepLocalTime: Boolean): Date? = text.commonParseDate(format, keepLocalTime)

fun formatDate(date: Date, format: String): String = app.common.formatDate(date, format)

fun ImageView.loadImage(context: Context, url: String?, placeholderId: Int, cornerRadiusDp: Int) =
    commonLoadImage(context, url, placeholderId, cornerRadiusDp)

fun Context.vibrate(milliseconds: Long) = commonVibrate(milliseconds)
