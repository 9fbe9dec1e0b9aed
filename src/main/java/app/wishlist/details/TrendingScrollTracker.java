/*
 * Sends the trending carousel scroll event at most once per view model, guarded by its
 * trendingTracked flag.
 */
package app.wishlist.details;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import org.json.JSONObject;

import api.ApiRequests;
import app.session.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendingScrollTracker extends Lambda implements Function0 {
    public final WishlistDetailsFragment fragment;

    public TrendingScrollTracker(WishlistDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        WishlistViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // The flag flips before the tracker lookup, so a call made while no AnalyticsTracker
        // exists uses up the one event without sending it.
        if (!viewModel.trendingTracked) {
            viewModel.trendingTracked = true;
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker != null) {
                JSONObject object = ApiRequests.eventProperties("Screen Name", "Wishlists");
                Unit unit = Unit.INSTANCE;
                tracker.track("Scroll_Trending_carousel", object);
            }
        }
        return Unit.INSTANCE;
    }
}
