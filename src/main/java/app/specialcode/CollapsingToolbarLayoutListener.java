/*
 * First of two chained one-shot layout listeners for the special codes screen. Once the header
 * background holder is measured, it sets the collapsing toolbar's height to that height less 16dp.
 * It then registers InputHolderLayoutListener on the toolbar, so the content area is sized only
 * after the toolbar's own layout pass.
 */
package app.specialcode;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

import app.common.CommonUtilsKt;

/**
 * Sizes the collapsing area from the toolbar container, then waits for it to be laid out
 */
public final class CollapsingToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpecialCodesFragment fragment;

    public CollapsingToolbarLayoutListener(SpecialCodesFragment fragment){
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
            // Removing itself first keeps this a single sizing step. Otherwise each later layout
            // pass would set the height again and add yet another InputHolderLayoutListener.
            specialCodesFragment.binding.headerBGHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ViewGroup.LayoutParams layoutParams = specialCodesFragment.binding.collapsingToolbar.getLayoutParams();
            // The height is changed only when the params are CollapsingToolbarLayout.LayoutParams.
            // The next listener is registered either way.
            FrameLayout.LayoutParams params = layoutParams instanceof CollapsingToolbarLayout.LayoutParams ? (CollapsingToolbarLayout.LayoutParams)layoutParams : null;
            if (params != null) {
                // Example: a 300px holder, with dpToPx(16) returning 42, gives a 258px toolbar.
                params.height = specialCodesFragment.binding.headerBGHolder.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
                specialCodesFragment.binding.collapsingToolbar.setLayoutParams(params);
            }
            specialCodesFragment.binding.collapsingToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new InputHolderLayoutListener(specialCodesFragment));
        }
    }
}
