/*
 * A one-shot layout listener on an anchor view. It runs a callback, here a
 * ScrollToSelectedTabAction, after that view has been laid out.
 */
package app.menus;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0<Unit> callback;
    public final SingleVenueMenuDetailsFragment fragment;
    public final View anchorView;

    public ViewReadyListener(SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment, View view, ScrollToSelectedTabAction scrollToSelectedTabAction) {
        this.fragment = singleVenueMenuDetailsFragment;
        this.anchorView = view;
        this.callback = scrollToSelectedTabAction;
    }

    @Override
    public final void onGlobalLayout() {
        SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = this.fragment;
        // nothing runs once the fragment has no activity or no binding
        if (singleVenueMenuDetailsFragment.getActivity() == null) {
            return;
        }
        if (singleVenueMenuDetailsFragment.binding == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = this.anchorView.getViewTreeObserver();
        // it is unregistered from the anchor's own observer first, so the callback runs only once
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        // after layout the anchor's getLeft and getWidth hold real values, which
        // ScrollToSelectedTabAction needs for its scroll math
        this.callback.invoke();
    }
}
