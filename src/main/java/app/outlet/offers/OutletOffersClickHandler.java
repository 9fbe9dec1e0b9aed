/*
 * Handles a tap on an item of the outlet offers list. A ClaimableVoucher sends a voucher-select
 * analytics event and navigates to voucher details. An Offer sends an event-click event, stores
 * the offer's JSON in IntentPreferences under a key built from its id, and navigates to event
 * details. Items of any other type navigate nowhere, but every call that reaches the end logs
 * Outlet_offer_click. Checked exceptions thrown by JSONObject.put leave through sneakyThrow
 * without being wrapped.
 */
package app.outlet.offers;

import kotlin.Unit;

import android.os.Bundle;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;

import app.actions.MarketBaseFragment;
import analytics.EventLogger;
import app.session.AnalyticsTracker;
import app.session.IntentPreferences;
import app.ui.binding.OutletOffersBinding;
import app.voucher.ClaimableVoucher;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import offers.Offer;

import org.json.JSONObject;

/**
 * Passed to VoucherListAdapter's constructor, which keeps it as clickHandler; the argument is the
 * tapped item.
 */
public final class OutletOffersClickHandler extends Lambda implements Function1 {
    public final OutletOffersFragment fragment;

    public OutletOffersClickHandler(OutletOffersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Intrinsics.f("it", obj);
            boolean z10 = obj instanceof ClaimableVoucher;
            OutletOffersFragment fragment = this.fragment;
            if (z10) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                // With no tracker instance the analytics step is skipped and navigation still
                // happens.
                if (analyticsTracker != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("Outlet Name", fragment.outletName);
                    jSONObject.put("Voucher_name", ((ClaimableVoucher) obj).title);
                    Unit unit = Unit.INSTANCE;
                    analyticsTracker.track("Voucher_outlet_select", jSONObject);
                }
                ClaimableVoucher claimableVoucher = (ClaimableVoucher) obj;
                Bundle bundle = new Bundle();
                // isManaged picks the type string: true gives "managed", false gives "normal".
                bundle.putString("type", claimableVoucher.isManaged ? "managed" : "normal");
                bundle.putString("voucher_id", claimableVoucher.voucherId);
                int state = OutletOffersFragment.STATE_IDLE;
                // The slug comes from selectedName on the fragment's view model.
                bundle.putString("outlet_slug", fragment.getViewModel().selectedName);
                OutletOffersBinding outletOffersBinding = fragment.binding;
                // checkNotNull throws if the view binding is gone, so this must run while the
                // fragment's view exists; outlet_name is the text currently shown, not
                // fragment.outletName.
                Intrinsics.checkNotNull(outletOffersBinding);
                bundle.putString("outlet_name", outletOffersBinding.outletNameTV.getText().toString());
                bundle.putString("market_slug", fragment.getSessionManager().getMarketSlug());
                bundle.putString("image_url", claimableVoucher.image);
                Unit unit2 = Unit.INSTANCE;
                MarketBaseFragment.navigateAnimatedDefaults(fragment, R.id.voucherDetailsFragment, bundle, null);
            } else if (obj instanceof Offer) {
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                if (analyticsTracker2 != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("Outlet Name", fragment.outletName);
                    jSONObject2.put("Event Name", ((Offer) obj).name);
                    Unit unit3 = Unit.INSTANCE;
                    analyticsTracker2.track("Upcoming_Events_click", jSONObject2);
                }
                IntentPreferences intentPreferences = fragment.intentDataHolder;
                // An unset intentDataHolder throws before anything is stored or navigated, but the
                // analytics event above has already been sent.
                if (intentPreferences == null) {
                    Intrinsics.l("intentDataHolder");
                    throw null;
                }
                String str = ((Offer) obj).id;
                // The full offer JSON travels through IntentPreferences, not the bundle; the
                // bundle carries only event_id, from which the key can be rebuilt, e.g. id 42
                // gives event_details_json_outlet_42.
                String stringPlus = "event_details_json_outlet_" + str;
                String jSONObject3 = ((Offer) obj).json.toString();
                Intrinsics.e("toString(...)", jSONObject3);
                intentPreferences.putString(stringPlus, jSONObject3);
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_id", str);
                bundle2.putString("outlet_slug", fragment.getViewModel().selectedName);
                bundle2.putString("outlet_open_status", fragment.outletStatus);
                OutletOffersBinding outletOffersBinding2 = fragment.binding;
                Intrinsics.checkNotNull(outletOffersBinding2);
                bundle2.putString("outlet_name", outletOffersBinding2.outletNameTV.getText().toString());
                Unit unit4 = Unit.INSTANCE;
                MarketBaseFragment.navigateAnimatedDefaults(fragment, R.id.eventDetailsFragment, bundle2, null);
            }
            // Runs after either branch and also for items of other types.
            EventLogger eventLogger = EventLogger.instance;
            if (eventLogger != null) {
                eventLogger.logEvent(null, "Outlet_offer_click");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, including a checked JSONException from put, propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, as Kotlin code does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass the compiler; the declared
        // RuntimeException return is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
