package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** One tab of the home screen's bottom bar: a title that shows whether it is the current tab. */
public final class MCVBottomTab extends TextView {
    public MCVBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
    }
}
