/*
 * Handles the trending carousel's view-all tap. It records an analytics event, builds a filter
 * JSON with sort set to trending, and navigates to the venues list with that filter passed as a
 * string under the filter_json key.
 */
package app.wishlist.details;

import android.os.Bundle;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import org.json.JSONObject;

import api.ApiRequests;
import app.session.AnalyticsTracker;
import outlet.CarouselEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendingViewAllClickHandler extends Lambda implements Function1 {
    public final WishlistDetailsFragment fragment;

    public TrendingViewAllClickHandler(WishlistDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // JSONObject.put declares the checked JSONException, which invoke cannot declare. The
        // catch sends any throwable out unchanged through rethrow.
        try {
            Intrinsics.f("it", (CarouselEvent) o);
            p1.i_2 controller = ea.b_2.m(fragment);
            Bundle bundle = new Bundle();
            JSONObject object = new JSONObject();
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker != null) {
                JSONObject object1 = ApiRequests.eventProperties("Screen Name", "Wishlists");
                Unit unit = Unit.INSTANCE;
                tracker.track("ViewAll_Trending_carousel", object1);
            }
            object.put("sort", "trending");
            bundle.putString("filter_json", object.toString());
            Unit unit = Unit.INSTANCE;
            controller.navigate(R.id.venuesListFragment, bundle, null);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
