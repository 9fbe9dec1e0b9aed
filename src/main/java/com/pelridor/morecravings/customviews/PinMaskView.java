/*
 * Draws a pin indicator as two concentric circles centred in the view. The outer circle's radius
 * is half the shorter side minus the stroke width; the inner filled dot has the configured radius
 * and grows by 4 dp when selected. Colours and sizes come from styled attributes, with gray,
 * black, 10 px and 4 px as defaults. Dark mode turns the outer circle from an outline into a
 * filled disc with fixed colours.
 */
package com.pelridor.morecravings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.actions.StyleableAttributes;

import app.common.CommonUtilsKt;

import ne.Intrinsics;

public final class PinMaskView extends View {
    public float radius;
    public int selectedColor;
    public float strokeWidth;
    public int unselectedColor;

    public PinMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f("context", context);
        this.unselectedColor = Color.GRAY;
        this.selectedColor = Color.BLACK;
        this.radius = 10.0f;
        this.strokeWidth = 4.0f;
        if (attrs != null) {
            // Attribute indices: 2 is the unselected colour, 3 the selected colour, 0 the inner
            // radius and 1 the stroke width.
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.PIN_MASK_VIEW, 0, 0);
            Intrinsics.e("obtainStyledAttributes(...)", styledAttributes);
            try {
                this.unselectedColor = styledAttributes.getColor(2, Color.GRAY);
                this.selectedColor = styledAttributes.getColor(3, Color.BLACK);
                this.radius = styledAttributes.getDimension(0, 10.0f);
                this.strokeWidth = styledAttributes.getDimension(1, 4.0f);
            } finally {
                styledAttributes.recycle();
            }
        }
    }

    @Override // android.view.View
    public final void onDraw(final Canvas canvas) {
        Intrinsics.f("canvas", canvas);
        super.onDraw(canvas);
        Context context = getContext();
        // With no context, the view draws in light mode.
        final boolean darkMode = context != null ? CommonUtilsKt.isDarkMode(context) : false;
        final Paint paint = new Paint();
        float width = getWidth();
        float height = getHeight();
        float fWidth = getWidth();
        float height2 = getHeight();
        // For a 100 by 80 view with a stroke of 4, halfSize is 40 and the outer radius is 36,
        // centred at (50, 40).
        if (fWidth < height2) {
            height2 = getWidth();
        }
        final float halfSize = height2 / 2.0f;
        final float stroke = this.strokeWidth;
        final float outerRadius = halfSize - stroke;
        paint.setStyle(!darkMode ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(stroke);
        final int unselected = this.unselectedColor;
        final int selected = this.selectedColor;
        final boolean isSelectedNow = isSelected();
        paint.setColor(!darkMode ? (isSelectedNow ? selected : unselected) : Color.parseColor(isSelectedNow ? "#383838" : "#1A1A1A"));
        paint.setAntiAlias(true);
        final float centerX = width / 2.0f;
        final float centerY = height / 2.0f;
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        if (!darkMode) {
            paint.setColor(isSelected() ? selected : unselected);
        } else {
            // In dark mode, an unselected inner dot uses a fixed light colour instead of
            // unselectedColor.
            paint.setColor(!isSelected() ? Color.parseColor("#D0CFD4") : selected);
        }
        paint.setStyle(Paint.Style.FILL);
        final boolean zIsSelected = isSelected();
        final float innerRadius = this.radius;
        canvas.drawCircle(centerX, centerY, !zIsSelected ? innerRadius : innerRadius + CommonUtilsKt.dpToPx(4), paint);
    }

    @Override // android.view.View
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The redraw request is what makes onDraw pick up the new selected state.
        invalidate();
    }
}
