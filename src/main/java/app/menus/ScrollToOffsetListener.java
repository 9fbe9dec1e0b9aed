/*
 * A one-shot layout listener. Once the fragment's views have laid out, it jumps the sticky tab
 * strip stickyTabsSV to a fixed horizontal offset without animation.
 */
package app.menus;

import android.view.ViewTreeObserver;

import app.ui.binding.SingleVenueMenuBinding;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

public final class ScrollToOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleVenueMenuDetailsFragment fragment;
    public final int scrollX;

    public ScrollToOffsetListener(int scrollX, SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        this.fragment = singleVenueMenuDetailsFragment;
        this.scrollX = scrollX;
    }

    @Override
    public final void onGlobalLayout() {
        SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = this.fragment;
        // with no activity or no binding it returns at once and does nothing
        if (singleVenueMenuDetailsFragment.getActivity() == null) {
            return;
        }
        SingleVenueMenuBinding singleVenueMenuBinding = singleVenueMenuDetailsFragment.binding;
        if (singleVenueMenuBinding == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = singleVenueMenuBinding.stickyTabHolderLL.getViewTreeObserver();
        // the listener is removed before scrolling so that later layout passes do not keep forcing
        // the strip back to scrollX
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        // scrollTo jumps immediately, unlike the smoothScrollTo used by ScrollToSelectedTabAction
        singleVenueMenuDetailsFragment.binding.stickyTabsSV.scrollTo(this.scrollX, 0);
    }
}
