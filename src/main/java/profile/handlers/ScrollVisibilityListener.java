/*
 * Toggles a view with the scroll position of a ScrollView. It checks the current visibility first,
 * so setGone and setVisible run only on a change.
 */
package profile.handlers;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.pelridor.morecravings.ui.home.fragments.profile.AboutFragment;

import app.common.CommonUtilsKt;

/**
 * Hides the view while the scroll view is at the top and shows it once scrolled.
 */
public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ScrollView scrollView;
    public final View view;

    public ScrollVisibilityListener(
            ScrollView scrollView,
            View view) {
        this.scrollView = scrollView;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        int none = AboutFragment.DEFAULT_VALUE;

        // A null scroll view makes every call a no-op. The view itself is not null-checked.
        if (scrollView != null) {
            // Only an offset of exactly 0 counts as the top. Any other offset shows the view, and
            // a view that is INVISIBLE rather than GONE is also made visible.
            if (scrollView.getScrollY() == 0) {
                if (view.getVisibility() == View.VISIBLE) {
                    CommonUtilsKt.setGone(view);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    CommonUtilsKt.setVisible(view);
                }
            }
        }
    }
}
