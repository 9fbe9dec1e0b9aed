// Stand-in for AndroidX LinearSnapHelper under its short name (not served here): a(rv) attaches, c(lm) finds the
// child closest to the centre; when scrolling stops the list settles on that child.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Snaps by an instant scrollBy to the child nearest the centre once scrolling turns idle, while
 * LinearSnapHelper smooth-scrolls there and also handles flings.
 */
public class u_2 extends RecyclerView.OnScrollListener {
    private RecyclerView recyclerView;

    public void a(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.addOnScrollListener(this);
        }
    }

    public View c(RecyclerView.m_2 layoutManager) {
        RecyclerView rv = ((RecyclerView.LayoutManager) layoutManager).recyclerView;
        if (rv == null || rv.getChildCount() == 0) {
            return null;
        }
        boolean vertical = ((RecyclerView.LayoutManager) layoutManager).canScrollVertically();
        int center = vertical ? rv.getScrollY() + rv.getHeight() / 2 : rv.getScrollX() + rv.getWidth() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int childCenter = vertical ? (child.getTop() + child.getBottom()) / 2 : (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
            return;
        }
        View snap = c(rv.getLayoutManager());
        if (snap == null) {
            return;
        }
        if (rv.getLayoutManager().canScrollVertically()) {
            rv.scrollBy(0, (snap.getTop() + snap.getBottom()) / 2 - (rv.getScrollY() + rv.getHeight() / 2));
        } else {
            rv.scrollBy((snap.getLeft() + snap.getRight()) / 2 - (rv.getScrollX() + rv.getWidth() / 2), 0);
        }
    }
}
