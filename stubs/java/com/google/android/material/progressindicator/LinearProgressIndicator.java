// Stand-in for Material LinearProgressIndicator (not served here): a horizontal ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * The animated flag is ignored here; Material animates the change when it is true.
     */
    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress);
    }

    public void setIndicatorColor(int... colors) {
        if (colors.length > 0) {
            setProgressTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
