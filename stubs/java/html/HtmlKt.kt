// Stand-in for androidx.core.text.HtmlCompat.fromHtml (legacy mode) as a top-level function; hands on to android.text.Html.
@file:JvmName("HtmlKt")

package html

import android.text.Html
import android.text.Spanned

fun parseHtml(source: String?, imageGetter: Html.ImageGetter?): Spanned = HtmlUtils.fromHtml(source, imageGetter)
