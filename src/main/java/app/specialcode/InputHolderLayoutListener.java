/*
 * Second one-shot layout listener, registered on the collapsing toolbar by
 * CollapsingToolbarLayoutListener. After that layout pass it reads the measured header and footer
 * heights. It then sets the content layout's height to the header height minus the footer height
 * plus 8dp and stops listening.
 */
package app.specialcode;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

import app.common.CommonUtilsKt;

/**
 * Sizes the content layout from the header and footer heights once laid out
 */
public final class InputHolderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpecialCodesFragment fragment;

    public InputHolderLayoutListener(SpecialCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        SpecialCodesFragment specialCodesFragment = this.fragment;
        if (specialCodesFragment.getContext() == null) {
            return;
        } else if (specialCodesFragment.binding == null) {
            return;
        } else {
            // Removed before resizing, because the resize causes another layout pass that would
            // otherwise trigger this listener again.
            specialCodesFragment.binding.collapsingToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int headerHeight = specialCodesFragment.binding.headerView.getMeasuredHeight();
            int footerHeight = specialCodesFragment.binding.footerView.getMeasuredHeight();
            // Example: a 900px header and a 200px footer, with dpToPx(8) returning 21, give 721px.
            int contentHeight = headerHeight - footerHeight + CommonUtilsKt.dpToPx(8);
            ViewGroup.LayoutParams layoutParams = specialCodesFragment.binding.contentLayout.getLayoutParams();
            // Only ConstraintLayout params are resized. Any other params type leaves the content
            // layout as it is.
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
            if (params != null) {
                params.height = contentHeight;
                specialCodesFragment.binding.contentLayout.setLayoutParams(params);
            }

        }
    }
}
