/*
 * Gives the content layout a fixed height equal to the container's measured height minus 16 dp,
 * after layout has measured the container. The listener removes itself on the first pass where the
 * fragment has both an activity and a binding, so later layout passes leave the height alone.
 */
package app.profile.subscriptions;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import app.common.CommonUtilsKt;

/**
 * Layout listener that sizes the content layout to the container height minus 16 dp.
 */
public final class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MySubscriptionsFragment fragment;

    public ListHeightLayoutListener(MySubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Without an activity or a binding the listener stays registered and tries again on the
        // next layout pass.
        if (fragment.getActivity() == null) return;
        if (fragment.binding == null) return;

        fragment.binding.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ViewGroup.LayoutParams rawParams = fragment.binding.contentLayout.getLayoutParams();
        // Only ConstraintLayout params are resized, and any other type is left unchanged. For
        // example, a 1200 px container with dpToPx(16) returning 48 gives a height of 1152 px.
        ConstraintLayout.LayoutParams params =
                rawParams instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) rawParams : null;

        if (params != null) {
            params.height = fragment.binding.containerLayout.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
            fragment.binding.contentLayout.setLayoutParams(params);
        }
    }
}
