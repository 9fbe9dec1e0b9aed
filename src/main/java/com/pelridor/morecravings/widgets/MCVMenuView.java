/*
 * Builds a menu row from an inflated layout holding a title TextView and an icon view, both filled
 * from XML attributes. The attributes are read before the layout is inflated, so the setMenuIcon
 * call made at that point can only store the drawable. The constructor then copies the title and
 * icon into the views once they exist. setTitle later updates the stored title and its view
 * together.
 */
package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

import ne.k_2;

import app.actions.StyleableAttributes;

public final class MCVMenuView extends FrameLayout {
    public Drawable menuIcon;
    public final AppCompatImageView menuIconView;
    public String title;
    public final TextView titleView;

    public MCVMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        k_2.f("context", context);
        this.title = "";
        // Attribute index 1 is the title (a missing one becomes the empty string) and index 0 is
        // the icon, which may be null.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttributes.attrGroupF, 0, 0);
        try {
            String string = obtainStyledAttributes.getString(1);
            if (string == null) {
                string = "";
            }
            this.title = string;
            setMenuIcon(obtainStyledAttributes.getDrawable(0));
        } finally {
            obtainStyledAttributes.recycle();
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_mcv_menu_view, this, false);
        addView(inflate);
        // Missing views are tolerated here: the null checks below simply skip the update.
        this.titleView = (TextView) inflate.findViewById(R.id.titleTV);
        this.menuIconView = (AppCompatImageView) inflate.findViewById(R.id.menuIconIV);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.title);
        }
        // The icon was read before the views existed, so apply it now
        Drawable drawable = this.menuIcon;
        if (drawable != null) {
            AppCompatImageView appCompatImageView = this.menuIconView;
            if (appCompatImageView != null) {
                appCompatImageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Stores the drawable and shows it when the icon view exists. While the constructor is still
     * reading attributes that view is null, so only the field is set.
     */
    private final void setMenuIcon(Drawable drawable) {
        this.menuIcon = drawable;
        AppCompatImageView appCompatImageView = this.menuIconView;
        if (appCompatImageView != null) {
            appCompatImageView.setImageDrawable(drawable);
        }
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Keeps the field and the on-screen title in step; the view update is skipped if the layout
     * has no titleTV.
     */
    public final void setTitle(String str) {
        k_2.f("value", str);
        this.title = str;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        }
    }
}
