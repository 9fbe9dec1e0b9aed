/*
 * Two-argument form of the market-change reaction: the first argument is ignored, and the second
 * is the previous market code. When that code differs from the session's market, the search hint
 * is renamed, the view model reset, the filter indicator refreshed and an empty search applied. A
 * matching code does nothing.
 */
package app.offers;

import android.widget.TextView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.ui.binding.OfferDetailsBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketSelectionHandler extends Lambda implements Function2 {
    public final OfferDetailsFragment fragment;

    public MarketSelectionHandler(OfferDetailsFragment offerDetailsFragment) {
        super(2);
        this.fragment = offerDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument is read; the first may be anything.
        String str = (String) obj2;
        Intrinsics.f("prevMarket", str);
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        if (!Intrinsics.a(str, offerDetailsFragment.getSessionManager().getMarket())) {
            OfferDetailsBinding2 offerDetailsBinding2 = offerDetailsFragment.contentBinding;
            // A null content binding skips the hint update only; the reset and the empty search
            // still run.
            TextView textView = offerDetailsBinding2 != null ? offerDetailsBinding2.searchField : null;
            if (textView != null) {
                textView.setHint(offerDetailsFragment.getString(R.string.search_in_bracket, offerDetailsFragment.getSessionManager().getMarketName()));
            }
            OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
            if (offerDetailsViewModel == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            offerDetailsViewModel.reset();
            offerDetailsFragment.updateFilterIndicator();
            offerDetailsFragment.applySearchKeyword("");
        }
        return Unit.INSTANCE;
    }
}
