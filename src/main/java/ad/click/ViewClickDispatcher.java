/*
 * Routes clicks for several unrelated screens through one listener class. The kind fixed at
 * construction picks a branch, and target is cast to that branch's screen type, so kind and target
 * must match or the click fails with ClassCastException. The branches show the PIN keyboard, apply
 * a market from the location picker, navigate back from search or terms, toggle an outlet
 * favourite, and share an outlet link.
 */
package ad.click;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentVenueOverviewBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.FavoriteIconUpdater;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import com.pelridor.morecravings.ui.terms.TermsActivity;

import app.location.LocationPicker;
import app.location.Market;

import kotlin.jvm.functions.Function0;

import app.menu.OutletMenuViewModel;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.session.SessionManager;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector: 0 to 4 pick a screen, and any other value falls through to the terms-screen
     * branch.
     */
    public final int kind;
    /**
     * The screen the click acts on; its runtime type must match the kind.
     */
    public final Object target;

    public ViewClickDispatcher(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which screen's click handling runs on target
        switch (this.kind) {
            case 0:
                int i2 = AvailInstantFragment.ZERO_VALUE;
                AvailInstantFragment availInstantFragment = (AvailInstantFragment) this.target;
                Intrinsics.f("this$0", availInstantFragment);
                // Guests get no keyboard; only signed-in users have the PIN keyboard shown.
                if (availInstantFragment.getSessionManager().isGuest()) {
                    return;
                }
                availInstantFragment.showKeyboard();
                return;
            case 1:
                LocationPicker locationPicker = (LocationPicker) this.target;
                Intrinsics.f("this$0", locationPicker);
                // In nearby mode, the dismissal callback runs if set and the picker hides before
                // any market is considered.
                if (locationPicker.nearbyMode) {
                    Function0<Unit> function0 = locationPicker.onDismissed;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    locationPicker.hide(true);
                }
                // A selected market is saved to the session and passed with the saved location to
                // onMarketSelected when that listener is set, then the picker hides. Without a
                // selected market the click ends here.
                if (locationPicker.selectedMarket != null) {
                    SessionManager sessionManager = locationPicker.activity.getSessionManager();
                    Market selectedMarket = locationPicker.selectedMarket;
                    Intrinsics.checkNotNull(selectedMarket);
                    sessionManager.setMarket(selectedMarket.json, false);
                    if (locationPicker.onMarketSelected != null) {
                        Market market = locationPicker.selectedMarket;
                        Intrinsics.checkNotNull(market);
                        locationPicker.onMarketSelected.invoke(market, locationPicker.savedLocation);
                    }
                    locationPicker.hide(true);
                    return;
                }
                return;
            case 2:
                int i3 = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                SearchScreenActivity searchScreenActivity = (SearchScreenActivity) this.target;
                Intrinsics.f("this$0", searchScreenActivity);
                searchScreenActivity.onBackNavigation();
                return;
            case 3:
                int i4 = SingleVenueMenuFragment.INITIAL_VALUE;
                SingleVenueMenuFragment singleVenueMenuFragment = (SingleVenueMenuFragment) this.target;
                Intrinsics.f("this$0", singleVenueMenuFragment);
                BaseActivity baseActivity = null;
                // A guest gets the login-required dialog, but only if the host activity
                // is a BaseActivity. Otherwise the click does nothing.
                if (singleVenueMenuFragment.getSessionManager().isGuest()) {
                    FragmentActivity activity = singleVenueMenuFragment.getActivity();
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.showLoginRequiredDialog();
                        return;
                    }
                    return;
                } else {
                    // z becomes the requested favourite state. It is the opposite of the current
                    // state, so an outlet that is already a favourite gives false. When no
                    // FavoriteOutletStore instance exists, z stays false.
                    FavoriteOutletStore instance2 = FavoriteOutletStore.instance;
                    boolean z = false;
                    if (instance2 != null) {
                        OutletMenuViewModel outletMenuViewModel = singleVenueMenuFragment.viewModel;
                        if (outletMenuViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        z = true ^ instance2.isFavorite(outletMenuViewModel.searchQuery);
                    }
                    // The wishlist event is tracked before the change is requested.
                    AnalyticsTracker instance3 = AnalyticsTracker.instance;
                    if (instance3 != null) {
                        OutletMenuViewModel outletMenuViewModel2 = singleVenueMenuFragment.viewModel;
                        if (outletMenuViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        instance3.trackWishlistAction(outletMenuViewModel2.selectedId, "Outlet Page");
                    }
                    // The change is sent through the host context only when it is a BaseActivity,
                    // passing a FavoriteIconUpdater for this fragment; with any other context
                    // nothing is sent.
                    Context context = singleVenueMenuFragment.getContext();
                    if (context instanceof BaseActivity) {
                        baseActivity = (BaseActivity) context;
                    }
                    if (baseActivity != null) {
                        OutletMenuViewModel outletMenuViewModel3 = singleVenueMenuFragment.viewModel;
                        if (outletMenuViewModel3 != null) {
                            baseActivity.loadOutlet(z, outletMenuViewModel3.sortKey, null, new FavoriteIconUpdater(singleVenueMenuFragment));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
            case 4:
                int i5 = VenueOverviewFragment.REQUEST_FLAG;
                VenueOverviewFragment venueOverviewFragment = (VenueOverviewFragment) this.target;
                Intrinsics.f("this$0", venueOverviewFragment);
                FragmentVenueOverviewBinding fragmentVenueOverviewBinding = venueOverviewFragment.binding;
                Intrinsics.checkNotNull(fragmentVenueOverviewBinding);
                // Disabling the share icon first means further taps are ignored until something
                // enables it again.
                fragmentVenueOverviewBinding.shareIV.setEnabled(false);
                AnalyticsTracker instance4 = AnalyticsTracker.instance;
                if (instance4 != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("Outlet Name", venueOverviewFragment.getOutlet().outletName);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    instance4.track("Share_outlet_click", jSONObject);
                }
                // The share text is built as follows. First comes the outlet name, then a comma
                // and the city unless the city is null or empty, then a fixed tagline ending in a
                // newline. Last comes a link made of the base URL, the session language, /venues/
                // and the outlet slug.
                StringBuilder sb = new StringBuilder();
                sb.append(venueOverviewFragment.getOutlet().outletName);
                sb.append(!JsonUtils.isNullOrEmpty(venueOverviewFragment.getOutlet().city) ? ", " + venueOverviewFragment.getOutlet().city : "");
                sb.append(" on Dine Out\n");
                sb.append(venueOverviewFragment.getString(R.string.https_baseurl));
                sb.append('/');
                sb.append(venueOverviewFragment.getSessionManager().getLanguage());
                sb.append("/venues/");
                sb.append(venueOverviewFragment.getOutlet().slug);
                String sb2 = sb.toString();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", sb2);
                intent.setType("text/plain");
                // Any exception from starting the chooser is printed and swallowed, so the delayed
                // task below is still posted.
                try {
                    venueOverviewFragment.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The task is posted to the main looper and runs 1000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new i_2(14, venueOverviewFragment), 1000L);
                return;
            // Any kind other than 0 to 4 arrives here and requires target to be a TermsActivity.
            default:
                int i6 = TermsActivity.DEFAULT_STATE;
                TermsActivity termsActivity = (TermsActivity) this.target;
                Intrinsics.f("this$0", termsActivity);
                termsActivity.onBackNavigation();
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because the cast to T is unchecked, the JSONException leaves unwrapped, while the
        // declared return type still lets the call sit behind throw.
        throw (T) throwable;
    }
}
