/*
 * One-shot global layout listener that stores the TaxonomyView's measured height in the static
 * FiltersActivity.launchCount after the filters screen has been laid out.
 */
package com.pelridor.morecravings.ui.filters;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.customviews.TaxonomyView;

import ne.Intrinsics;

public final class TaxonomyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FiltersActivity activity;

    public TaxonomyLayoutListener(FiltersActivity filtersActivity) {
        this.activity = filtersActivity;
    }

    @Override
    public final void onGlobalLayout() {
        FiltersActivity filtersActivity = this.activity;
        com.google.android.material.datepicker.c_2 binding = filtersActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TaxonomyView) binding.h).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        
        int i = FiltersActivity.launchCount;
        com.google.android.material.datepicker.c_2 currentBinding = filtersActivity.binding;
        if (currentBinding != null) {
            // The value is a height in pixels, read after measurement has run.
            FiltersActivity.launchCount = ((TaxonomyView) currentBinding.h).getMeasuredHeight();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
