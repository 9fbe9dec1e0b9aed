/*
 * Tells a GridLayoutManager how many spans each item uses by reading that position's view type
 * from the fragment's OutletAdapter.
 */
package app.offers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span size lookup: items of view type 0 take one span, all others two.
 */
public final class OfferSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final OfferDetailsFragment fragment;
    public OfferSpanSizeLookup(OfferDetailsFragment frag) {
        super();
        this.fragment = frag;
    }
    @Override
    public final int getSpanSize(int position) {
        OutletAdapter adapter = this.fragment.rvAdapter;
        if (adapter != null) {
            // View type 0 takes 1 span and every other type takes 2. For example, with a span
            // count of 2, two type-0 items share a row, while any other item fills a whole row.
            return adapter.getItemViewType(position) == 0 ? 1 : 2;
        }
        // Asking for a span size before rvAdapter is set throws instead of returning a default.
        Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
        throw null;
    }
}
