/*
 * Runs with the previous market code and does work only when that code differs from the session's
 * current market. In that case the search hint shows the new market name, the view model is reset,
 * the filter indicator is refreshed and the search runs with an empty keyword. An equal market
 * code leaves the screen unchanged.
 */
package app.offers;

import android.widget.TextView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.ui.binding.OfferDetailsBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketChangeHandler extends Lambda implements Function1 {
    public final OfferDetailsFragment fragment;

    public MarketChangeHandler(OfferDetailsFragment offerDetailsFragment) {
        super(1);
        this.fragment = offerDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f("prevMarket", str);
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        if (!Intrinsics.a(str, offerDetailsFragment.getSessionManager().getMarket())) {
            OfferDetailsBinding2 offerDetailsBinding2 = offerDetailsFragment.contentBinding;
            // contentBinding can be null once the view is gone; the hint is then skipped, but the
            // reset and search below still run.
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
            // The search runs with an empty keyword so no earlier query carries over into the new
            // market.
            offerDetailsFragment.applySearchKeyword("");
        }
        return Unit.INSTANCE;
    }
}
