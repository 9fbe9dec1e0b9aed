// Stand-in for Material CollapsingToolbarLayout (not served here): a FrameLayout holding the title and scrim colour.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;
    private boolean titleEnabled = true;
    private Drawable contentScrim;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return titleEnabled ? title : null;
    }

    public void setTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
    }

    public void setContentScrimColor(int color) {
        contentScrim = new ColorDrawable(color);
    }

    public void setContentScrim(Drawable drawable) {
        contentScrim = drawable;
    }

    public Drawable getContentScrim() {
        return contentScrim;
    }

    /**
     * Empty body, like the two colour setters below; Material applies these colours to the status
     * bar scrim and the title.
     */
    public void setStatusBarScrimColor(int color) {
    }

    public void setExpandedTitleColor(int color) {
    }

    public void setCollapsedTitleTextColor(int color) {
    }
}
