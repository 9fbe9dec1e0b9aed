// Stand-in for AndroidX SwipeRefreshLayout (not served here): holds its content child; setRefreshing and the
// refresh listener (also under its short name f_2, f() = onRefresh); pull-to-refresh is refresh().
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** OnRefreshListener under its short name. */
    public interface f_2 extends OnRefreshListener {
        void f();

        @Override
        default void onRefresh() {
            f();
        }
    }

    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** What a pull gesture does: shows the spinner and tells the listener. */
    public void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void setColorSchemeColors(int... colors) {
    }

    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
    }

    public void setDistanceToTriggerSync(int distance) {
    }
}
