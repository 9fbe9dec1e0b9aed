/*
 * Shows a row of small selectable dots, one per page. setCount stores the count, passes it to
 * CommonUtilsKt.removeViewsFrom, adds dots only for indices that have no child yet, and then
 * selects the first dot. setSelection marks the dot at the given index as selected and all others
 * as not selected.
 */
package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import g0.a_2;

public final class PagerIndicatorView extends LinearLayout {
    public int count;
    /**
     * Dot width and height in pixels, 8 dp by default; only dots created after a change use the
     * new size.
     */
    public int selectorSize = CommonUtilsKt.dpToPx(8);

    public PagerIndicatorView(@NonNull Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
        // Each dot gets 4 dp on both sides, so neighbouring dots sit 8 dp apart.
        int margin = CommonUtilsKt.dpToPx(4);
        CommonUtilsKt.removeViewsFrom(this, getCount());
        int size = getCount();
        // Existing children are reused; e.g. going from 2 children to count 4 adds dots at indices
        // 2 and 3 only.
        for (int i = 0; i < size; ++i) {
            // Only add dots that do not exist yet
            if (!(i >= getChildCount())) {
                continue;
            }
            View inflateDot = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(selectorSize, selectorSize);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            inflateDot.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            inflateDot.setBackground(a_2.c_2.b(getContext(), R.drawable.home_tab_selector));
            addView(inflateDot);
        }
        setSelection(0);
    }

    public final int getSelectorSize() {
        return selectorSize;
    }

    public final void setSelection(int i) {
        int childCount = this.getChildCount();
        // An index at or past the child count is ignored and the old selection stays; a negative
        // index passes this check and deselects every dot.
        if (childCount <= i) {
            return;
        }
        for (int total = this.getChildCount(), index = 0; index < total; ++index) {
            this.getChildAt(index).setSelected(index == i);
        }
    }

    public final void setSelectorSize(int i) {
        selectorSize = i;
    }
}
