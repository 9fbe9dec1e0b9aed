/*
 * Routes clicks from many screens through one listener: each instance pairs an integer action with
 * the object it acts on, and onClick switches on that action to run one of twenty-nine handlers.
 * Each handler casts the target to the type it expects and then reads or changes state owned by
 * that target, such as view-model fields, view tags or binding views. Some handlers also reach the
 * hosting activity, start other activities or send a network request. The class itself keeps no
 * mutable state. A checked JSONException from building analytics or request payloads is rethrown
 * unchecked, because onClick cannot declare it.
 */
package app.ui.clicks;

import ae.m_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import app.actions.MarketBaseFragment;
import analytics.EventLogger;
import app.auth.handlers.CountrySelectedHandler;
import app.common.CommonUtilsKt;
import app.country.picker.CountryPickerDialog;
import navigation.NavigationHelper;
import app.network.ApiClient;
import app.offer.callbacks.ClaimResponseHandler;
import app.offer.callbacks.OfferErrorHandler;
import app.offers2.OfferListAdapter;
import app.otp.callbacks.CountryPickedAction;
import app.outlet.offers.EventDetailsViewModel;
import app.profile.ConfirmDialog;
import app.profile.DeleteDialogConfirmAction;
import app.profile.ProfileIntentResultHandler;
import app.session.AnalyticsTracker;
import app.session.IntentPreferences;
import app.specialcode.SpecialCodeInputView;
import app.ui.binding.AddWishlistBinding;
import app.ui.binding.AvailOfferBinding;
import app.ui.binding.MenuBinding;
import app.ui.binding.OffersBinding;
import app.wishlist.LoginNavigation;
import app.wishlist.details.OutletCarouselView;
import app.wishlist2.AddWishlistDialog;
import app.wishlist2.WishlistBottomSheet;

import util.collections.n_2;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.ui.auth.RegisterFragment;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.cuisines.CuisinesFragment;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.AboutFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.GuestProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions.DietaryFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.DeleteWishlistHandler;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.GalleryFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.MenuFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.terms.TermsActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import java.util.List;

import me.a_2;
import me.l_2;

import navigation.DialogController;

import ne.k_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import outlet.CarouselEvent;
import outlet.OutletGroup;

/**
 * Listener whose behaviour depends entirely on the action and target chosen at construction. The
 * pair must match: actions 1 to 28 each expect one target type, and every other value falls to the
 * default branch, which casts to VoucherDetailsFragment. A mismatched pair fails with
 * ClassCastException only when the view is clicked, not when it is built.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 1 to 28 have their own cases, and any other
     * value, including 0 or negatives, runs the default voucher-details handler.
     */
    public final int action;
    /**
     * Receiver of the click's effects. It is held as Object and cast to the expected type inside
     * each case.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong action or target only shows up on the first
     * click.
     */
    public ClickHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * The clicked View is never read. Every handler works only from the action and target fields.
     */
    @Override
    public final void onClick(View view) {
        // These locals are declared once because all switch cases share a single scope.
        // baseActivity is reused by the back-navigation and country-picker cases, and num, num2, i
        // and i2 hold the counts read from view tags in cases 8 and 28.
        Integer num;
        Integer num2;
        String str2;
        int i;
        int i2;
        BaseActivity baseActivity;
        HomeScreenActivity homeScreenActivity;
        // The try spans the whole switch so JSONObject.put calls in cases 1, 8 and 23, which are
        // declared to throw JSONException, reach the single catch at the end.
        try {
            switch (this.action) {
                case 1:
                    UserActionView userActionView = (UserActionView) this.target;
                    int i3 = UserActionView.INITIAL_VALUE;
                    k_2.f("this$0", userActionView);
                    // An empty contactEmail makes the click a no-op: no analytics event is sent
                    // and no email app is opened.
                    String str3 = userActionView.contactEmail;
                    int length = str3.length();
                    if (length > 0) {
                        // Analytics are optional. When the tracker instance is null the email
                        // intent is still started. The event is recorded before the intent is
                        // launched, so it counts even if no mail app can take it.
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("Outlet Name", userActionView.outletName);
                            m_2 unit = m_2.a;
                            analyticsTracker.track("Email_outlet_click", jSONObject);
                        }
                        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle
                        // email, and the address is placed after the scheme.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:" + str3));
                        intent.putExtra("android.intent.extra.EMAIL", str3);
                        // startActivity throws when no installed app handles the intent. The
                        // exception is printed and the click ends without feedback to the user.
                        try {
                            userActionView.getContext().startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                // Back button on the OTP screen: it defers to the host activity's own back
                // handling.
                case 2:
                    OTPFragment oTPFragment = (OTPFragment) this.target;
                    int i5 = OTPFragment.DEFAULT_INDEX;
                    k_2.f("this$0", oTPFragment);
                    FragmentActivity activity = oTPFragment.getActivity();
                    // instanceof is false for null, so a fragment that is detached or hosted by an
                    // activity other than BaseActivity ignores the click instead of failing.
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        baseActivity.onBackNavigation();
                        return;
                    }
                    return;
                // Opens the country picker for registration. The chosen country comes back through
                // CountrySelectedHandler, which wraps the fragment so it can update its own
                // fields.
                case 3:
                    RegisterFragment registerFragment = (RegisterFragment) this.target;
                    int i6 = RegisterFragment.INITIAL_INDEX;
                    k_2.f("this$0", registerFragment);
                    FragmentActivity activity2 = registerFragment.getActivity();
                    if (activity2 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity2;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        // The picker needs a BaseActivity to attach to. Without one the click does
                        // nothing, and the trailing 7 is passed through unchanged as in cases 4
                        // and 15.
                        CountryPickerDialog.show(new CountryPickerDialog(baseActivity), new CountrySelectedHandler(registerFragment), 7);
                        return;
                    }
                    return;
                // Same picker flow as case 3, but for the mobile-login screen. Only the callback
                // object built from the fragment differs.
                case 4:
                    LoginMobileFragment loginMobileFragment = (LoginMobileFragment) this.target;
                    int i7 = LoginMobileFragment.INITIAL_INDEX;
                    k_2.f("this$0", loginMobileFragment);
                    FragmentActivity activity3 = loginMobileFragment.getActivity();
                    if (activity3 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity3;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        CountryPickerDialog.show(new CountryPickerDialog(baseActivity), new com.pelridor.morecravings.ui.auth.login.LoginMobileFragment$a(loginMobileFragment), 7);
                        return;
                    }
                    return;
                // Navigates up from the cuisines screen. Unlike case 12, the controller returned
                // here is used without a null check.
                case 5:
                    CuisinesFragment cuisinesFragment = (CuisinesFragment) this.target;
                    int i8 = CuisinesFragment.DEFAULT_INT;
                    k_2.f("this$0", cuisinesFragment);
                    NavigationHelper.findController(cuisinesFragment).navigateUp();
                    return;
                case 6:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    boolean z = HomeFragment.refreshPending;
                    k_2.f("this$0", homeFragment);
                    // A null context means the fragment is not attached. The click then does
                    // nothing and sends no Filter_click event.
                    if (homeFragment.getContext() != null) {
                        AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                        if (analyticsTracker3 != null) {
                            AnalyticsTracker.trackEvent(analyticsTracker3, "Filter_click");
                        }
                        FragmentActivity activity4 = homeFragment.getActivity();
                        if (activity4 instanceof HomeScreenActivity) {
                            homeScreenActivity = (HomeScreenActivity) activity4;
                        } else {
                            homeScreenActivity = null;
                        }
                        // Filters can only be opened from the home activity, because its
                        // pendingJson holds the filters chosen so far. Under any other host the
                        // event is tracked but nothing opens.
                        if (homeScreenActivity != null) {
                            int i28 = FiltersActivity.launchCount;
                            Context filtersContext = homeFragment.requireContext();
                            // A null pendingJson is replaced with a fresh empty JSONObject, so the
                            // filters screen always receives an object. FilterIntentSetup receives
                            // both the activity and the fragment for applying the result.
                            JSONObject pendingFilters = homeScreenActivity.pendingJson;
                            FiltersActivity.Launcher.start(filtersContext, pendingFilters == null ? new JSONObject() : pendingFilters, false, new com.pelridor.morecravings.ui.home.fragments.home.FilterIntentSetup(homeScreenActivity, homeFragment), 12);
                            return;
                        }
                        return;
                    }
                    return;
                // Back button on the avail-offer details screen, handled the same way as case 2.
                case 7:
                    AvailOfferDetailsFragment availOfferDetailsFragment = (AvailOfferDetailsFragment) this.target;
                    int i9 = AvailOfferDetailsFragment.DEFAULT_INDEX;
                    k_2.f("this$0", availOfferDetailsFragment);
                    FragmentActivity activity5 = availOfferDetailsFragment.getActivity();
                    if (activity5 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity5;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        baseActivity.onBackNavigation();
                        return;
                    }
                    return;
                // Claims vouchers for the current offer by posting a download request with the
                // chosen count.
                case 8:
                    AvailOfferFragment availOfferFragment = (AvailOfferFragment) this.target;
                    int i10 = AvailOfferFragment.DEFAULT_VALUE;
                    k_2.f("this$0", availOfferFragment);
                    // While a request is already running the click is ignored, which stops
                    // repeated taps from sending duplicate claim requests.
                    if (!availOfferFragment.getSessionManager().isRequestRunning()) {
                        AvailOfferBinding availOfferBinding = availOfferFragment._binding;
                        k_2.c(availOfferBinding);
                        // The count lives in the count view's tag, not its text. A missing tag, or
                        // one that is not an Integer, falls back to 1. For example, tag 3 sends
                        // voucherCount 3, while a null tag or the String "3" sends 1.
                        Object tag = availOfferBinding.countTV.getTag();
                        if (tag instanceof Integer) {
                            num2 = (Integer) tag;
                        } else {
                            num2 = null;
                        }
                        if (num2 != null) {
                            i2 = num2.intValue();
                        } else {
                            i2 = 1;
                        }
                        // The loader is shown before the request is built, so the user sees
                        // progress for the whole call.
                        availOfferFragment.showLoader();
                        ApiClient apiClient = new ApiClient(availOfferFragment.requireContext(), 0L, 6);
                        apiClient.setEndpoint("offer/v1.0/voucher/download");
                        // The request body carries the campaign, outlet and offer identifiers from
                        // the view model plus the count resolved above.
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("campaignSlug", availOfferFragment.getViewModel().campaignSlug);
                        jSONObject3.put("outletSlug", availOfferFragment.getViewModel().outletSlug);
                        jSONObject3.put("offerID", availOfferFragment.getViewModel().offerId);
                        jSONObject3.put("voucherCount", i2);
                        // Failures are passed to OfferErrorHandler and successful responses to
                        // ClaimResponseHandler. Both wrap the same fragment so they can update its
                        // UI.
                        apiClient.postJson(jSONObject3, new OfferErrorHandler(availOfferFragment), new ClaimResponseHandler(availOfferFragment));
                        return;
                    }
                    return;
                // Switches the offers screen to its offer tab and reloads the list from the first
                // page.
                case 9:
                    OffersFragment offersFragment = (OffersFragment) this.target;
                    boolean z2 = OffersFragment.needsReload;
                    k_2.f("this$0", offersFragment);
                    OffersBinding offersBinding = offersFragment._binding;
                    k_2.c(offersBinding);
                    // The reload runs only when the tab is not already selected and no refresh is
                    // in progress. Tapping the active tab again therefore keeps the current list
                    // and scroll position.
                    if (!offersBinding.offerTab.isSelected() && !offersFragment.getViewModel().isRefreshing) {
                        // The paging state is reset before updateTabSelection and the fetch: index
                        // 0, page 1, no items, not the last page and not loading. The first fetch
                        // therefore starts clean, and the scroll listener is not blocked by a
                        // stale isLastPage or isLoading flag.
                        offersFragment.getViewModel().offerPageIndex = 0;
                        offersFragment.getViewModel().offerItems.clear();
                        offersFragment.getViewModel().offerPage = 1;
                        offersFragment.updateTabSelection();
                        offersFragment.getViewModel().isLastPage = false;
                        offersFragment.getViewModel().isLoading.setValue(Boolean.FALSE);
                        OfferListAdapter offerListAdapter = offersFragment.rvAdapter;
                        if (offerListAdapter != null) {
                            // The adapter's list is replaced and the adapter notified before the
                            // new page is requested, so old rows are not shown under the loading
                            // indicator.
                            offerListAdapter.dataList = n_2.t;
                            offerListAdapter.notifyDataSetChanged();
                            offersFragment.showLoading();
                            // The Offers_Tab event is sent only after the fetch has been started.
                            // When the tracker instance is null the reload still happens.
                            offersFragment.fetchPage();
                            AnalyticsTracker analyticsTracker4 = AnalyticsTracker.instance;
                            if (analyticsTracker4 != null) {
                                AnalyticsTracker.trackEvent(analyticsTracker4, "Offers_Tab");
                                return;
                            }
                            return;
                        }
                        k_2.l("rvAdapter");
                        throw null;
                    }
                    return;
                case 10:
                    AboutFragment aboutFragment = (AboutFragment) this.target;
                    int i11 = AboutFragment.DEFAULT_VALUE;
                    k_2.f("this$0", aboutFragment);
                    // Opens a fixed external page through the shared openUrl helper, which
                    // receives the fragment's context.
                    CommonUtilsKt.openUrl(aboutFragment.requireContext(), "https://www.facebook.com/ExamplePage/");
                    return;
                case 11:
                    GuestProfileFragment guestProfileFragment = (GuestProfileFragment) this.target;
                    int i12 = GuestProfileFragment.DEFAULT_VALUE;
                    k_2.f("this$0", guestProfileFragment);
                    // Guests reach contact support through an animated navigation to that
                    // destination with no arguments bundle. The trailing 6 is passed through
                    // unchanged.
                    MarketBaseFragment.navigateAnimatedBundleDefaults(guestProfileFragment, R.id.contactSupportFragment, null, 6);
                    return;
                case 12:
                    DietaryFragment dietaryFragment = (DietaryFragment) this.target;
                    int i13 = DietaryFragment.DEFAULT_STATE;
                    k_2.f("this$0", dietaryFragment);
                    // Unlike case 5, the controller is checked for null, so a fragment without a
                    // navigation controller ignores the click.
                    DialogController dialogController = NavigationHelper.findController(dietaryFragment);
                    if (dialogController != null) {
                        dialogController.navigateUp();
                        return;
                    }
                    return;
                case 13:
                    ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                    k_2.f("this$0", confirmDialog);
                    // The dialog is dismissed with a DeleteDialogConfirmAction built from itself,
                    // so the delete confirmation is carried out through that action object.
                    confirmDialog.dismiss(new DeleteDialogConfirmAction(confirmDialog));
                    return;
                case 14:
                    ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                    int i14 = ProfileEditFragment.DEFAULT_INDEX;
                    k_2.f("this$0", profileEditFragment);
                    // Opens the mobile-number editor prefilled with the number, country and
                    // verified flag currently in the view model. ProfileIntentResultHandler
                    // receives the outcome so the profile screen can refresh.
                    profileEditFragment.openMobileEdit(profileEditFragment.getViewModel().mobileNumber, profileEditFragment.getViewModel().mobileCountry, profileEditFragment.getViewModel().mobileVerified, new ProfileIntentResultHandler(profileEditFragment));
                    return;
                case 15:
                    EditMobMailFragment editMobMailFragment = (EditMobMailFragment) this.target;
                    int i15 = EditMobMailFragment.UNSET_POSITION;
                    k_2.f("this$0", editMobMailFragment);
                    FragmentActivity activity6 = editMobMailFragment.getActivity();
                    if (activity6 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity6;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        // Country picker for the email or mobile edit screen. The selection is
                        // delivered to CountryPickedAction for this fragment.
                        CountryPickerDialog.show(new CountryPickerDialog(baseActivity), new CountryPickedAction(editMobMailFragment), 7);
                        return;
                    }
                    return;
                // Delete control on a special-code input. What happens depends on whether a code
                // has been entered.
                case 16:
                    SpecialCodeInputView specialCodeInputView = (SpecialCodeInputView) this.target;
                    int i16 = SpecialCodeInputView.DEFAULT_INDEX;
                    k_2.f("this$0", specialCodeInputView);
                    // If wrongResetHandler is set, it is invoked first, whether the code is empty
                    // or not.
                    a_2<m_2> function0 = specialCodeInputView.wrongResetHandler;
                    if (function0 != null) {
                        function0.d();
                    }
                    // When a code is present, the view is handed to deleteHandler and nothing else
                    // changes here. When deleteHandler is null, the click has no further effect.
                    if (specialCodeInputView.specialCode.length() != 0) {
                        l_2 function1 = specialCodeInputView.deleteHandler;
                        if (function1 != null) {
                            function1.l(specialCodeInputView);
                            return;
                        }
                        return;
                    } else if (specialCodeInputView.getContext() != null) {
                        // With no code entered, the child views are removed and rebuilt so the
                        // input starts fresh. This runs only while the view has a context.
                        specialCodeInputView.removeAllViews();
                        specialCodeInputView.initViews();
                        ViewParent parent = specialCodeInputView.getParent();
                        LinearLayoutCompat linearLayoutCompat = null;
                        if (parent instanceof LinearLayoutCompat) {
                            linearLayoutCompat = (LinearLayoutCompat) parent;
                        }
                        if (linearLayoutCompat != null) {
                            // The hint depends on how many siblings share the parent. For example,
                            // three children in the parent give add_another_code, while this view
                            // alone gives add_code. If the parent is not a LinearLayoutCompat, the
                            // views are rebuilt but the hint is left unchanged.
                            if (linearLayoutCompat.getChildCount() > 1) {
                                str2 = specialCodeInputView.getContext().getString(R.string.add_another_code);
                            } else {
                                str2 = specialCodeInputView.getContext().getString(R.string.add_code);
                            }
                            k_2.e("getString(...)", str2);
                            specialCodeInputView.setHint(str2);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 17:
                    VenuesListFragment venuesListFragment = (VenuesListFragment) this.target;
                    int i17 = VenuesListFragment.INITIAL_PAGE;
                    k_2.f("this$0", venuesListFragment);
                    // The current outlet IDs are collected first, then written into the view
                    // model's area list. Clearing before addAll means earlier codes never mix with
                    // the new set.
                    List<String> visibleOutletIds = venuesListFragment.getVisibleOutletIds();
                    venuesListFragment.getViewModel().getAreaMarshaCodes().clear();
                    venuesListFragment.getViewModel().getAreaMarshaCodes().addAll(visibleOutletIds);
                    // The search is run again with the existing keyword and the flag true, so the
                    // list reflects the replaced area codes right away.
                    venuesListFragment.setSearchKeyword(venuesListFragment.getViewModel().getKeyword(), true);
                    return;
                case 18:
                    WishListFragment wishListFragment = (WishListFragment) this.target;
                    String str5 = WishListFragment.pendingRemovalId;
                    k_2.f("this$0", wishListFragment);
                    // The progress indicator is shown only when the session has no country list
                    // yet. ensureCountries runs in both cases, with LoginNavigation as the step
                    // that follows.
                    if (wishListFragment.getSessionManager().getCountries() == null) {
                        wishListFragment.showProgress();
                    }
                    wishListFragment.ensureCountries(new LoginNavigation(wishListFragment));
                    return;
                case 19:
                    AddWishlistDialog addWishlistDialog = (AddWishlistDialog) this.target;
                    k_2.f("this$0", addWishlistDialog);
                    // Selects the second suggested wishlist name. defaultName takes that label's
                    // text, and suggestionKind is set to "suggestion" so later code treats the
                    // name as a suggestion rather than typed input.
                    AddWishlistBinding addWishlistBinding = addWishlistDialog.binding;
                    if (addWishlistBinding != null) {
                        addWishlistDialog.defaultName = addWishlistBinding.wishlistName2TV.getText().toString();
                        addWishlistDialog.suggestionKind = "suggestion";
                        AddWishlistBinding addWishlistBinding2 = addWishlistDialog.binding;
                        if (addWishlistBinding2 != null) {
                            // The tick icons act as a single-choice marker: the first suggestion's
                            // tick and the custom-name tick are hidden, and only the second
                            // suggestion's tick is shown. The binding is read again before each
                            // step.
                            AppCompatImageView appCompatImageView = addWishlistBinding2.wishlistName1TickIV;
                            k_2.e("wishlistName1TickIV", appCompatImageView);
                            CommonUtilsKt.setGone(appCompatImageView);
                            AddWishlistBinding addWishlistBinding3 = addWishlistDialog.binding;
                            if (addWishlistBinding3 != null) {
                                AppCompatImageView appCompatImageView2 = addWishlistBinding3.wishlistName2TickIV;
                                k_2.e("wishlistName2TickIV", appCompatImageView2);
                                CommonUtilsKt.setVisible(appCompatImageView2);
                                AddWishlistBinding addWishlistBinding4 = addWishlistDialog.binding;
                                if (addWishlistBinding4 != null) {
                                    AppCompatImageView appCompatImageView3 = addWishlistBinding4.nameETTickIV;
                                    k_2.e("nameETTickIV", appCompatImageView3);
                                    CommonUtilsKt.setGone(appCompatImageView3);
                                    return;
                                }
                                k_2.l("binding");
                                throw null;
                            }
                            k_2.l("binding");
                            throw null;
                        }
                        k_2.l("binding");
                        throw null;
                    }
                    k_2.l("binding");
                    throw null;
                case 20:
                    WishlistBottomSheet wishlistBottomSheet = (WishlistBottomSheet) this.target;
                    k_2.f("this$0", wishlistBottomSheet);
                    // Closes the wishlist bottom sheet with no other side effects.
                    wishlistBottomSheet.dismiss();
                    return;
                case 21:
                    OutletCarouselView outletCarouselView = (OutletCarouselView) this.target;
                    k_2.f("this$0", outletCarouselView);
                    // Forwards the section's footer event to onSectionClick. If the section, its
                    // footer or the callback is null, the click does nothing.
                    OutletGroup outletGroup = outletCarouselView.section;
                    if (outletGroup != null) {
                        CarouselEvent carouselEvent = outletGroup.footer;
                        if (carouselEvent != null) {
                            kotlin.jvm.functions.Function1 function12 = outletCarouselView.onSectionClick;
                            if (function12 != null) {
                                function12.invoke(carouselEvent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 22:
                    WishlistDetailsFragment wishlistDetailsFragment = (WishlistDetailsFragment) this.target;
                    int i18 = WishlistDetailsFragment.$r8$clinit;
                    k_2.f("this$0", wishlistDetailsFragment);
                    // The delete handler is passed to the menu-hide animation rather than run
                    // immediately, so deletion follows the hide.
                    wishlistDetailsFragment.animateMenuHide(new DeleteWishlistHandler(wishlistDetailsFragment));
                    return;
                case 23:
                    BookNowFragment bookNowFragment = (BookNowFragment) this.target;
                    int i19 = BookNowFragment.INITIAL_VALUE;
                    k_2.f("this$0", bookNowFragment);
                    // A detached fragment, detected by its null context, ignores the booking
                    // button.
                    if (bookNowFragment.getContext() != null) {
                        IntentPreferences intentPreferences = bookNowFragment.intentHolder;
                        if (intentPreferences != null) {
                            // The outlet record is looked up by the view model's selectedId. Its
                            // "data" object and the nested "bookingDetails" drive the rest of this
                            // case.
                            JSONObject x = JsonUtils.optJsonObject("data", intentPreferences.getOutletDetails(bookNowFragment.getViewModel().selectedId));
                            JSONObject x2 = JsonUtils.optJsonObject("bookingDetails", x);
                            // A reservations-not-accepted policy takes priority over bookingType.
                            // For such outlets only the call route is tried, whatever booking type
                            // is stored.
                            if (k_2.a(JsonUtils.optString("bookingPolicy", "", x2), "reservations-not-accepted")) {
                                AnalyticsTracker analyticsTracker5 = AnalyticsTracker.instance;
                                if (analyticsTracker5 != null) {
                                    JSONObject jSONObject5 = new JSONObject();
                                    jSONObject5.put("Outlet Name", bookNowFragment.outletName);
                                    m_2 unit3 = m_2.a;
                                    analyticsTracker5.track("Call_to_Book_click", jSONObject5);
                                }
                                JSONObject x3 = JsonUtils.optJsonObject("attributes", x);
                                String contactNumber;
                                // The phone number comes from attributes.contactNumber. When it is
                                // missing or empty, bookingDetails.bookingUrl is used as the
                                // number instead. For example, contactNumber "" with bookingUrl
                                // "12345" dials 12345.
                                if (x3 != null) {
                                    contactNumber = JsonUtils.optString("contactNumber", "", x3);
                                } else {
                                    contactNumber = "";
                                }
                                if (contactNumber.length() == 0) {
                                    contactNumber = JsonUtils.optString("bookingUrl", "", x2);
                                }
                                // A non-empty number is handed to the shared dialer helper. With
                                // no number at all, a toast reports that no contact number was
                                // found.
                                if (contactNumber.length() > 0) {
                                    MarketBaseFragment.callPhoneNumber(bookNowFragment, contactNumber);
                                } else {
                                    String string = bookNowFragment.getString(R.string.no_contact_number_found);
                                    k_2.e("getString(...)", string);
                                    bookNowFragment.showShortToast(string);
                                }
                                // Outlet_book is logged on this path whether or not a number was
                                // found.
                                EventLogger appEventLogger = EventLogger.instance;
                                if (appEventLogger != null) {
                                    appEventLogger.logEvent(null, "Outlet_book");
                                    return;
                                }
                                return;
                            }
                            String bookingType = JsonUtils.optString("bookingType", "", x2);
                            // For any policy other than reservations-not-accepted, the booking
                            // route is chosen by bookingType.
                            switch (bookingType) {
                                // These three named reservation services open the booking URL
                                // inside the in-app WebView. Book_table_click is sent before the
                                // URL is checked, so it is recorded even when the URL turns out to
                                // be empty.
                                case "eat2eat":
                                case "sevenrooms":
                                case "opentable": {
                                    AnalyticsTracker analyticsTracker6 = AnalyticsTracker.instance;
                                    if (analyticsTracker6 != null) {
                                        JSONObject jSONObject6 = new JSONObject();
                                        jSONObject6.put("Outlet Name", bookNowFragment.outletName);
                                        m_2 unit4 = m_2.a;
                                        analyticsTracker6.track("Book_table_click", jSONObject6);
                                    }
                                    String bookingUrl = JsonUtils.optString("bookingUrl", "", x2);
                                    if (bookingUrl.length() > 0) {
                                        int i29 = WebViewActivity.DEFAULT_INDEX;
                                        Context webViewContext = bookNowFragment.requireContext();
                                        // The WebView title is the make_reservation_bracket string
                                        // formatted with the outlet name.
                                        String title = bookNowFragment.getString(R.string.make_reservation_bracket, bookNowFragment.outletName);
                                        k_2.e("getString(...)", title);
                                        WebViewActivity.Launcher.open(webViewContext, title, bookingUrl);
                                    } else {
                                        String string2 = bookNowFragment.getString(R.string.invalid_url);
                                        k_2.e("getString(...)", string2);
                                        bookNowFragment.showShortToast(string2);
                                    }
                                    break;
                                }
                                // A custom booking link is checked with isValidUrl before anything
                                // else, so an invalid link sends no Book_table_click and only
                                // shows the invalid_url toast.
                                case "custom": {
                                    String customUrl = JsonUtils.optString("bookingUrl", "", x2);
                                    if (CommonUtilsKt.isValidUrl(customUrl)) {
                                        AnalyticsTracker analyticsTracker7 = AnalyticsTracker.instance;
                                        if (analyticsTracker7 != null) {
                                            JSONObject jSONObject7 = new JSONObject();
                                            jSONObject7.put("Outlet Name", bookNowFragment.outletName);
                                            m_2 unit5 = m_2.a;
                                            analyticsTracker7.track("Book_table_click", jSONObject7);
                                        }
                                        // Valid custom links open in an external app through
                                        // ACTION_VIEW rather than in the in-app WebView.
                                        Uri parse = Uri.parse(customUrl);
                                        Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                                        try {
                                            // With no app able to open the URL, startActivity
                                            // throws; the exception is printed and the invalid_url
                                            // toast is shown.
                                            bookNowFragment.startActivity(intent3);
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                            String openFailed = bookNowFragment.getString(R.string.invalid_url);
                                            k_2.e("getString(...)", openFailed);
                                            bookNowFragment.showShortToast(openFailed);
                                        }
                                    } else {
                                        String string3 = bookNowFragment.getString(R.string.invalid_url);
                                        k_2.e("getString(...)", string3);
                                        bookNowFragment.showShortToast(string3);
                                    }
                                    break;
                                }
                                // Call-style types, including an empty or "none" type, dial
                                // bookingUrl as a phone number. Call_to_Book_click is sent even
                                // when the number turns out to be empty.
                                case "click-to-call":
                                case "":
                                case "none": {
                                    AnalyticsTracker analyticsTracker8 = AnalyticsTracker.instance;
                                    if (analyticsTracker8 != null) {
                                        JSONObject jSONObject8 = new JSONObject();
                                        jSONObject8.put("Outlet Name", bookNowFragment.outletName);
                                        m_2 unit6 = m_2.a;
                                        analyticsTracker8.track("Call_to_Book_click", jSONObject8);
                                    }
                                    String callNumber = JsonUtils.optString("bookingUrl", "", x2);
                                    if (callNumber.length() > 0) {
                                        MarketBaseFragment.callPhoneNumber(bookNowFragment, callNumber);
                                    } else {
                                        String string5 = bookNowFragment.getString(R.string.no_contact_number_found);
                                        k_2.e("getString(...)", string5);
                                        bookNowFragment.showShortToast(string5);
                                    }
                                    break;
                                }
                                // An unrecognised bookingType returns here, which skips the
                                // Outlet_book log below, so nothing at all happens for it.
                                default:
                                    return;
                            }
                            // This is reached only after one of the recognised booking types.
                            // Outlet_book is logged even when that route ended in a toast.
                            EventLogger appEventLogger2 = EventLogger.instance;
                            if (appEventLogger2 != null) {
                                appEventLogger2.logEvent(null, "Outlet_book");
                                return;
                            }
                            return;
                        } else {
                            k_2.l("intentHolder");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 24:
                    // Cases 24, 25 and 27 share the outlet from three outlet-detail tabs through
                    // the host activity's shareOutlet. Under any other host the click does
                    // nothing.
                    GalleryFragment galleryFragment = (GalleryFragment) this.target;
                    int i20 = GalleryFragment.DEFAULT_INDEX;
                    k_2.f("this$0", galleryFragment);
                    FragmentActivity activity7 = galleryFragment.getActivity();
                    OutletDetailsActivity outletDetailsActivity = null;
                    if (activity7 instanceof OutletDetailsActivity) {
                        outletDetailsActivity = (OutletDetailsActivity) activity7;
                    }
                    if (outletDetailsActivity != null) {
                        outletDetailsActivity.shareOutlet();
                        return;
                    }
                    return;
                case 25:
                    MenuFragment menuFragment = (MenuFragment) this.target;
                    int i21 = MenuFragment.DEFAULT_INDEX;
                    k_2.f("this$0", menuFragment);
                    FragmentActivity activity8 = menuFragment.getActivity();
                    OutletDetailsActivity outletDetailsActivity2 = null;
                    if (activity8 instanceof OutletDetailsActivity) {
                        outletDetailsActivity2 = (OutletDetailsActivity) activity8;
                    }
                    if (outletDetailsActivity2 != null) {
                        outletDetailsActivity2.shareOutlet();
                        return;
                    }
                    return;
                case 26:
                    EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) this.target;
                    int i22 = EventDetailsFragment.STATE_IDLE;
                    k_2.f("this$0", eventDetailsFragment);
                    // The terms screen opens only once the view model holds an outlet detail.
                    // Until then the click is ignored.
                    EventDetailsViewModel eventDetailsViewModel = eventDetailsFragment.viewModel;
                    if (eventDetailsViewModel != null) {
                        JSONObject jSONObject4 = eventDetailsViewModel.outletDetail;
                        if (jSONObject4 != null) {
                            int i23 = TermsActivity.DEFAULT_STATE;
                            Context requireContext = eventDetailsFragment.requireContext();
                            String string4 = eventDetailsFragment.getString(R.string.terms_of_offer);
                            k_2.e("getString(...)", string4);
                            // The terms_of_offer title is paired with the detail's "terms" field,
                            // with "" given as the default when that field is absent.
                            TermsActivity.TermsLauncher.start(requireContext, string4, JsonUtils.optString("terms", "", jSONObject4));
                            return;
                        }
                        return;
                    }
                    k_2.l("viewModel");
                    throw null;
                case 27:
                    OutletOffersFragment outletOffersFragment = (OutletOffersFragment) this.target;
                    int i24 = OutletOffersFragment.DEFAULT_OFFSET;
                    k_2.f("this$0", outletOffersFragment);
                    FragmentActivity activity9 = outletOffersFragment.getActivity();
                    OutletDetailsActivity outletDetailsActivity3 = null;
                    if (activity9 instanceof OutletDetailsActivity) {
                        outletDetailsActivity3 = (OutletDetailsActivity) activity9;
                    }
                    if (outletDetailsActivity3 != null) {
                        outletDetailsActivity3.shareOutlet();
                        return;
                    }
                    return;
                case 28:
                    // Increments the voucher count shown on the avail-voucher screen.
                    AvailVoucherFragment availVoucherFragment = (AvailVoucherFragment) this.target;
                    int i25 = AvailVoucherFragment.DEFAULT_FLAG;
                    k_2.f("this$0", availVoucherFragment);
                    MenuBinding menuBinding = availVoucherFragment.binding;
                    k_2.c(menuBinding);
                    // As in case 8, the count lives in the view's tag, and a missing or
                    // non-Integer tag counts as 1. The first tap on an untagged view therefore
                    // shows 2.
                    Object tag2 = menuBinding.voucherCountTV.getTag();
                    if (tag2 instanceof Integer) {
                        num = (Integer) tag2;
                    } else {
                        num = null;
                    }
                    if (num != null) {
                        i = num.intValue();
                    } else {
                        i = 1;
                    }
                    // The count only grows while it is below maxClaimableCount, so this button can
                    // never push it past the limit. For example, with a max of 3, taps go from 1
                    // to 2 to 3, and further taps do nothing.
                    if (i < availVoucherFragment.maxClaimableCount) {
                        // For any current count of at least 1, the button title is set to the
                        // get_vouchers string.
                        if (i >= 1) {
                            MenuBinding menuBinding2 = availVoucherFragment.binding;
                            k_2.c(menuBinding2);
                            String string6 = availVoucherFragment.getString(R.string.get_vouchers);
                            k_2.e("getString(...)", string6);
                            menuBinding2.getVouchersButton.setTitle(string6);
                        }
                        MenuBinding menuBinding3 = availVoucherFragment.binding;
                        k_2.c(menuBinding3);
                        // The tag and the text are both set to the new value. The tag is what the
                        // next tap reads, so the two must stay in step.
                        int i26 = i + 1;
                        menuBinding3.voucherCountTV.setTag(Integer.valueOf(i26));
                        MenuBinding menuBinding4 = availVoucherFragment.binding;
                        k_2.c(menuBinding4);
                        menuBinding4.voucherCountTV.setText(String.valueOf(i26));
                        return;
                    }
                    return;
                default:
                    // Any action outside 1 to 28 lands here, including unintended values, and the
                    // target must then be a VoucherDetailsFragment.
                    VoucherDetailsFragment voucherDetailsFragment = (VoucherDetailsFragment) this.target;
                    int i27 = VoucherDetailsFragment.DEFAULT_HEIGHT;
                    k_2.f("this$0", voucherDetailsFragment);
                    // The keyboard is dismissed first, and only when it is visible, before back
                    // navigation through a BaseActivity host.
                    if (voucherDetailsFragment.isKeyboardVisible()) {
                        voucherDetailsFragment.dismissKeyboard();
                    }
                    FragmentActivity activity10 = voucherDetailsFragment.getActivity();
                    BaseActivity baseActivity2 = null;
                    if (activity10 instanceof BaseActivity) {
                        baseActivity2 = (BaseActivity) activity10;
                    }
                    if (baseActivity2 != null) {
                        baseActivity2.onBackNavigation();
                        return;
                    }
                    return;
            }
        } catch (JSONException e) {
            // onClick cannot declare a checked exception, so a JSONException from any put above is
            // passed to sneakyThrow. It propagates as-is rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at runtime, so the original
        // exception object is thrown unchanged. The RuntimeException return type only lets callers
        // write throw so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
