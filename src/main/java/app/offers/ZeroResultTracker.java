/*
 * Sends a "Zero_result_term" event through AnalyticsTracker containing the offer-details filter
 * JSON and the search term. It is called as a one-argument Kotlin function whose Boolean argument
 * helps decide the reported sort. If AnalyticsTracker.instance is null, it does nothing and
 * returns Unit.
 */
package app.offers;

import app.session.AnalyticsTracker;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZeroResultTracker extends Lambda implements Function1 {
    public final OfferDetailsFragment fragment;
    public final String searchTerm;

    public ZeroResultTracker(OfferDetailsFragment offerDetailsFragment, String str) {
        super(1);
        this.fragment = offerDetailsFragment;
        this.searchTerm = str;
    }

    /**
     * obj must be a Boolean, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                OfferDetailsFragment offerDetailsFragment = this.fragment;
                OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
                if (offerDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JSONObject copyJsonObject = JsonUtils.copyJsonObject(offerDetailsViewModel.mixpanelFilters);
                String stringValue = JsonUtils.getStringValue("Filter Sort", "", copyJsonObject);
                // A sort of "Alphabetical" or "Nearest to Me" is removed and worked out again
                // below, while any other sort value is kept as it is.
                if (Intrinsics.areEqual(stringValue, "Alphabetical") || Intrinsics.areEqual(stringValue, "Nearest to Me")) {
                    copyJsonObject.remove("Filter Sort");
                }
                if (!copyJsonObject.has("Filter Sort")) {
                    // "Nearest to Me" requires location enabled, a true argument, and a non-empty
                    // latitude and longitude. For example, with location on, true, latitude "12.9"
                    // and longitude "" the result is "Alphabetical".
                    if (!offerDetailsFragment.getSessionManager().isLocationEnabled() || !booleanValue) {
                        copyJsonObject.put("Filter Sort", "Alphabetical");
                    } else {
                        String latitude = offerDetailsFragment.getSessionManager().getLatitude();
                        String longitude = offerDetailsFragment.getSessionManager().getLongitude();
                        if (latitude.length() <= 0 || longitude.length() <= 0) {
                            copyJsonObject.put("Filter Sort", "Alphabetical");
                        } else {
                            copyJsonObject.put("Filter Sort", "Nearest to Me");
                        }
                    }
                }
                String str = this.searchTerm;
                // An empty search term leaves the "Search Term" key out of the event.
                if (str.length() > 0) {
                    copyJsonObject.put("Search Term", str);
                }
                analyticsTracker.track("Zero_result_term", copyJsonObject);
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // Rethrows a JSONException from put unchanged, since invoke cannot declare it.
            throw sneakyThrow(e);
        }
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
