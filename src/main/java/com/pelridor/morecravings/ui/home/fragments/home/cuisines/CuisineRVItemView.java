/*
 * Builds a list row that shows a cuisine's name, a venue-count label and an image. The constructor
 * inflates the row layout into this frame once and keeps references to its three child views.
 * setData then fills those views from a Cuisine. It picks a singular or plural venue label from
 * the parsed outlet count and passes the image URL to a loader with a placeholder.
 */
package com.pelridor.morecravings.ui.home.fragments.home.cuisines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import cuisine.Cuisine;

import runtime.NullChecks;

import text.NumberParser;

public final class CuisineRVItemView extends FrameLayout {
    public AppCompatImageView offerImageView;
    public TextView nameTextView;
    public TextView venueTextView;
    public View rootView;

    public CuisineRVItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameter("context", context);
        // Inflation happens only while the frame has no children, so the row layout is added at
        // most once. If children already exist, the view fields stay null and setData skips each
        // of them.
        if (getChildCount() <= 0) {
            // The layout is inflated with attachToRoot false and then added by addView, so its
            // root becomes this frame's child.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_cuisine_rv_item_view, this, false);
            this.offerImageView = (AppCompatImageView) inflate.findViewById(R.id.offerIV);
            this.nameTextView = (TextView) inflate.findViewById(R.id.nameTV);
            this.venueTextView = (TextView) inflate.findViewById(R.id.venueTV);
            addView(inflate);
            this.rootView = inflate;
        }
    }

    public final void setData(Cuisine cuisine) {
        NullChecks.checkParameter("item", cuisine);
        TextView textView = this.nameTextView;
        if (textView != null) {
            textView.setText(cuisine.name);
        }
        TextView textView2 = this.venueTextView;
        if (textView2 != null) {
            String str = cuisine.outletCount;
            // A null result falls through to the singular label. For example, "3" parses to 3,
            // which is greater than 1, so the plural string is used, while "1" or "0" use the
            // singular one.
            Integer count = NumberParser.parseIntOrNull(str);
            boolean plural = false;
            if (count != null && count.intValue() > 1) {
                plural = true;
            }
            if (plural) {
                // The raw outlet string, not the parsed number, is formatted into either label, so
                // the count is shown exactly as it came in.
                str = getContext().getString(R.string.bracket_venues, str);
            } else {
                str = getContext().getString(R.string.bracket_venue, str);
            }
            textView2.setText(str);
        }
        AppCompatImageView appCompatImageView = this.offerImageView;
        if (appCompatImageView != null) {
            Context context = getContext();
            NullChecks.checkExpression("getContext(...)", context);
            // The image request uses the circle placeholder drawable, and the context is checked
            // non-null before it is handed to the loader.
            CommonUtilsKt.loadImage(appCompatImageView, context, cuisine.imageUrl, R.drawable.ic_circle_placeholder, 56);
        }
    }
}
