/*
 * Holds one click listener for many screens. The branch is chosen by an integer action code fixed
 * at construction, and owner is cast to the type that branch expects. An action paired with the
 * wrong owner throws ClassCastException on the first click. Codes 0 and 3 toggle an outlet's
 * favourite state, or ask guests to log in. Codes 1, 2, 9 and 10 run the owner's
 * finishIfNotSignedIn. The others step a voucher counter, claim a voucher, go back, re-run a map
 * search, forward a chip selection, close a venue, toggle sound, or open the terms page.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.session.FavoriteOutletStore;
import app.splash.ToggleViewModel;
import app.menus.ChipDataItem;
import app.menus.MenuHolder;
import app.search.handlers.SearchMapController;
import app.search.handlers.SearchResultsAdapter2;
import app.ui.binding.MenuBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.FavouriteIconUpdater;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.MenuFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment.FavouriteObserver;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import com.pelridor.morecravings.ui.splash.WelcomeFragment;
import com.pelridor.morecravings.ui.splash.availability.AvailabilityFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch; 0 to 12 have their own cases and every other value falls to
     * default.
     */
    public final int action;
    /**
     * Must be the screen or holder type the chosen action casts to.
     */
    public final Object owner;

    public ClickHandler(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MenuFragment menuFragment = (MenuFragment) this.owner;
                int i = MenuFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", menuFragment);
                // The favourite toggle runs only for a signed-in user. A guest gets the login-required
                // dialog instead.
                if (!menuFragment.getSessionManager().isGuest()) {
                    FavoriteOutletStore favoriteOutletStore = menuFragment.favouriteManager;
                    if (favoriteOutletStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favouriteManager");
                        throw null;
                    }
                    // The state to apply: true means the outlet, keyed here by searchQuery, is not
                    // yet a favourite and will be added.
                    boolean z = !favoriteOutletStore.isFavorite(menuFragment.getOutletMenuVM().searchQuery);
                    Activity activityL = menuFragment.getActivity();
                    // Tracking runs only when hosted by OutletDetailsActivity, and here for both
                    // adding and removing.
                    OutletDetailsActivity outletDetailsActivity = activityL instanceof OutletDetailsActivity ? (OutletDetailsActivity) activityL : null;
                    if (outletDetailsActivity != null) {
                        outletDetailsActivity.trackPageView(z);
                    }
                    Context contextN = menuFragment.getContext();
                    BaseActivity baseActivity = contextN instanceof BaseActivity ? (BaseActivity) contextN : null;
                    if (baseActivity != null) {
                        String str = menuFragment.getOutletMenuVM().sortKey;
                        FavouriteIconUpdater favouriteIconUpdater = new FavouriteIconUpdater(menuFragment);
                        int defaultInt = BaseActivity.DEFAULT_INT;
                        // Applies the new state for the outlet named by sortKey;
                        // FavouriteIconUpdater gets the result so the fragment's icon can follow
                        // it.
                        baseActivity.loadOutlet(z, str, null, favouriteIconUpdater);
                    }
                    break;
                } else {
                    Activity activityL2 = menuFragment.getActivity();
                    BaseActivity baseActivity2 = activityL2 instanceof BaseActivity ? (BaseActivity) activityL2 : null;
                    if (baseActivity2 != null) {
                        baseActivity2.showLoginRequiredDialog();
                    }
                    break;
                }
            // Codes 1, 2, 9 and 10 have the same shape: each only calls finishIfNotSignedIn on its
            // own fragment type.
            case 1:
                MenuDetailsFragment menuDetailsFragment = (MenuDetailsFragment) this.owner;
                int i4 = MenuDetailsFragment.DEFAULT_INDEX;
                Intrinsics.f("this$0", menuDetailsFragment);
                menuDetailsFragment.finishIfNotSignedIn();
                break;
            case 2:
                EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) this.owner;
                int i5 = EventDetailsFragment.STATE_IDLE;
                Intrinsics.f("this$0", eventDetailsFragment);
                eventDetailsFragment.finishIfNotSignedIn();
                break;
            case 3:
                OutletOffersFragment outletOffersFragment = (OutletOffersFragment) this.owner;
                int i6 = OutletOffersFragment.DEFAULT_OFFSET;
                Intrinsics.f("this$0", outletOffersFragment);
                if (!outletOffersFragment.getSessionManager().isGuest()) {
                    FavoriteOutletStore favoriteOutletStore2 = outletOffersFragment.favouriteManager;
                    // favouriteManager must be assigned before any click; otherwise the helper
                    // throws and the following throw null is never reached.
                    if (favoriteOutletStore2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favouriteManager");
                        throw null;
                    }
                    // True when the outlet keyed by selectedId is not yet a favourite, so this
                    // click adds it.
                    boolean z2 = !favoriteOutletStore2.isFavorite(outletOffersFragment.getViewModel().selectedId);
                    // Unlike code 0, page tracking happens here only when adding a favourite, not
                    // when removing one.
                    if (z2) {
                        Activity activityL3 = outletOffersFragment.getActivity();
                        OutletDetailsActivity outletDetailsActivity2 = activityL3 instanceof OutletDetailsActivity ? (OutletDetailsActivity) activityL3 : null;
                        if (outletDetailsActivity2 != null) {
                            outletDetailsActivity2.trackPageView(z2);
                        }
                    }
                    Context contextN2 = outletOffersFragment.getContext();
                    BaseActivity baseActivity3 = contextN2 instanceof BaseActivity ? (BaseActivity) contextN2 : null;
                    if (baseActivity3 != null) {
                        String str2 = outletOffersFragment.getViewModel().selectedName;
                        FavouriteObserver offersFavouriteIconUpdater = new FavouriteObserver(outletOffersFragment);
                        int defaultInt2 = BaseActivity.DEFAULT_INT;
                        // Applies the state for the outlet named by selectedName, with
                        // FavouriteObserver receiving the result.
                        baseActivity3.loadOutlet(z2, str2, null, offersFavouriteIconUpdater);
                    }
                    break;
                } else {
                    Activity activityL4 = outletOffersFragment.getActivity();
                    BaseActivity baseActivity4 = activityL4 instanceof BaseActivity ? (BaseActivity) activityL4 : null;
                    if (baseActivity4 != null) {
                        baseActivity4.showLoginRequiredDialog();
                    }
                    break;
                }
            case 4:
                AvailVoucherFragment availVoucherFragment = (AvailVoucherFragment) this.owner;
                int i8 = AvailVoucherFragment.DEFAULT_FLAG;
                Intrinsics.f("this$0", availVoucherFragment);
                MenuBinding menuBinding = availVoucherFragment.binding;
                Intrinsics.checkNotNull(menuBinding);
                // The counter's tag holds the current count; a missing or non-Integer tag counts
                // as 1.
                Object tag = menuBinding.counter.getTag();
                Integer num = tag instanceof Integer ? (Integer) tag : null;
                int iIntValue = num != null ? num.intValue() : 1;
                // Steps down only above 1, so the count never drops below 1. For example, tag 3
                // becomes 2 and shows "2", while tag 1 leaves everything unchanged.
                if (iIntValue > 1) {
                    // Only the step from 2 to 1 resets the toolbar title to the get_voucher
                    // string.
                    if (iIntValue == 2) {
                        MenuBinding menuBinding2 = availVoucherFragment.binding;
                        Intrinsics.checkNotNull(menuBinding2);
                        String strU = availVoucherFragment.getString(R.string.get_voucher);
                        Intrinsics.e("getString(...)", strU);
                        menuBinding2.toolbar.setTitle(strU);
                    }
                    MenuBinding menuBinding3 = availVoucherFragment.binding;
                    Intrinsics.checkNotNull(menuBinding3);
                    Integer numValueOf = Integer.valueOf(iIntValue - 1);
                    // The tag is updated along with the text so the next click reads the new
                    // count.
                    menuBinding3.counter.setTag(numValueOf);
                    MenuBinding menuBinding4 = availVoucherFragment.binding;
                    Intrinsics.checkNotNull(menuBinding4);
                    menuBinding4.counter.setText(String.valueOf(numValueOf));
                    break;
                }
                break;
            case 5:
                VoucherDetailsFragment voucherDetailsFragment = (VoucherDetailsFragment) this.owner;
                int i9 = VoucherDetailsFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", voucherDetailsFragment);
                // When isClaimable is false the click is ignored; otherwise it is forwarded with
                // mode 1 to VoucherDetailsClickListener.
                if (voucherDetailsFragment.isClaimable) {
                    new app.voucher2.VoucherDetailsClickListener(voucherDetailsFragment, 1).onClick(view);
                    break;
                }
                break;
            case 6:
                AvailInstantFragment availInstantFragment = (AvailInstantFragment) this.owner;
                int i10 = AvailInstantFragment.ZERO_VALUE;
                Intrinsics.f("this$0", availInstantFragment);
                // Hides the keyboard first, when shown, before navigateBack runs.
                if (availInstantFragment.isKeyboardShown()) {
                    availInstantFragment.hideKeyboard();
                }
                availInstantFragment.navigateBack();
                break;
            case 7:
                SearchScreenActivity searchScreenActivity = (SearchScreenActivity) this.owner;
                int i11 = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                Intrinsics.f("this$0", searchScreenActivity);
                SearchMapController searchMapController = searchScreenActivity.mapManager;
                if (searchMapController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapManager");
                    throw null;
                }
                // The map's visible codes replace the previous selection before any request is
                // made.
                List<String> visibleMarshaCodes = searchMapController.getVisibleMarshaCodes();
                ArrayList<String> arrayList = searchMapController.selectedCodes;
                arrayList.clear();
                arrayList.addAll(visibleMarshaCodes);
                String str3 = searchScreenActivity.keyword;
                // Cancels the pending request so its result cannot mix with the new first page.
                searchScreenActivity.requestQueue.cancelRequest();
                SearchResultsAdapter2 searchResultsAdapter2 = searchScreenActivity.rvAdapter;
                if (searchResultsAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                    throw null;
                }
                // Shows the list footer again and restarts paging at page 0 before
                // refreshSearch(true) runs.
                searchResultsAdapter2.footerHidden = false;
                searchScreenActivity.pageIndex = 0;
                if (!Intrinsics.areEqual(searchScreenActivity.keyword, str3)) {
                    searchScreenActivity.needsReload = true;
                    searchScreenActivity.keyword = str3;
                }
                searchScreenActivity.refreshSearch(true);
                break;
            case 8:
                MenuHolder menuHolder = (MenuHolder) this.owner;
                Intrinsics.f("this$0", menuHolder);
                // The clicked chip's data travels in the view tag; a tag that is not a
                // ChipDataItem, or a null onSelect, makes the click do nothing.
                Object tag2 = view.getTag();
                ChipDataItem chipDataItem = tag2 instanceof ChipDataItem ? (ChipDataItem) tag2 : null;
                if (chipDataItem != null) {
                    Function1 function1 = menuHolder.onSelect;
                    if (function1 != null) {
                        function1.invoke(chipDataItem);
                    }
                    break;
                }
                break;
            case 9:
                SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = (SingleVenueMenuDetailsFragment) this.owner;
                int i12 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                Intrinsics.f("this$0", singleVenueMenuDetailsFragment);
                singleVenueMenuDetailsFragment.finishIfNotSignedIn();
                break;
            case 10:
                SingleVenueMenuFragment singleVenueMenuFragment = (SingleVenueMenuFragment) this.owner;
                int i13 = SingleVenueMenuFragment.INITIAL_VALUE;
                Intrinsics.f("this$0", singleVenueMenuFragment);
                singleVenueMenuFragment.finishIfNotSignedIn();
                break;
            case 11:
                VenueOverviewFragment venueOverviewFragment = (VenueOverviewFragment) this.owner;
                int i14 = VenueOverviewFragment.REQUEST_FLAG;
                Intrinsics.f("this$0", venueOverviewFragment);
                // Scroll depth is tracked before the activity closes; if the fragment has no
                // activity, only tracking happens.
                venueOverviewFragment.trackScrollDepth();
                Activity activityL5 = venueOverviewFragment.getActivity();
                if (activityL5 != null) {
                    activityL5.finishAfterTransition();
                    break;
                }
                break;
            case 12:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.owner;
                int i15 = WelcomeFragment.DEFAULT_STATE;
                Intrinsics.f("this$0", welcomeFragment);
                ToggleViewModel toggleViewModel = welcomeFragment.viewModel;
                if (toggleViewModel != null) {
                    // XOR with true flips the flag, for example true to false, and updateSoundIcon
                    // then redraws the icon for the new value.
                    toggleViewModel.enabled ^= true;
                    welcomeFragment.updateSoundIcon();
                    break;
                } else {
                    // Reached when viewModel is unset; the helper throws, so throw null never
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                AvailabilityFragment availabilityFragment = (AvailabilityFragment) this.owner;
                int i16 = AvailabilityFragment.DEFAULT_FLAG;
                Intrinsics.f("this$0", availabilityFragment);
                int i17 = WebViewActivity.DEFAULT_FLAG;
                // requireContext throws IllegalStateException if the fragment is not attached.
                Context contextC0 = availabilityFragment.requireContext();
                String strU2 = availabilityFragment.getString(R.string.terms_conditions);
                Intrinsics.e("getString(...)", strU2);
                // Opens the terms page in WebViewActivity, titled with the localised
                // terms_conditions string.
                WebViewActivity.WebViewLauncher.launch(contextC0, strU2, "https://www.hotels.example/about/terms-of-use.mi");
                break;
        }
    }
}
