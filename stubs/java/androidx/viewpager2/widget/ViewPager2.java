// Stand-in for AndroidX ViewPager2 (not served here): a horizontal RecyclerView of full-size pages scrolled to the
// current item; page-change callbacks. Short names: a(callback) = registerOnPageChangeCallback; on the callback
// c = onPageSelected, a = onPageScrolled, b = onPageScrollStateChanged; e_2 = OnPageChangeCallback.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one RecyclerView of pages, jumping it to the current item on each set and layout, and
 * tells callbacks of each newly selected page once; unlike ViewPager2, scroll and scroll-state
 * callbacks are never called.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    public abstract static class OnPageChangeCallback {
        /** onPageScrolled. */
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        /** onPageScrollStateChanged. */
        public void b(int state) {
        }

        /** onPageSelected. */
        public void c(int position) {
        }
    }

    /** OnPageChangeCallback under its short name. */
    public abstract static class e_2 extends OnPageChangeCallback {
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private int selectedDispatched = -1;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("orientation".equals(attrs.getAttributeName(i))) {
                layoutManager.setOrientation(attrs.getAttributeIntValue(i, RecyclerView.HORIZONTAL));
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        selectedDispatched = -1;
        requestLayout();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    private int itemCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** setCurrentItem(item, smoothScroll) under its short name. */
    public void c(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /**
     * Ignores smoothScroll and jumps at once, unlike ViewPager2, which animates.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(count - 1, item));
        if (item == currentItem && selectedDispatched == item) {
            return;
        }
        currentItem = item;
        scrollToCurrent();
        dispatchSelected();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void a(OnPageChangeCallback callback) {
        registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    /**
     * Only stores the flag; swipes still work, unlike ViewPager2.
     */
    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    /**
     * Stores any value, unlike ViewPager2, which throws IllegalArgumentException below 1 unless it
     * is the default.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /**
     * Empty, so pages are never transformed, unlike ViewPager2, which applies the transformer as
     * pages scroll.
     */
    public void setPageTransformer(PageTransformer transformer) {
    }

    private void dispatchSelected() {
        if (itemCount() == 0 || selectedDispatched == currentItem) {
            return;
        }
        selectedDispatched = currentItem;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.c(currentItem);
        }
    }

    private void scrollToCurrent() {
        View page = layoutManager.findViewByPosition(currentItem);
        if (page == null) {
            return;
        }
        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            recyclerView.scrollBy(page.getLeft() - recyclerView.getScrollX(), 0);
        } else {
            recyclerView.scrollBy(0, page.getTop() - recyclerView.getScrollY());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChild(recyclerView, widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(Math.max(recyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + recyclerView.getMeasuredWidth(),
                getPaddingTop() + recyclerView.getMeasuredHeight());
        int count = itemCount();
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        scrollToCurrent();
        dispatchSelected();
    }
}
