package app.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span that runs [onClick]; [color] and [typeface] style the text when given. */
class ClickableTextSpan(
    private val onClick: () -> Unit,
    private val underline: Boolean,
    private val typeface: Typeface?,
    private val color: Int?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }
}
