/*
 * A single click listener that runs one of several screen actions, chosen by an integer kind,
 * against a target object. Kind 0 forwards a view's String tag to a SearchMapConfig callback, 1
 * opens the filters screen, 2 selects a menu tab, 3 calls finishIfNotSignedIn on the offer
 * listing, 4 runs the venue booking flow, 5 starts login from the welcome screen, 6 navigates to
 * the welcome destination, and any other value confirms and dismisses a CustomAlertDialog. Both
 * kind and target are fixed at construction and read again on every click.
 */
package app.search.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueOfferListingFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import com.pelridor.morecravings.ui.splash.WelcomeFragment;
import com.pelridor.morecravings.ui.splash.OpenLoginAction;
import com.pelridor.morecravings.ui.splash.availability.AvailabilityFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import app.actions.MarketBaseFragment;
import analytics.EventLogger;
import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;
import databinding.PhysioTypeFragment;
import app.ui.widgets.CustomAlertDialog;
import network.JsonUtils;

import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * kind picks the switch branch, and target must be an instance of the type that branch casts
     * to; a mismatched pair throws ClassCastException on the first click, not at construction.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        try {
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 0:
                    SearchMapConfig config = (SearchMapConfig) obj;
                    ne.k_2.f("this$0", config);
                    Object tag = it.getTag();
                    // A missing or non-String tag gives null, and then the click does nothing; a
                    // null callback also turns it into a no-op.
                    String str = tag instanceof String ? (String) tag : null;
                    if (str != null) {
                        me.l_2<String, ae.m_2> callback = config.callback;
                        if (callback != null) {
                            // SearchMapConfig always stores a QuickFilterSelectLambda here, so the
                            // tag reaches the adapter's onSearchChanged with FALSE as the second
                            // argument.
                            callback.l(str);
                        }
                    }
                    return;
                case 1:
                    SearchScreenActivity searchActivity = (SearchScreenActivity) obj;
                    int pageSizeDefault = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                    ne.k_2.f("this$0", searchActivity);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    if (analyticsTracker != null) {
                        // The Filter_click event is sent only when a tracker instance exists, and
                        // always before the filters screen is started.
                        AnalyticsTracker.trackEvent(analyticsTracker, "Filter_click");
                    }
                    int launchCount = FiltersActivity.launchCount;
                    // Passes the activity's current filters and an IntentExtrasListener bound to
                    // the same activity.
                    FiltersActivity.Launcher.start(searchActivity, searchActivity.filters, false, new com.pelridor.morecravings.ui.search.IntentExtrasListener(searchActivity), 12);
                    return;
                case 2:
                    SingleVenueMenuDetailsFragment menuFragment = (SingleVenueMenuDetailsFragment) obj;
                    int zeroValue = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                    ne.k_2.f("this$0", menuFragment);
                    Object tag2 = it.getTag();
                    String tabTag = tag2 instanceof String ? (String) tag2 : null;
                    if (tabTag != null) {
                        // Same tag rule as kind 0: only a String tag selects a tab, and nothing
                        // happens otherwise.
                        menuFragment.selectTab(tabTag, false);
                    }
                    return;
                case 3:
                    SingleVenueOfferListingFragment offerFragment = (SingleVenueOfferListingFragment) obj;
                    int defaultIndex = SingleVenueOfferListingFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", offerFragment);
                    offerFragment.finishIfNotSignedIn();
                    return;
                case 4:
                    VenueOverviewFragment venueFragment = (VenueOverviewFragment) obj;
                    int requestFlag = VenueOverviewFragment.REQUEST_FLAG;
                    ne.k_2.f("this$0", venueFragment);
                    // When the venue JSON or its bookingDetails object is missing, nothing happens
                    // at all: no call, no URL, no analytics and no Outlet_book event.
                    JSONObject outletJson = venueFragment.getViewModel().venueJson;
                    if (outletJson != null) {
                        JSONObject bookingDetails = JsonUtils.optObject("bookingDetails", outletJson);
                        if (bookingDetails != null) {
                            String bookingPolicy = JsonUtils.optString("bookingPolicy", "", bookingDetails);
                            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                            // A venue whose bookingPolicy is reservations-not-accepted always gets
                            // the call flow, whatever its bookingType says.
                            if (ne.k_2.a(bookingPolicy, "reservations-not-accepted")) {
                                if (analyticsTracker2 != null) {
                                    JSONObject callProps = new JSONObject();
                                    callProps.put("Outlet Name", venueFragment.getViewModel().venueCity);
                                    ae.m_2 unit = ae.m_2.a;
                                    analyticsTracker2.track("Call_to_Book_click", callProps);
                                }
                                JSONObject currentOutletJson = venueFragment.getViewModel().venueJson;
                                JSONObject attributes;
                                String contactNumber;
                                // The number comes from attributes.contactNumber, re-read from the
                                // view model; a missing JSON or attributes object counts as an
                                // empty number.
                                if (currentOutletJson != null && (attributes = JsonUtils.optObject("attributes", currentOutletJson)) != null) {
                                    contactNumber = JsonUtils.optString("contactNumber", "", attributes);
                                } else {
                                    contactNumber = "";
                                }
                                // An empty contactNumber falls back to bookingDetails.bookingUrl,
                                // so the value passed to callPhoneNumber can come from either
                                // field.
                                if (contactNumber.length() == 0) {
                                    contactNumber = JsonUtils.optString("bookingUrl", "", bookingDetails);
                                }
                                // The no-contact toast is shown only when both contactNumber and
                                // bookingUrl are empty.
                                if (contactNumber.length() > 0) {
                                    MarketBaseFragment.callPhoneNumber(venueFragment, contactNumber);
                                } else {
                                    String noContact = venueFragment.getString(R.string.no_contact_number_found);
                                    ne.k_2.e("getString(...)", noContact);
                                    venueFragment.showShortToast(noContact);
                                }
                            } else {
                                String bookingType = JsonUtils.optString("bookingType", "", bookingDetails);
                                // Each known bookingType tracks an event and then acts. For
                                // example, bookingType opentable with a non-empty bookingUrl sends
                                // Book_table_click and opens that URL in WebViewActivity.
                                switch (bookingType) {
                                    case "custom": {
                                        String customUrl = JsonUtils.optString("bookingUrl", "", bookingDetails);
                                        // The URL must pass isValidUrl before the ACTION_VIEW
                                        // intent is built; a URL that fails shows the invalid_url
                                        // toast and sends no event.
                                        if (CommonUtilsKt.isValidUrl(customUrl)) {
                                            if (analyticsTracker2 != null) {
                                                JSONObject customProps = new JSONObject();
                                                customProps.put("Outlet Name", venueFragment.getViewModel().venueCity);
                                                ae.m_2 unit = ae.m_2.a;
                                                analyticsTracker2.track("Book_table_click", customProps);
                                            }
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(customUrl));
                                            // If starting the activity fails, for example because
                                            // no app handles ACTION_VIEW for this URI, the error
                                            // is printed and the invalid_url toast is shown.
                                            try {
                                                venueFragment.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                String openFailed = venueFragment.getString(R.string.invalid_url);
                                                ne.k_2.e("getString(...)", openFailed);
                                                venueFragment.showShortToast(openFailed);
                                            }
                                        } else {
                                            String invalidUrl = venueFragment.getString(R.string.invalid_url);
                                            ne.k_2.e("getString(...)", invalidUrl);
                                            venueFragment.showShortToast(invalidUrl);
                                        }
                                        break;
                                    }
                                    case "eat2eat":
                                    case "sevenrooms":
                                    case "opentable": {
                                        if (analyticsTracker2 != null) {
                                            JSONObject bookProps = new JSONObject();
                                            bookProps.put("Outlet Name", venueFragment.getViewModel().venueCity);
                                            ae.m_2 unit = ae.m_2.a;
                                            analyticsTracker2.track("Book_table_click", bookProps);
                                        }
                                        String reservationUrl = JsonUtils.optString("bookingUrl", "", bookingDetails);
                                        // Only emptiness is checked here, not isValidUrl as in the
                                        // custom branch, and the event has already been sent even
                                        // when the URL turns out to be empty.
                                        if (reservationUrl.length() > 0) {
                                            int defaultMode = WebViewActivity.DEFAULT_MODE;
                                            Context webContext = venueFragment.requireContext();
                                            // The web view title is the make_reservation_bracket
                                            // string formatted with venueCity.
                                            String title = venueFragment.getString(R.string.make_reservation_bracket, venueFragment.getViewModel().venueCity);
                                            ne.k_2.e("getString(...)", title);
                                            WebViewActivity.WebViewLauncher.start(webContext, title, reservationUrl);
                                        } else {
                                            String invalidUrl = venueFragment.getString(R.string.invalid_url);
                                            ne.k_2.e("getString(...)", invalidUrl);
                                            venueFragment.showShortToast(invalidUrl);
                                        }
                                        break;
                                    }
                                    case "click-to-call":
                                    // A missing bookingType reads as the "" default and is handled
                                    // like click-to-call.
                                    case "":
                                    case "none": {
                                        if (analyticsTracker2 != null) {
                                            JSONObject callProps = new JSONObject();
                                            callProps.put("Outlet Name", venueFragment.getViewModel().venueCity);
                                            ae.m_2 unit = ae.m_2.a;
                                            analyticsTracker2.track("Call_to_Book_click", callProps);
                                        }
                                        // Unlike the not-accepted branch, contactNumber is not
                                        // consulted here; bookingUrl alone is passed to
                                        // callPhoneNumber.
                                        String callUrl = JsonUtils.optString("bookingUrl", "", bookingDetails);
                                        if (callUrl.length() > 0) {
                                            MarketBaseFragment.callPhoneNumber(venueFragment, callUrl);
                                        } else {
                                            String noContact = venueFragment.getString(R.string.no_contact_number_found);
                                            ne.k_2.e("getString(...)", noContact);
                                            venueFragment.showShortToast(noContact);
                                        }
                                        break;
                                    }
                                    default:
                                        // An unrecognised bookingType returns at once, so
                                        // Outlet_book below is not logged for it.
                                        return;
                                }
                            }
                            // Reached after the not-accepted flow and after each recognised
                            // bookingType, whether or not the call, intent or web view actually
                            // succeeded.
                            EventLogger eventLogger = EventLogger.instance;
                            if (eventLogger != null) {
                                eventLogger.logEvent(null, "Outlet_book");
                            }
                        }
                    }
                    return;
                case 5:
                    WelcomeFragment welcomeFragment = (WelcomeFragment) obj;
                    int defaultState = WelcomeFragment.DEFAULT_STATE;
                    ne.k_2.f("this$0", welcomeFragment);
                    // The order is blockTouches, then startLoading on the primary action, then the
                    // event, then OpenLoginAction; binding is read directly and has to exist at
                    // this point.
                    welcomeFragment.blockTouches();
                    PhysioTypeFragment videoPlayerBinding = welcomeFragment.binding;
                    ne.k_2.c(videoPlayerBinding);
                    videoPlayerBinding.primaryAction.startLoading();
                    AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                    if (analyticsTracker3 != null) {
                        AnalyticsTracker.trackEvent(analyticsTracker3, "Login_Signup_click");
                    }
                    welcomeFragment.runAction(new OpenLoginAction(welcomeFragment));
                    return;
                case 6:
                    AvailabilityFragment availabilityFragment = (AvailabilityFragment) obj;
                    int defaultFlag = AvailabilityFragment.DEFAULT_FLAG;
                    ne.k_2.f("this$0", availabilityFragment);
                    // Goes to the welcomeFragment destination with a null bundle.
                    MarketBaseFragment.navigateAnimatedBundleDefaults(availabilityFragment, R.id.welcomeFragment, null, 6);
                    return;
                default:
                    CustomAlertDialog alertDialog = (CustomAlertDialog) obj;
                    ne.k_2.f("this$0", alertDialog);
                    // The success handler runs before the dialog is dismissed; either one may be
                    // null, and each null one is simply skipped.
                    me.a_2<ae.m_2> successHandler = alertDialog.successHandler;
                    if (successHandler != null) {
                        successHandler.d();
                    }
                    g.p_2 dialog = alertDialog.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares JSONException, which onClick cannot declare, so rethrow
            // passes any checked exception on unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generic casts are erased, this cast checks nothing and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
