/*
 * One-shot global layout listener for BookNowFragment. On the first layout pass it unregisters
 * itself and stores the content layout's measured height in the fragment's maxHeight. Before this
 * pass the height would not yet be measured.
 */
package ui.outlet;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;

import databinding.BookNowBinding;

import ne.k_2;

public final class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BookNowFragment fragment;

    public HeightMeasureListener(BookNowFragment bookNowFragment) {
        this.fragment = bookNowFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BookNowFragment bookNowFragment = this.fragment;
        BookNowBinding binding = bookNowFragment.binding;
        k_2.c(binding);
        // Removing the listener first makes this run once, so later layout passes cannot overwrite
        // maxHeight.
        binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        BookNowBinding binding2 = bookNowFragment.binding;
        k_2.c(binding2);
        // The binding is re-read after removal because the fragment owns it and may replace it;
        // k_2.c runs on each read.
        bookNowFragment.maxHeight = binding2.contentLayout.getMeasuredHeight();
    }
}
