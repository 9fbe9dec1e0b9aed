/*
 * Handles taps on the venue overview screen, with clickType picking the action: 0 flips the
 * read-more state, 1 adds or removes the venue as a favourite, 2 opens the venue's coordinates as
 * a Google Maps search URL, and any other value opens the offer listing. Each branch reads venue
 * fields from the fragment and its view model, and reports an analytics event through the shared
 * AnalyticsTracker or EventLogger instance when that instance exists. Checked exceptions raised
 * while building the JSON event payloads are rethrown unchanged through sneakyThrow.
 */
package app.menus;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.t_2;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import org.json.JSONObject;

import app.actions.MarketBaseFragment;
import ae.m_2;
import analytics.EventLogger;
import app.common.CommonUtilsKt;
import ne.k_2;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;

public final class VenueOverviewClickListener implements View.OnClickListener {
    // Selects which of the fragment's views this listener handles
    public final int clickType;
    /**
     * Supplies the view model, session state, favourites store and navigation to every branch; its
     * values are read on each click rather than cached here.
     */
    public final VenueOverviewFragment fragment;

    public VenueOverviewClickListener(VenueOverviewFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.clickType) {
                // Read-more tap: the event is recorded only in the branch where loadingState's
                // current value checks against Boolean.FALSE through k_2.a, and the recording
                // happens before the state is flipped.
                case 0: {
                    VenueOverviewFragment venueOverviewFragment = this.fragment;
                    int i = VenueOverviewFragment.REQUEST_FLAG;
                    k_2.f("this$0", venueOverviewFragment);
                    Object expanded = venueOverviewFragment.getViewModel().loadingState.d();
                    if (k_2.a(expanded, Boolean.FALSE)) {
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("Outlet Name", venueOverviewFragment.getViewModel().venueCity);
                            m_2 unit = m_2.a;
                            analyticsTracker.track("Read_more_click", jSONObject);
                        }
                    }
                    // The value passed to j is the negation of the current value, with null
                    // counted as false: null or false gives true, and true gives false.
                    t_2<Boolean> descriptionExpanded = venueOverviewFragment.getViewModel().loadingState;
                    Boolean current = venueOverviewFragment.getViewModel().loadingState.d();
                    descriptionExpanded.j(!(current != null ? current : Boolean.FALSE));
                    return;
                }
                // Favourite tap: a guest is shown the login dialog, if the activity is a
                // BaseActivity, and the branch returns with no analytics event and no request.
                case 1: {
                    VenueOverviewFragment venueOverviewFragment2 = this.fragment;
                    int i2 = VenueOverviewFragment.REQUEST_FLAG;
                    k_2.f("this$0", venueOverviewFragment2);
                    if (venueOverviewFragment2.getSessionManager().isGuest()) {
                        FragmentActivity activity = venueOverviewFragment2.getActivity();
                        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            baseActivity.showLoginRequiredDialog();
                        }
                        return;
                    }
                    FavoriteOutletStore favoriteOutletStore = venueOverviewFragment2.favouriteManager;
                    if (favoriteOutletStore == null) {
                        k_2.l("favouriteManager");
                        throw null;
                    }
                    // z is the requested new state, the opposite of the current favourite state
                    // for venueName: a venue that is already a favourite gives false, meaning
                    // remove.
                    boolean z = !favoriteOutletStore.isFavorite(venueOverviewFragment2.getViewModel().venueName);
                    // The wishlist event is recorded before the request is made, whether or not
                    // the context below turns out to be a BaseActivity.
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    if (analyticsTracker != null) {
                        analyticsTracker.trackWishlistAction(venueOverviewFragment2.getViewModel().venueCity, "Outlet Page");
                    }
                    Context context = venueOverviewFragment2.getContext();
                    BaseActivity baseActivity2 = context instanceof BaseActivity ? (BaseActivity) context : null;
                    // The request goes out only when the fragment's context is a BaseActivity;
                    // loadOutlet receives the new state, the venue id and a FavouriteIconUpdater
                    // built around the fragment.
                    if (baseActivity2 != null) {
                        String outletCode = venueOverviewFragment2.getViewModel().venueId;
                        com.pelridor.morecravings.ui.singlevenuepage.FavouriteIconUpdater favouriteIconUpdater = new com.pelridor.morecravings.ui.singlevenuepage.FavouriteIconUpdater(venueOverviewFragment2);
                        int flag = BaseActivity.DEFAULT_INT;
                        baseActivity2.loadOutlet(z, outletCode, null, favouriteIconUpdater);
                    }
                    return;
                }
                case 2: {
                    VenueOverviewFragment venueOverviewFragment3 = this.fragment;
                    int i3 = VenueOverviewFragment.REQUEST_FLAG;
                    k_2.f("this$0", venueOverviewFragment3);
                    AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                    if (analyticsTracker2 != null) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("Outlet Name", venueOverviewFragment3.getViewModel().venueCity);
                        m_2 unit2 = m_2.a;
                        analyticsTracker2.track("Map_outlet_click", jSONObject2);
                    }
                    // Map tap: the query is the latitude, a comma, then the longitude, so 25.2 and
                    // 55.3 give a URL ending query=25.2,55.3; when venueLatLng is null,
                    // StringBuilder appends the text null for each coordinate.
                    StringBuilder builder = new StringBuilder("https://www.google.com/maps/search/?api=1&query=");
                    LatLng latLng = venueOverviewFragment3.venueLatLng;
                    builder.append(latLng != null ? Double.valueOf(latLng.latitude) : null).append(',');
                    LatLng latLng2 = venueOverviewFragment3.venueLatLng;
                    String str = builder.append(latLng2 != null ? Double.valueOf(latLng2.longitude) : null).toString();
                    CommonUtilsKt.openUrl(venueOverviewFragment3.requireContext(), str);
                    return;
                }
                // Every clickType other than 0, 1 and 2 lands here, negative values included. Each
                // tracker is skipped on its own when its instance is null, and navigation to the
                // offer listing, with arguments built from the fragment, happens in either case.
                default: {
                    VenueOverviewFragment venueOverviewFragment4 = this.fragment;
                    AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                    if (analyticsTracker3 != null) {
                        JSONObject jSONObject3 = new JSONObject();
                        int i4 = VenueOverviewFragment.REQUEST_FLAG;
                        jSONObject3.put("Outlet Name", venueOverviewFragment4.getViewModel().venueCity);
                        m_2 unit3 = m_2.a;
                        analyticsTracker3.track("Offers_viewall_outlet_click", jSONObject3);
                    }
                    EventLogger eventLogger = EventLogger.instance;
                    if (eventLogger != null) {
                        eventLogger.logEvent(null, "Offer_ViewAll_click");
                    }
                    MarketBaseFragment.navigateAnimatedBundleDefaults(venueOverviewFragment4, R.id.singleVenueOfferListingFragment, VenueOverviewFragment.Companion.buildArguments(venueOverviewFragment4), 4);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares JSONException, which onClick cannot declare; passing every
            // Throwable through sneakyThrow lets it propagate without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
