package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A menu row that can be chosen: being selected shows it checked. */
public final class MCSelectableMenu extends CheckedTextView {
    public MCSelectableMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckMarkDrawable(android.R.drawable.btn_radio);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setChecked(selected);
    }
}
