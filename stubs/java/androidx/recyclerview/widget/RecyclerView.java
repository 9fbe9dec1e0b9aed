// Stand-in for AndroidX RecyclerView (not served here): binds every adapter item into a real child view (no
// recycling) and lays the children out through its LayoutManager (linear or grid); scroll listeners; decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one holder per adapter position in holders, and links each holder from its child's
 * LayoutParams. populate runs once per posted schedulePopulate and fills that list. The
 * LayoutManager then measures and places the children. Scrolling moves this view's own scroll
 * offset, clamped to the extent of the children, and scroll listeners hear of every move.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    final ArrayList<b0_2> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            schedulePopulate();
        }
    };
    private boolean populatePosted;
    private boolean populating;
    private boolean populateAgain;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * ItemAnimator is an empty class here and is never run, so adds, removes and changes are not
     * animated. RecyclerView animates them with its default animator.
     */
    private ItemAnimator itemAnimator = new ItemAnimator();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String lm = null;
        int spanCount = 1;
        int orientation = VERTICAL;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("layoutManager".equals(name)) {
                lm = attrs.getAttributeValue(i);
            } else if ("spanCount".equals(name)) {
                spanCount = Math.max(1, attrs.getAttributeIntValue(i, 1));
            } else if ("orientation".equals(name)) {
                orientation = attrs.getAttributeIntValue(i, VERTICAL);
            }
        }
        // Picks a manager by substring of the layoutManager attribute, while RecyclerView
        // instantiates the named class by reflection. Any other name leaves no manager.
        if (lm != null && lm.contains("Grid")) {
            setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        } else if (lm != null && lm.contains("Linear")) {
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(observer);
        }
        this.adapter = adapter;
        removeAllHolders();
        if (adapter != null) {
            adapter.observers.add(observer);
        }
        schedulePopulate();
    }

    /**
     * The flag is ignored, and existing views are dropped just as in setAdapter.
     */
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        schedulePopulate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Has no effect in this stub.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    /**
     * Has no effect, like setRecycledViewPool, because no views are cached or recycled.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
    }

    /**
     * Gives a new empty pool on each call, unlike RecyclerView, which returns the pool it keeps.
     */
    public RecycledViewPool getRecycledViewPool() {
        return new RecycledViewPool();
    }

    private void removeAllHolders() {
        for (b0_2 holder : holders) {
            holder.position = NO_POSITION;
            holder.owner = null;
        }
        holders.clear();
        removeAllViews();
    }

    /**
     * As RecyclerView does, a new adapter, layout manager or data change is bound on a later pass of the main thread
     * (its next layout), not inside the call: the caller finishes setting up its state first. Changes until then bind once.
     */
    private void schedulePopulate() {
        if (!populatePosted) {
            populatePosted = true;
            post(() -> {
                populatePosted = false;
                populate();
            });
        }
    }

    /** Creates or rebinds one child view per adapter item, reusing holders of the same view type in place. */
    void populate() {
        if (populating) {
            populateAgain = true;
            return;
        }
        populating = true;
        try {
            do {
                populateAgain = false;
                if (adapter == null || layoutManager == null) {
                    removeAllHolders();
                    break;
                }
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    int type = adapter.getItemViewType(i);
                    b0_2 holder = i < holders.size() ? holders.get(i) : null;
                    if (holder == null || holder.itemViewType != type) {
                        b0_2 created = (b0_2) adapter.onCreateViewHolder(this, type);
                        created.itemViewType = type;
                        created.owner = this;
                        if (holder != null) {
                            holder.owner = null;
                            holder.position = NO_POSITION;
                            removeViewInLayout(holder.itemView);
                            holders.set(i, created);
                        } else {
                            holders.add(created);
                        }
                        ViewGroup.LayoutParams lp = created.itemView.getLayoutParams();
                        if (lp == null) {
                            lp = generateDefaultLayoutParams();
                        } else if (!(lp instanceof LayoutParams)) {
                            lp = generateLayoutParams(lp);
                        }
                        ((LayoutParams) lp).holder = created;
                        if (created.itemView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) created.itemView.getParent()).removeView(created.itemView);
                        }
                        addViewInLayout(created.itemView, i, lp, true);
                        holder = created;
                    }
                    holder.position = i;
                    if (adapter.hasStableIds) {
                        holder.itemId = adapter.getItemId(i);
                    }
                    adapter.onBindViewHolder((ViewHolder) holder, i, new ArrayList<>());
                }
                while (holders.size() > count) {
                    b0_2 extra = holders.remove(holders.size() - 1);
                    extra.owner = null;
                    extra.position = NO_POSITION;
                    removeViewInLayout(extra.itemView);
                }
            } while (populateAgain);
        } finally {
            populating = false;
        }
        requestLayout();
        invalidate();
    }

    // ---- children and holders ----

    private static ViewHolder asViewHolder(b0_2 holder) {
        return holder instanceof ViewHolder ? (ViewHolder) holder : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? asViewHolder(((LayoutParams) lp).holder) : null;
    }

    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : getChildViewHolder(v);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAbsoluteAdapterPosition();
    }

    /**
     * Same as the adapter position here; RecyclerView can give different values while adapter
     * updates are pending.
     */
    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? asViewHolder(holders.get(position)) : null;
    }

    /** findViewHolderForAdapterPosition under its short name. */
    public final ViewHolder F(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    // ---- scrolling ----

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public int getScrollState() {
        return scrollState;
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.canScrollVertically();
    }

    private int maxScroll() {
        if (getChildCount() == 0) {
            return 0;
        }
        if (vertical()) {
            int bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                bottom = Math.max(bottom, getChildAt(i).getBottom());
            }
            return Math.max(0, bottom + getPaddingBottom() - getHeight());
        }
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            right = Math.max(right, getChildAt(i).getRight());
        }
        return Math.max(0, right + getPaddingRight() - getWidth());
    }

    @Override
    public void scrollBy(int x, int y) {
        int current = vertical() ? getScrollY() : getScrollX();
        int delta = vertical() ? y : x;
        int target = Math.max(0, Math.min(maxScroll(), current + delta));
        int moved = target - current;
        if (moved == 0) {
            return;
        }
        if (vertical()) {
            super.scrollTo(getScrollX(), target);
            dispatchScrolled(0, moved);
        } else {
            super.scrollTo(target, getScrollY());
            dispatchScrolled(moved, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // RecyclerView does not support scrolling to an absolute position (as the real one).
    }

    /**
     * Scrolls this view at once rather than going through the LayoutManager as RecyclerView does.
     * A position with no holder is ignored.
     */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View child = holders.get(position).itemView;
        if (vertical()) {
            scrollBy(0, child.getTop() - getPaddingTop() - getScrollY());
        } else {
            scrollBy(child.getLeft() - getPaddingLeft() - getScrollX(), 0);
        }
    }

    /** scrollToPosition under its short name. */
    public final void b0(int position) {
        scrollToPosition(position);
    }

    /** smoothScrollToPosition under its short name. */
    public final void d0(int position) {
        smoothScrollToPosition(position);
    }

    /**
     * Jumps at once instead of animating. Listeners still see SETTLING and then IDLE, both within
     * this call.
     */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void smoothScrollBy(int dx, int dy) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /**
     * Only reports IDLE, since no fling ever runs.
     */
    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!vertical()) {
            return false;
        }
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (vertical()) {
            return false;
        }
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll();
    }

    // ---- decorations ----

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        decorations.add(index < 0 ? decorations.size() : index, decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    Rect insets(View child) {
        Rect total = new Rect();
        Rect r = new Rect();
        for (ItemDecoration d : decorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, state());
            total.left += r.left;
            total.top += r.top;
            total.right += r.right;
            total.bottom += r.bottom;
        }
        return total;
    }

    private State state() {
        State state = new State();
        state.itemCount = adapter == null ? 0 : adapter.getItemCount();
        return state;
    }

    /**
     * onDrawOver of decorations is never called here, unlike RecyclerView, which calls it after
     * the children are drawn.
     */
    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state());
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layoutManager.measure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.layout(this);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return super.getSuggestedMinimumWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return super.getSuggestedMinimumHeight();
    }

    // ---- short names ----

    /** addOnScrollListener. */
    public final void h(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Adapter under its short name: a() item count, c(int) view type, g(parent, type) create, f(holder, position) bind. */
    public abstract static class e_2 extends Adapter<ViewHolder> {
        @Override
        public abstract int a();

        public int c(int position) {
            return 0;
        }

        @Override
        public abstract b0_2 g(RecyclerView parent, int viewType);

        public abstract void f(b0_2 holder, int position);

        @Override
        public final int getItemCount() {
            return a();
        }

        @Override
        public final int getItemViewType(int position) {
            return c(position);
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            f(holder, position);
        }
    }

    /** OnScrollListener under its short name. */
    public abstract static class r_2 extends OnScrollListener {
    }

    /** LayoutManager under its short name; F(view) is the view's layout position. */
    public abstract static class m_2 {
        public static int F(View view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            return lp instanceof LayoutParams ? ((LayoutParams) lp).getViewLayoutPosition() : NO_POSITION;
        }
    }

    // ---- nested types ----

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        b0_2 holder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewAdapterPosition() {
            return holder == null ? NO_POSITION : holder.position;
        }

        public int getViewLayoutPosition() {
            return getViewAdapterPosition();
        }
    }

    /** ViewHolder under its short name: the holder itself (every ViewHolder is one); c() = getAdapterPosition. */
    public abstract static class b0_2 {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;
        RecyclerView owner;
        Adapter<?> bindingAdapter;

        public b0_2(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        /**
         * Every position getter gives the same value here. In RecyclerView the binding position
         * can differ from the absolute one under a ConcatAdapter, and the adapter position can
         * differ from the layout position while updates are pending.
         */
        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        /** getAdapterPosition under its short name. */
        public final int c() {
            return position;
        }

        public final long getItemId() {
            return itemId;
        }

        /**
         * Has no effect, since no views are recycled.
         */
        public final void setIsRecyclable(boolean recyclable) {
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + position + "}";
        }
    }

    public abstract static class ViewHolder extends b0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only onChanged exists; RecyclerView's ranged observer callbacks are absent, and every
     * notification arrives as onChanged.
     */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();
        boolean hasStableIds;

        @SuppressWarnings("unchecked")
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return (VH) g((RecyclerView) parent, viewType);
        }

        /** onCreateViewHolder under its short name. */
        public b0_2 g(RecyclerView parent, int viewType) {
            throw new IllegalStateException(getClass().getName() + " creates no view holders");
        }

        /** getItemCount under its short name. */
        public int a() {
            return getItemCount();
        }

        /** notifyDataSetChanged under its short name. */
        public final void d() {
            notifyDataSetChanged();
        }

        /** notifyItemChanged under its short name. */
        public final void e(int position) {
            notifyItemChanged(position);
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        /**
         * Every notifyItem method here rebinds all items, with no item animation. RecyclerView
         * updates only the named positions.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class LayoutManager extends m_2 {
        RecyclerView recyclerView;

        public abstract boolean canScrollVertically();

        public boolean canScrollHorizontally() {
            return !canScrollVertically();
        }

        abstract void measure(RecyclerView rv, int widthSpec, int heightSpec);

        abstract void layout(RecyclerView rv);

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        public int getPosition(View view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            return lp instanceof LayoutParams ? ((LayoutParams) lp).getViewLayoutPosition() : NO_POSITION;
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        /** The scroll offset, as a Bundle. */
        public android.os.Parcelable onSaveInstanceState() {
            android.os.Bundle state = new android.os.Bundle();
            if (recyclerView != null) {
                state.putInt("scrollX", recyclerView.getScrollX());
                state.putInt("scrollY", recyclerView.getScrollY());
            }
            return state;
        }

        public void onRestoreInstanceState(android.os.Parcelable state) {
            if (recyclerView != null && state instanceof android.os.Bundle) {
                android.os.Bundle b = (android.os.Bundle) state;
                recyclerView.scrollBy(b.getInt("scrollX") - recyclerView.getScrollX(), b.getInt("scrollY") - recyclerView.getScrollY());
            }
        }

        public int getHeight() {
            return recyclerView == null ? 0 : recyclerView.getHeight();
        }
    }

    /** Also under short names: a(state, rv) = onScrollStateChanged, b(rv, dx, dy) = onScrolled. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            a(newState, recyclerView);
            onScrollStateChanged(newState, recyclerView);
        }

        public void onScrollStateChanged(int newState, RecyclerView recyclerView) {
        }

        public void a(int newState, RecyclerView recyclerView) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            b(recyclerView, dx, dy);
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /**
     * State here carries only the item count.
     */
    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public static class ItemAnimator {
    }

    public static class RecycledViewPool {
        public void setMaxRecycledViews(int viewType, int max) {
        }
    }
}
