package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page dots for a ViewPager2: one dot per page, the current page's dot selected. The dots are a
 * PagerIndicatorView held inside.
 */
public final class IndefinitePagerIndicator extends FrameLayout {
    private final PagerIndicatorView dots;

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new PagerIndicatorView(context, null);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
    }

    /** Shows one dot per page of [pager] and follows its current page. */
    public void attachTo(ViewPager2 pager) {
        RecyclerView.Adapter adapter = pager.getAdapter();
        setCount(adapter != null ? adapter.getItemCount() : 0);
        setSelection(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                RecyclerView.Adapter current = pager.getAdapter();
                int pages = current != null ? current.getItemCount() : 0;
                if (pages != getCount()) {
                    setCount(pages);
                }
                setSelection(position);
            }
        });
    }

    public int getCount() {
        return dots.getCount();
    }

    public void setCount(int count) {
        dots.setCount(count);
    }

    public void setSelection(int position) {
        dots.setSelection(position);
    }
}
