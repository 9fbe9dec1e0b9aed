/*
 * Click listener for two outlet-overview actions, chosen by actionId. Action 0 books a table: it
 * reads the outlet's bookingDetails JSON through IntentPreferences, then uses bookingPolicy and
 * bookingType to pick one outcome. That outcome is callPhoneNumber, an ACTION_VIEW intent, an
 * in-app WebViewActivity or a toast, tracked by an analytics event before it and Outlet_book after
 * it. Any other actionId toggles the outlet's favourite state: guests get a login dialog, and
 * others have the new state handed to the host BaseActivity along with a FavouriteIconBinder.
 */
package app.outlet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.session.IntentPreferences;
import analytics.EventLogger;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import ne.k_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletBookOrFavouriteClick implements View.OnClickListener {
    /**
     * 0 selects booking; every other value selects the favourite toggle.
     */
    public final int actionId;
    public final OutletOverviewFragment fragment;

    public OutletBookOrFavouriteClick(OutletOverviewFragment outletOverviewFragment, int i) {
        this.actionId = i;
        this.fragment = outletOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.actionId) {
                case 0: {
                    int i = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment = this.fragment;
                    // The whole booking flow is skipped when getContext() returns null.
                    if (outletOverviewFragment.getContext() != null) {
                        // A null intentHolder is not caught below, since only JSONException is
                        // handled, so the failure leaves onClick.
                        IntentPreferences intentPreferences = outletOverviewFragment.intentHolder;
                        if (intentPreferences == null) {
                            k_2.l("intentHolder");
                            throw null;
                        }
                        // The outlet is looked up by the view model's selectedName. bookingDetails
                        // is then taken from its data object, and every branch below reuses both
                        // objects.
                        JSONObject x = JsonUtils.getObject("data", intentPreferences.getOutletDetails(outletOverviewFragment.getViewModel().selectedName));
                        JSONObject x2 = JsonUtils.getObject("bookingDetails", x);
                        // A bookingPolicy of reservations-not-accepted wins over any bookingType:
                        // the click becomes a call attempt and bookingType is never read.
                        if (k_2.a(JsonUtils.getString("bookingPolicy", "", x2), "reservations-not-accepted")) {
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                            if (analyticsTracker != null) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("Outlet Name", outletOverviewFragment.outletName);
                                ae.m_2 unit = ae.m_2.a;
                                analyticsTracker.track("Call_to_Book_click", jSONObject);
                            }
                            JSONObject x3 = JsonUtils.getObject("attributes", x);
                            String J2;
                            // A missing attributes object counts as having no contact number.
                            if (x3 != null) {
                                J2 = JsonUtils.getString("contactNumber", "", x3);
                            } else {
                                J2 = "";
                            }
                            // The number falls back to bookingUrl only when contactNumber is
                            // empty, and the first non-empty of the two goes to callPhoneNumber.
                            // When both are empty, no_contact_number_found is shown instead.
                            if (J2.length() == 0) {
                                J2 = JsonUtils.getString("bookingUrl", "", x2);
                            }
                            if (J2.length() > 0) {
                                MarketBaseFragment.callPhoneNumber(outletOverviewFragment, J2);
                            } else {
                                String str = outletOverviewFragment.getString(R.string.no_contact_number_found);
                                k_2.e("getString(...)", str);
                                outletOverviewFragment.showShortToast(str);
                            }
                        } else {
                            String J3 = JsonUtils.getString("bookingType", "", x2);
                            // The provider and call types send their analytics event before
                            // checking bookingUrl, while custom sends it only after isValidUrl
                            // passes.
                            switch (J3) {
                                case "custom": {
                                    String J4 = JsonUtils.getString("bookingUrl", "", x2);
                                    // An invalid custom URL shows invalid_url without tracking
                                    // Book_table_click, yet still reaches the Outlet_book log
                                    // after the switch.
                                    if (CommonUtilsKt.isValidUrl(J4)) {
                                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                                        if (analyticsTracker != null) {
                                            JSONObject jSONObject = new JSONObject();
                                            jSONObject.put("Outlet Name", outletOverviewFragment.outletName);
                                            ae.m_2 unit = ae.m_2.a;
                                            analyticsTracker.track("Book_table_click", jSONObject);
                                        }
                                        // The custom URL goes into an ACTION_VIEW intent, so the
                                        // system picks which app opens it.
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(J4));
                                        // A failure starting the intent is printed and shows the
                                        // invalid_url toast, and the click still goes on to log
                                        // Outlet_book.
                                        try {
                                            outletOverviewFragment.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            String failMessage = outletOverviewFragment.getString(R.string.invalid_url);
                                            k_2.e("getString(...)", failMessage);
                                            outletOverviewFragment.showShortToast(failMessage);
                                        }
                                    } else {
                                        String message = outletOverviewFragment.getString(R.string.invalid_url);
                                        k_2.e("getString(...)", message);
                                        outletOverviewFragment.showShortToast(message);
                                    }
                                    break;
                                }
                                case "eat2eat":
                                case "opentable":
                                case "sevenrooms": {
                                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                                    if (analyticsTracker != null) {
                                        JSONObject jSONObject = new JSONObject();
                                        jSONObject.put("Outlet Name", outletOverviewFragment.outletName);
                                        ae.m_2 unit = ae.m_2.a;
                                        analyticsTracker.track("Book_table_click", jSONObject);
                                    }
                                    String J = JsonUtils.getString("bookingUrl", "", x2);
                                    // Only emptiness is checked here, not isValidUrl. A non-empty
                                    // bookingUrl opens WebViewActivity with
                                    // make_reservation_bracket, formatted with the outlet name, as
                                    // its title.
                                    if (J.length() > 0) {
                                        int i2 = WebViewActivity.DEFAULT_VALUE;
                                        Context c0 = outletOverviewFragment.requireContext();
                                        String make = outletOverviewFragment.getString(R.string.make_reservation_bracket, outletOverviewFragment.outletName);
                                        k_2.e("getString(...)", make);
                                        WebViewActivity.Companion.start(c0, make, J);
                                    } else {
                                        String message = outletOverviewFragment.getString(R.string.invalid_url);
                                        k_2.e("getString(...)", message);
                                        outletOverviewFragment.showShortToast(message);
                                    }
                                    break;
                                }
                                // An empty or none bookingType is treated like click-to-call, and
                                // bookingUrl is passed to callPhoneNumber as the number.
                                case "click-to-call":
                                case "":
                                case "none": {
                                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                                    if (analyticsTracker != null) {
                                        JSONObject jSONObject = new JSONObject();
                                        jSONObject.put("Outlet Name", outletOverviewFragment.outletName);
                                        ae.m_2 unit = ae.m_2.a;
                                        analyticsTracker.track("Call_to_Book_click", jSONObject);
                                    }
                                    String J = JsonUtils.getString("bookingUrl", "", x2);
                                    if (J.length() > 0) {
                                        MarketBaseFragment.callPhoneNumber(outletOverviewFragment, J);
                                    } else {
                                        String message = outletOverviewFragment.getString(R.string.no_contact_number_found);
                                        k_2.e("getString(...)", message);
                                        outletOverviewFragment.showShortToast(message);
                                    }
                                    break;
                                }
                                // Any other bookingType returns at once, with no analytics event,
                                // no toast and no Outlet_book log.
                                default:
                                    return;
                            }
                        }
                        // Reached after every handled branch, including those that only showed a
                        // toast; the log is skipped only when EventLogger.instance is null.
                        EventLogger eventLogger = EventLogger.instance;
                        if (eventLogger == null) {
                            return;
                        }
                        eventLogger.log(null, "Outlet_book");
                    }
                    return;
                }
                default: {
                    int i3 = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment2 = this.fragment;
                    // Guests never reach the favourite store. The login dialog shows only if the
                    // activity is a BaseActivity; otherwise the click does nothing.
                    if (outletOverviewFragment2.getSessionManager().isGuest()) {
                        androidx.fragment.app.FragmentActivity l = outletOverviewFragment2.getActivity();
                        BaseActivity baseActivity3;
                        if (l instanceof BaseActivity) {
                            baseActivity3 = (BaseActivity) l;
                        } else {
                            baseActivity3 = null;
                        }
                        if (baseActivity3 != null) {
                            baseActivity3.showLoginRequiredDialog();
                            return;
                        }
                        return;
                    }
                    // A null favouriteManager fails out of onClick, just as a null intentHolder
                    // does above.
                    FavoriteOutletStore favoriteOutletStore = outletOverviewFragment2.favouriteManager;
                    if (favoriteOutletStore == null) {
                        k_2.l("favouriteManager");
                        throw null;
                    }
                    // z2 is the state to move to: an outlet not yet a favourite gives true, and
                    // one already a favourite gives false. The lookup uses selectedId, while the
                    // slug passed below comes from selectedName.
                    boolean z2 = !favoriteOutletStore.isFavorite(outletOverviewFragment2.getViewModel().selectedId);
                    androidx.fragment.app.FragmentActivity l2 = outletOverviewFragment2.getActivity();
                    OutletDetailsActivity outletDetailsActivity;
                    if (l2 instanceof OutletDetailsActivity) {
                        outletDetailsActivity = (OutletDetailsActivity) l2;
                    } else {
                        outletDetailsActivity = null;
                    }
                    if (outletDetailsActivity != null) {
                        // The page view is tracked with the target state before the change is
                        // requested, and only when the activity is an OutletDetailsActivity.
                        outletDetailsActivity.trackPageView(z2);
                    }
                    // The toggle needs getContext() to be a BaseActivity. Otherwise the page view may
                    // already have been tracked, but nothing is changed.
                    Context n2 = outletOverviewFragment2.getContext();
                    BaseActivity baseActivity2;
                    if (n2 instanceof BaseActivity) {
                        baseActivity2 = (BaseActivity) n2;
                    } else {
                        baseActivity2 = null;
                    }
                    if (baseActivity2 != null) {
                        String slug = outletOverviewFragment2.getViewModel().selectedName;
                        // A new FavouriteIconBinder built on this fragment goes in as the last
                        // argument, with null as the third.
                        FavouriteIconBinder favouriteIconBinder = new FavouriteIconBinder(outletOverviewFragment2);
                        int i4 = BaseActivity.DEFAULT_INT;
                        baseActivity2.loadOutlet(z2, slug, null, favouriteIconBinder);
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, and it is rethrown unchecked rather than handled.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
