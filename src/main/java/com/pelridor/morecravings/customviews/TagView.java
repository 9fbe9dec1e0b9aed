/*
 * Shows a tag as an optional icon followed by an optional title. Each part is set to gone when
 * empty, and the title gets 8 dp of left padding only when an icon is present. The constructor
 * reads the title and icon from styled attributes before the layout is inflated. Because of that,
 * the setters first only store the values, and the inflation block applies them afterwards. Font
 * and text colour are applied only through their setters.
 */
package com.pelridor.morecravings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

import app.actions.StyleableAttributes;

import app.common.CommonUtilsKt;

import ne.Intrinsics;

public final class TagView extends FrameLayout {
    public Drawable iconDrawable;
    public AppCompatImageView iconView;
    public Typeface titleFont;
    public Integer titleTextColor;
    public TextView titleView;
    public String title = "";

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f("context", context);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.TAG_VIEW, 0, 0);
        try {
            // Index 1 holds the title and index 0 the icon. A missing value keeps the current
            // field, "" for the title and null for the icon.
            String titleValue = styledAttributes.getString(1);
            if (titleValue == null) {
                titleValue = this.title;
            }
            // titleView and iconView are still null here, so these calls only store the values;
            // the inflation block below applies them to the views.
            setTitle(titleValue);
            Drawable drawable = styledAttributes.getDrawable(0);
            setIconDrawable(drawable == null ? this.iconDrawable : drawable);
        } finally {
            styledAttributes.recycle();
        }
        if (getChildCount() <= 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_view, this, false);
            addView(view);
            this.titleView = (TextView) view.findViewById(R.id.titleTV);
            this.iconView = (AppCompatImageView) view.findViewById(R.id.iconIV);
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(this.title);
            }
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                // 8 and 0 are View.GONE and View.VISIBLE, so an empty title removes the text view
                // from the layout.
                textView2.setVisibility(this.title.length() == 0 ? 8 : 0);
            }
            AppCompatImageView appCompatImageView = this.iconView;
            if (appCompatImageView != null) {
                appCompatImageView.setImageDrawable(this.iconDrawable);
            }
            AppCompatImageView appCompatImageView2 = this.iconView;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(this.iconDrawable == null ? 8 : 0);
            }
            TextView textView3 = this.titleView;
            if (textView3 != null) {
                // The left padding separates the title from the icon; without an icon it drops to
                // 0.
                textView3.setPadding(this.iconDrawable != null ? CommonUtilsKt.dpToPx(8) : 0, 0, 0, 0);
            }
        }
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Typeface getTitleFont() {
        return this.titleFont;
    }

    public final Integer getTitleTextColor() {
        return this.titleTextColor;
    }

    /**
     * Updates the icon and the title padding together, so the 8 dp gap follows whether an icon is
     * present; passing null hides the icon.
     */
    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
        AppCompatImageView appCompatImageView = this.iconView;
        if (appCompatImageView != null) {
            appCompatImageView.setImageDrawable(drawable);
        }
        AppCompatImageView appCompatImageView2 = this.iconView;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setVisibility(this.iconDrawable == null ? 8 : 0);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setPadding(this.iconDrawable != null ? CommonUtilsKt.dpToPx(8) : 0, 0, 0, 0);
        }
    }

    /**
     * Stores the title and, once the layout exists, shows it, setting the text view to gone when
     * the title is empty.
     */
    public final void setTitle(String value) {
        Intrinsics.f("value", value);
        this.title = value;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(value);
        }
        TextView textView2 = this.titleView;
        if (textView2 == null) {
            return;
        }
        textView2.setVisibility(this.title.length() == 0 ? 8 : 0);
    }

    /**
     * A null typeface is stored but leaves the view's current typeface in place. Nothing is
     * applied before the layout exists.
     */
    public final void setTitleFont(Typeface typeface) {
        this.titleFont = typeface;
        if (typeface != null) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    /**
     * A null colour is stored but leaves the current text colour unchanged. Nothing is applied
     * before the title view exists.
     */
    public final void setTitleTextColor(Integer num) {
        this.titleTextColor = num;
        if (num != null) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setTextColor(num.intValue());
            }
        }
    }
}
