/*
 * FrameLayout used as the header of a city's location block. ToggleTaxonomyLambda reads its tag as
 * the Integer position of that city.
 */
package app.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FilterHeaderView extends FrameLayout {
    public FilterHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Neither view is assigned in this class; both stay null until set elsewhere.
     */
    public LinearLayout contentView;
    public TextView titleView;
}
