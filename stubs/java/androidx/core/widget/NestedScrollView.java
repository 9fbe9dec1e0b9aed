// Stand-in for AndroidX NestedScrollView (androidx.core, not served here): the framework
// ScrollView does the scrolling; the listener (a = onScrollChange, given the new scroll y) is told
// of each scroll.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void a(NestedScrollView v, int scrollY);
    }

    private OnScrollChangeListener onScrollChangeListener;

    public NestedScrollView(Context context) { super(context); }

    public NestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) { onScrollChangeListener = listener; }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) onScrollChangeListener.a(this, t);
    }
}
