/*
 * Applies one fixed Typeface to a span of text both when it is drawn and when it is measured, so
 * layout width and rendering agree. Both overrides go through one helper, which swaps the paint's
 * typeface and fakes any style the paint had that the new typeface lacks.
 */
package app.session;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(final Typeface type) {
        // Neither override calls super, so this class never applies the family name passed here to
        // the paint.
        super("regular");
        this.typeface = type;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        CustomTypefaceSpan.TypefaceHelper.applyTypeface((Paint)ds, this.typeface);
    }

    @Override
    public void updateMeasureState(final TextPaint paint) {
        CustomTypefaceSpan.TypefaceHelper.applyTypeface((Paint)paint, this.typeface);
    }

    public static final int defaultStyle = 0;


    public static final class TypefaceHelper {
        public static final void applyTypeface(final Paint paint, final Typeface typeface) {
            // A paint with no typeface counts as style 0, so nothing is faked for it.
            int n = defaultStyle;
            final Typeface typeface2 = paint.getTypeface();
            if (typeface2 != null) {
                n = typeface2.getStyle();
            }
            // Styles the current typeface has but the new one lacks are faked on the paint
            final int value = n & ~typeface.getStyle();
            // Bit 1 is bold and bit 2 is italic. For example, a bold-italic paint (3) switched to
            // a plain typeface (0) gives 3 & ~0 = 3, so both fake bold and the -0.25 skew are set.
            if ((value & 0x1) != 0x0) {
                paint.setFakeBoldText(true);
            }
            if ((value & 0x2) != 0x0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(typeface);
        }
    }
}
