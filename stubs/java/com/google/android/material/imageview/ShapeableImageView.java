// Stand-in for Material ShapeableImageView (not served here): an ImageView that clips to its shape's rounded corners.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends androidx.appcompat.widget.AppCompatImageView {
    private ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), shapeAppearanceModel.getCornerSize());
            }
        });
        setClipToOutline(true);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return shapeAppearanceModel;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        shapeAppearanceModel = model;
        invalidateOutline();
    }

    /**
     * Empty here, so no stroke is drawn; Material draws a stroke of this width along the shape's
     * outline, in the colour set below.
     */
    public void setStrokeWidth(float width) {
    }

    public void setStrokeColor(android.content.res.ColorStateList color) {
    }
}
