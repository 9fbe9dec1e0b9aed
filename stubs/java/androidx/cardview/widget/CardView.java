// Stand-in for AndroidX CardView (not served here): a FrameLayout with a rounded background colour and elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed white default, where CardView takes its default colour from the theme.
        background.setColor(0xFFFFFFFF);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("cardBackgroundColor".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                background.setColor(res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, 0xFFFFFFFF));
            } else if ("cardCornerRadius".equals(name)) {
                // Only a radius given as a resource reference is applied; a literal dimension is
                // skipped here, which CardView would honour.
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    background.setCornerRadius(context.getResources().getDimension(res));
                }
            }
        }
        setBackground(background);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setCardBackgroundColor(ColorStateList color) {
        background.setColor(color);
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return background.getColor();
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public float getRadius() {
        return background.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
