/*
 * Dispatches view clicks to one of many screen actions, chosen by an integer type fixed when the
 * listener is built and applied to a target object that each branch casts to the class it needs.
 * One listener class serves back buttons, dialog dismissals, a tracked outlet call, the gated
 * offer-claim flow, profile and contact edits, favourite toggling and small layout animations.
 * Most branches look up the hosting BaseActivity through getActivity or getContext and quietly do
 * nothing when the host is some other class. Any throwable raised inside a branch, checked or not,
 * leaves onClick unchanged through sneakyThrow.
 */
package app.ui.clicks2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.auth.RegisterFragment;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.GuestProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions.DietaryFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;
import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.GalleryFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.ui.splash.MainActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.OTPEditText;

import java.util.ArrayList;
import java.util.Iterator;

import app.actions.MarketBaseFragment;
import app.actions.PhoneDialer;
import app.ui.widgets.CustomAlertDialog;
import animation.ShakeSuggestionController;
import app.ui.binding.AddWishlistBinding;
import app.ui.binding.AuthFormBinding;
import app.ui.binding.EditMobMailBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.OffersBinding;
import app.ui.binding.OtpFragmentBinding;
import app.ui.binding.ProductListBinding;
import checks.NullChecks;
import util.collections.EmptyLists;
import app.common.CommonUtilsKt;
import compat.PermissionCompat;
import core.VoidResult;
import app.country.picker.CountryItem;
import cuisine.Cuisine;
import dialog.DialogController;
import databinding.BindingHolder;
import app.home2.HomeAdapter;
import listeners.AnimatorFadeDispatcher;
import listeners.Dismissible;
import navigation.NavigationHelper;
import app.network.ApiClient;
import app.offer.detail.OfferDetailsViewModel;
import app.offers2.OfferListAdapter;
import app.offer.callbacks.CloseOtherHomeScreensAction;
import app.otp.callbacks.EditOtpViewModel;
import network.JsonUtils;
import app.profile.ConfirmDialog;
import api.ApiRequests;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import settings.AppSettings;
import app.silk.SilkDetailsAlert;
import strings.StringExtensions;
import strings.StringUtils;
import app.profile.subscriptions.IntentResultCallback;
import app.profile.subscriptions.IntentResultHandler;
import taxonomy.SaveFailureCallback;
import taxonomy.SaveSuccessCallback;
import app.taxonomy.TaxonomyAdapter;
import transitions.AutoTransitionSpec;
import transitions.TransitionLauncher;
import app.wishlist2.AddWishlistDialog;
import app.wishlist2.WishlistBottomSheet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared click listener: {@code type} selects which screen action runs on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Read on every click to pick the branch: 0 through 28 each select one action, and any other
     * value falls into the default branch, which expects a GalleryDetailsFragment target. The
     * field is final, so one listener instance always runs the same action.
     */
    public final int type;
    /**
     * Held as Object so one class can serve every branch. Each branch casts it to its own class,
     * so a type paired with the wrong target fails with a ClassCastException when the view is
     * clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Stores the pair as given. Nothing here checks that the target's class matches the class the
     * chosen type's branch casts to.
     */
    public ClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Wraps the whole dispatch because several branches call JSONObject.put, which declares
        // the checked JSONException, and View.OnClickListener.onClick cannot declare checked
        // exceptions. The catch passes every throwable to sneakyThrow, which rethrows it as it is.
        try {
            // These two locals are shared by the branches. obj holds the host when it is a
            // BaseActivity. obj2 is an untyped holder reused for whichever host class a branch
            // tests for, and it is cast back at each use. Every branch assigns them before reading
            // them.
            BaseActivity obj;
            Object obj2;
            switch (this.type) {
                // Type 0 cancels the target CancelableJob and returns without touching anything
                // else.
                case 0:
                    CancelableJob cancelableJob = (CancelableJob) this.target;
                    NullChecks.checkNotNullParameter("this$0", cancelableJob);
                    cancelableJob.cancel();
                    return;
                // Type 1 calls dismiss on any target that implements Dismissible. There is no
                // guard beyond the cast.
                case 1:
                    ((Dismissible) this.target).dismiss();
                    return;
                // Type 2 places a call to the outlet shown in a UserActionView. An empty
                // contactNumber ends the click at once, so neither the analytics event nor the
                // call happens when there is no number.
                case 2:
                    UserActionView userActionView = (UserActionView) this.target;
                    int i = UserActionView.INITIAL_VALUE;
                    NullChecks.checkNotNullParameter("this$0", userActionView);
                    if (userActionView.contactNumber.length() > 0) {
                        // The event is sent only when the shared AnalyticsTracker instance exists.
                        // A null tracker skips tracking, but the call still goes ahead. The event
                        // name is Call_outlet_click, with properties such as {"Outlet Name":
                        // outletName}.
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("Outlet Name", userActionView.outletName);
                            VoidResult unit = VoidResult.INSTANCE;
                            analyticsTracker.track("Call_outlet_click", jSONObject);
                        }
                        // The view's context must be a BaseActivity, because the permission
                        // launcher and the permissionCallback slot belong to that class. With any
                        // other context the click ends after tracking, and no call is attempted.
                        Context context = userActionView.getContext();
                        if (context instanceof BaseActivity) {
                            obj2 = (BaseActivity) context;
                        } else {
                            obj2 = null;
                        }
                        if (obj2 != null) {
                            String str = userActionView.contactNumber;
                            NullChecks.checkNotNullParameter("number", str);
                            String[] strArr = {"android.permission.CALL_PHONE"};
                            PhoneDialer phoneDialer = new PhoneDialer((BaseActivity) obj2, str);
                            BaseActivity baseActivity = (BaseActivity) obj2;
                            // Any result other than 0 counts as not granted. In that case the
                            // PhoneDialer is stored in the activity's permissionCallback, the
                            // CALL_PHONE request is launched, and this click returns without
                            // invoking the dialer. When the permission is already held, the dialer
                            // is invoked at once with Boolean.TRUE.
                            if (PermissionCompat.checkSelfPermission(baseActivity, strArr[0]) != 0) {
                                baseActivity.permissionCallback = phoneDialer;
                                baseActivity.multiplePermissionLauncher.launch(strArr, null);
                                return;
                            }
                            phoneDialer.l(Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    return;
                // Type 3 goes back through the host BaseActivity's onBackNavigation. If the
                // fragment is detached or hosted by another activity class, it does nothing.
                case 3:
                    RegisterFragment registerFragment = (RegisterFragment) this.target;
                    int i2 = RegisterFragment.INITIAL_INDEX;
                    NullChecks.checkNotNullParameter("this$0", registerFragment);
                    FragmentActivity activity = registerFragment.getActivity();
                    if (activity instanceof BaseActivity) {
                        obj = (BaseActivity) activity;
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        obj.onBackNavigation();
                        return;
                    }
                    return;
                // Type 4 also goes back, but first hides the soft keyboard using the back icon's
                // view. The keyboard is dismissed before the navigation.
                case 4:
                    LoginMobileFragment loginMobileFragment = (LoginMobileFragment) this.target;
                    int i3 = LoginMobileFragment.INITIAL_INDEX;
                    NullChecks.checkNotNullParameter("this$0", loginMobileFragment);
                    AuthFormBinding authFormBinding = loginMobileFragment.binding;
                    // The binding is read without a null guard. The branch expects the fragment's
                    // view to still be bound when the back icon is tapped.
                    NullChecks.checkNotNull(authFormBinding);
                    AppCompatImageView appCompatImageView = authFormBinding.backIcon;
                    NullChecks.checkNotNullExpressionValue("backIV", appCompatImageView);
                    CommonUtilsKt.hideKeyboard(appCompatImageView);
                    FragmentActivity activity2 = loginMobileFragment.getActivity();
                    if (activity2 instanceof BaseActivity) {
                        obj = (BaseActivity) activity2;
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        obj.onBackNavigation();
                        return;
                    }
                    return;
                // Type 5 dismisses the shake suggestion through its animated dismissal, passing
                // null as the only argument.
                case 5:
                    ShakeSuggestionController shakeSuggestionController = (ShakeSuggestionController) this.target;
                    NullChecks.checkNotNullParameter("this$0", shakeSuggestionController);
                    shakeSuggestionController.dismissAnimated(null);
                    return;
                // Type 6 closes the alert and passes the shared EmptyCloseCallback instance, not a
                // callback built for this click.
                case 6:
                    SilkDetailsAlert silkDetailsAlert = (SilkDetailsAlert) this.target;
                    NullChecks.checkNotNullParameter("this$0", silkDetailsAlert);
                    silkDetailsAlert.dismiss(SilkDetailsAlert.EmptyCloseCallback.INSTANCE);
                    return;
                // Type 7 differs from the other back actions because the target is the activity
                // itself. onBackNavigation is called on it directly, with no host lookup.
                case 7:
                    FiltersActivity filtersActivity = (FiltersActivity) this.target;
                    int i6 = FiltersActivity.launchCount;
                    NullChecks.checkNotNullParameter("this$0", filtersActivity);
                    filtersActivity.onBackNavigation();
                    return;
                // Type 8 records the profile-completion card status as true in the card manager,
                // clears isLoaded, and refreshes only adapter position 0. The flag is cleared
                // before notifyItemChanged, so the rebind of that position reads the new value.
                case 8:
                    HomeAdapter homeAdapter = (HomeAdapter) this.target;
                    int i7 = HomeAdapter.ProfileCardHolder.defaultValue;
                    NullChecks.checkNotNullParameter("this$0", homeAdapter);
                    homeAdapter.cardManager.setProfileCompletionCardStatus(true);
                    homeAdapter.isLoaded = false;
                    homeAdapter.notifyItemChanged(0);
                    return;
                // Type 9 opens the venue list in search mode, but only after a market has been
                // chosen. An empty market slug shows a short toast asking for a market and stops
                // there.
                case 9:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    boolean z = HomeFragment.refreshPending;
                    NullChecks.checkNotNullParameter("this$0", homeFragment);
                    if (homeFragment.getSessionManager().getMarketSlug().length() == 0) {
                        String string = homeFragment.getString(R.string.please_select_a_market_to_proceed);
                        NullChecks.checkNotNullExpressionValue("getString(...)", string);
                        homeFragment.showShortToast(string);
                        return;
                    }
                    // A null getActivity means the fragment is no longer attached, so navigation
                    // is skipped. The bundle sends opened_as_search=true to the venuesListFragment
                    // destination.
                    if (homeFragment.getActivity() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("opened_as_search", true);
                        VoidResult unit2 = VoidResult.INSTANCE;
                        MarketBaseFragment.navigateAnimatedBundleDefaults(homeFragment, R.id.venuesListFragment, bundle, 4);
                        return;
                    }
                    return;
                // Type 10 is the claim-offer action, gated in a fixed order. A guest is sent to
                // login with the claim saved for later. A session market that differs from the
                // fragment's market opens the market picker. An unverified email opens the email
                // editor. Only a signed-in user with a verified email in the matching market
                // reaches the offer screen.
                case 10:
                    AvailOfferDetailsFragment availOfferDetailsFragment = (AvailOfferDetailsFragment) this.target;
                    int i8 = AvailOfferDetailsFragment.DEFAULT_INDEX;
                    NullChecks.checkNotNullParameter("this$0", availOfferDetailsFragment);
                    if (availOfferDetailsFragment.getSessionManager().isGuest()) {
                        // Remember the claim so it resumes after login.
                        SharedPreferences.Editor edit = availOfferDetailsFragment.requireContext().getSharedPreferences("deep_link_manager_db", 0).edit();
                        // The record starts with target_activity set to HomeScreenActivity. It is
                        // replaced with VenueDetailsActivity when the fragment sits inside that
                        // activity, so the saved claim names the host it was made from.
                        JSONObject createJson = ApiRequests.createJson("target_activity", "HomeScreenActivity");
                        if (availOfferDetailsFragment.getActivity() instanceof VenueDetailsActivity) {
                            createJson.remove("target_activity");
                            createJson.put("target_activity", "VenueDetailsActivity");
                        }
                        // For a claim made inside a venue screen, the stored string looks like
                        // {"target_activity":"VenueDetailsActivity","trigger_point":"login","arguments":{"type":"claim_offer","campaign_slug":…,"outlet_slug":…,"campaign_name":…,"offer_id":…,"offer_type":…,"target_fragment_id":<availOfferDetailsFragment
                        // id>},"clear_on_start":true}. It is saved under data_json.
                        createJson.put("trigger_point", "login");
                        JSONObject createJson2 = new JSONObject();
                        createJson2.put("type", "claim_offer");
                        createJson2.put("campaign_slug", availOfferDetailsFragment.getViewModel().campaignSlug);
                        createJson2.put("outlet_slug", availOfferDetailsFragment.getViewModel().outletSlug);
                        createJson2.put("campaign_name", availOfferDetailsFragment.getViewModel().campaignName);
                        createJson2.put("offer_id", availOfferDetailsFragment.getViewModel().offerId);
                        createJson2.put("offer_type", availOfferDetailsFragment.getViewModel().offerType);
                        createJson2.put("target_fragment_id", R.id.availOfferDetailsFragment);
                        VoidResult unit3 = VoidResult.INSTANCE;
                        createJson.put("arguments", createJson2);
                        createJson.put("clear_on_start", true);
                        edit.putString("data_json", createJson.toString());
                        // commit writes the preference synchronously, so the record is stored
                        // before the login activity is started on the following lines. apply would
                        // write in the background instead.
                        edit.commit();
                        int i9 = MainActivity.DEFAULT_PAGE_ID;
                        // Login is reached through MainActivity's intent factory with
                        // loginMobileFragment as the page, plus the open_as_login extra set to
                        // true.
                        Intent createIntent = MainActivity.IntentFactory.createIntent(availOfferDetailsFragment.requireContext(), R.id.loginMobileFragment);
                        createIntent.putExtra("open_as_login", true);
                        availOfferDetailsFragment.startActivity(createIntent);
                        return;
                    }
                    // The session's market slug is compared with the slug this fragment was opened
                    // for. When they differ, the user must pick a market through the host's
                    // createMarketPicker before any claim can proceed. The picker receives a
                    // CloseOtherHomeScreensAction bound to this fragment.
                    if (!NullChecks.areEqual(availOfferDetailsFragment.getSessionManager().getMarketSlug(), availOfferDetailsFragment.getMarketSlug())) {
                        FragmentActivity activity3 = availOfferDetailsFragment.getActivity();
                        if (activity3 instanceof BaseActivity) {
                            obj = (BaseActivity) activity3;
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            obj.createMarketPicker(true, null, new CloseOtherHomeScreensAction(availOfferDetailsFragment));
                            return;
                        }
                        return;
                    }
                    if (!availOfferDetailsFragment.getSessionManager().isEmailVerified() && availOfferDetailsFragment.getSessionManager().getEmail().length() == 0) {
                        availOfferDetailsFragment.launchEditEmail(availOfferDetailsFragment.getSessionManager().getEmail(), false);
                        return;
                    } else if (!availOfferDetailsFragment.getSessionManager().isEmailVerified()) {
                        availOfferDetailsFragment.launchEditEmail(availOfferDetailsFragment.getSessionManager().getEmail(), true);
                        return;
                    } else {
                        // i8 is reused here to hold the destination id. It is availOfferFragment4
                        // when the host is VenueDetailsActivity and availOfferFragment3 otherwise,
                        // so the claim opens the offer screen registered for that host.
                        if (availOfferDetailsFragment.getActivity() instanceof VenueDetailsActivity) {
                            i8 = R.id.availOfferFragment4;
                        } else {
                            i8 = R.id.availOfferFragment3;
                        }
                        // The bundle carries the same five offer keys that the guest path saves
                        // under arguments. The direct path and the after-login path therefore
                        // identify the offer the same way.
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("campaign_slug", availOfferDetailsFragment.getViewModel().campaignSlug);
                        bundle2.putString("outlet_slug", availOfferDetailsFragment.getViewModel().outletSlug);
                        bundle2.putString("campaign_name", availOfferDetailsFragment.getViewModel().campaignName);
                        bundle2.putString("offer_id", availOfferDetailsFragment.getViewModel().offerId);
                        bundle2.putString("offer_type", availOfferDetailsFragment.getViewModel().offerType);
                        VoidResult unit4 = VoidResult.INSTANCE;
                        MarketBaseFragment.navigateAnimatedBundleDefaults(availOfferDetailsFragment, i8, bundle2, 4);
                        return;
                    }
                // Type 11 navigates back through the host BaseActivity, and does nothing when the
                // fragment has no such host.
                case 11:
                    AvailOfferFragment availOfferFragment = (AvailOfferFragment) this.target;
                    int i10 = AvailOfferFragment.DEFAULT_VALUE;
                    NullChecks.checkNotNullParameter("this$0", availOfferFragment);
                    FragmentActivity activity4 = availOfferFragment.getActivity();
                    if (activity4 instanceof BaseActivity) {
                        obj = (BaseActivity) activity4;
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        obj.onBackNavigation();
                        return;
                    }
                    return;
                // Type 12 opens the venue details screen for the offer's outlet. Before that, when
                // the tracker exists, it records an outlet click tagged with the source label
                // "Offer Details Tab".
                case 12:
                    OfferVenueDetailsFragment offerVenueDetailsFragment = (OfferVenueDetailsFragment) this.target;
                    int i11 = OfferVenueDetailsFragment.INITIAL_FLAG;
                    NullChecks.checkNotNullParameter("this$0", offerVenueDetailsFragment);
                    AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                    if (analyticsTracker2 != null) {
                        analyticsTracker2.trackOutletClick(offerVenueDetailsFragment.outletName, "Offer Details Tab");
                    }
                    FragmentActivity activity5 = offerVenueDetailsFragment.getActivity();
                    if (activity5 instanceof BaseActivity) {
                        obj2 = (BaseActivity) activity5;
                    } else {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        int i12 = VenueDetailsActivity.DEFAULT_VALUE;
                        String str2 = offerVenueDetailsFragment.outletName;
                        OfferDetailsViewModel offerDetailsViewModel = offerVenueDetailsFragment.viewModel;
                        // The view model must be set by now. When it is null,
                        // throwUninitializedPropertyAccessException is called with "viewModel",
                        // and the throw null that follows ends the branch for the compiler.
                        if (offerDetailsViewModel != null) {
                            String str3 = offerDetailsViewModel.outletSlug;
                            NullChecks.checkNotNull(offerVenueDetailsFragment.binding);
                            NullChecks.checkNotNull(offerVenueDetailsFragment.binding);
                            NullChecks.checkNotNull(offerVenueDetailsFragment.binding);
                            // The launcher receives the outlet name, the view model's outlet slug,
                            // an empty string and null, in that order.
                            VenueDetailsActivity.VenueDetailsLauncher.startWithImage((BaseActivity) obj2, str2, str3, "", null);
                            return;
                        }
                        NullChecks.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                // Type 13 switches the offers list to the voucher tab. It does nothing when that
                // tab is already selected or a refresh is running, so repeated taps do not restart
                // the load.
                case 13:
                    OffersFragment offersFragment = (OffersFragment) this.target;
                    boolean z2 = OffersFragment.needsReload;
                    NullChecks.checkNotNullParameter("this$0", offersFragment);
                    OffersBinding offersBinding = offersFragment._binding;
                    NullChecks.checkNotNull(offersBinding);
                    // Paging is reset in full before fetching: offerPageIndex becomes 0,
                    // offerItems is cleared, offerPage is set to 2, isLastPage becomes false and
                    // isLoading becomes false. The adapter is then emptied, and fetchPage runs
                    // last so the request starts from this cleared state.
                    if (!offersBinding.voucherTab.isSelected() && !offersFragment.getViewModel().isRefreshing) {
                        offersFragment.getViewModel().offerPageIndex = 0;
                        offersFragment.getViewModel().offerItems.clear();
                        offersFragment.getViewModel().offerPage = 2;
                        offersFragment.updateTabSelection();
                        offersFragment.getViewModel().isLastPage = false;
                        offersFragment.getViewModel().isLoading.setValue(Boolean.FALSE);
                        OfferListAdapter offerListAdapter = offersFragment.rvAdapter;
                        if (offerListAdapter == null) {
                            NullChecks.throwUninitializedPropertyAccessException("rvAdapter");
                            throw null;
                        }
                        // The adapter is given the shared EmptyLists.EMPTY list, not offerItems,
                        // so the list stays blank until new data is assigned. notifyDataSetChanged
                        // then redraws it empty before the loading view appears.
                        offerListAdapter.dataList = EmptyLists.EMPTY;
                        offerListAdapter.notifyDataSetChanged();
                        offersFragment.showLoading();
                        offersFragment.fetchPage();
                        AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                        if (analyticsTracker3 != null) {
                            AnalyticsTracker.trackEvent(analyticsTracker3, "Vouchers_Tab");
                            return;
                        }
                        return;
                    }
                    return;
                // Type 14 opens the terms page in WebViewActivity, using the localized
                // terms_conditions string as the screen title and a fixed address.
                case 14:
                    GuestProfileFragment guestProfileFragment = (GuestProfileFragment) this.target;
                    int i13 = GuestProfileFragment.DEFAULT_VALUE;
                    NullChecks.checkNotNullParameter("this$0", guestProfileFragment);
                    int i14 = WebViewActivity.DEFAULT_FLAGS;
                    Context requireContext = guestProfileFragment.requireContext();
                    String string2 = guestProfileFragment.getString(R.string.terms_conditions);
                    NullChecks.checkNotNullExpressionValue("getString(...)", string2);
                    WebViewActivity.WebViewLauncher.start(requireContext, string2, "https://www.company.example/about/terms-of-use.mi");
                    return;
                // Type 15 writes theme mode -1 to the session, refreshes the menu selection, and
                // then applies the same -1 through AppSettings.setMode. The saved mode and the
                // applied mode always match after the tap.
                case 15:
                    SettingsFragment settingsFragment = (SettingsFragment) this.target;
                    int i15 = SettingsFragment.DEFAULT_MODE;
                    NullChecks.checkNotNullParameter("this$0", settingsFragment);
                    settingsFragment.getSessionManager().setAppTheme(-1);
                    settingsFragment.updateMenuSelection();
                    AppSettings.setMode(-1);
                    return;
                // Type 16 closes the dialog that hosts the DranoLixFragment when NavigationHelper
                // finds one. A null controller means there is nothing to close.
                case 16:
                    DranoLixFragment dranoLixFragment = (DranoLixFragment) this.target;
                    int i16 = DranoLixFragment.INITIAL_STATE;
                    NullChecks.checkNotNullParameter("this$0", dranoLixFragment);
                    DialogController findDialogController = NavigationHelper.findDialogController(dranoLixFragment);
                    if (findDialogController != null) {
                        findDialogController.dismissIfShowing();
                        return;
                    }
                    return;
                // Type 17 saves the chosen dietary options to the server.
                case 17:
                    DietaryFragment dietaryFragment = (DietaryFragment) this.target;
                    int i17 = DietaryFragment.DEFAULT_STATE;
                    NullChecks.checkNotNullParameter("this$0", dietaryFragment);
                    TaxonomyAdapter taxonomyAdapter = dietaryFragment.rvAdapter;
                    if (taxonomyAdapter != null) {
                        // Ids are collected in the adapter's selection order. For example,
                        // selected items with ids 3 and 7 give [3,7] and the body
                        // {"taxonomyID":[3,7],"type":"suitable-diet"}. With nothing selected, an
                        // empty array is posted.
                        ArrayList<Cuisine> selectedItems = taxonomyAdapter.getSelectedItems();
                        JSONArray jSONArray = new JSONArray();
                        Iterator it = selectedItems.iterator();
                        while (it.hasNext()) {
                            jSONArray.put(((Cuisine) it.next()).id);
                        }
                        ProductListBinding productListBinding = dietaryFragment.binding;
                        NullChecks.checkNotNull(productListBinding);
                        // The action button's loading state and touch blocking are set before the
                        // request is posted, and nothing in this branch clears them. The success
                        // callback receives the fragment, and the failure callback receives the
                        // fragment plus the array that was sent.
                        productListBinding.actionButton.startLoading();
                        dietaryFragment.blockTouches();
                        ApiClient apiClient = new ApiClient(dietaryFragment.requireContext(), 0L, 6);
                        apiClient.setEndpoint("v1.0/updateFavouriteTaxonomy");
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("taxonomyID", jSONArray);
                        jSONObject2.put("type", "suitable-diet");
                        apiClient.postJson(jSONObject2, new SaveSuccessCallback(dietaryFragment), new SaveFailureCallback(dietaryFragment, jSONArray));
                        return;
                    }
                    // A null rvAdapter means the list was never set up.
                    // throwUninitializedPropertyAccessException names "rvAdapter", and no request
                    // is made.
                    NullChecks.throwUninitializedPropertyAccessException("rvAdapter");
                    throw null;
                // Type 18 brings the ConfirmDialog's second panel into view beside the first
                // panel.
                case 18:
                    ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                    NullChecks.checkNotNullParameter("this$0", confirmDialog);
                    // The tapped view stops accepting clicks first, so later taps on it do not run
                    // this branch again.
                    view.setClickable(false);
                    View view2 = confirmDialog.secondDialog;
                    // The second panel is made visible before the null checks. If firstDialog or
                    // contentLayout is missing, the panel still appears, but without the
                    // constraint change and animation.
                    CommonUtilsKt.setVisible(view2);
                    View view3 = confirmDialog.firstDialog;
                    if (view3 != null) {
                        ConstraintLayout constraintLayout = confirmDialog.contentLayout;
                        if (constraintLayout != null) {
                            CommonUtilsKt.setVisible(view2);
                            obj2 = confirmDialog.constraints;
                            ((ConstraintSet) obj2).clone(constraintLayout);
                            ((ConstraintSet) obj2).clear(view2.getId(), 6);
                            // In ConstraintSet, sides 6 and 7 are START and END. The second
                            // panel's start is pinned to the layout's start with a 16dp margin.
                            // The first panel's old start link is cleared, and its end is tied to
                            // the second panel's start.
                            confirmDialog.constraints.connect(view2.getId(), 6, constraintLayout.getId(), 6, CommonUtilsKt.dpToPx(16));
                            ((ConstraintSet) obj2).clear(view3.getId(), 6);
                            ((ConstraintSet) obj2).connect(view3.getId(), 7, view2.getId(), 6);
                            // The transition is begun before applyTo, so the constraint change it
                            // records is animated over 400 milliseconds with an accelerating
                            // curve, instead of jumping straight to the new layout.
                            AutoTransitionSpec autoTransition = new AutoTransitionSpec();
                            autoTransition.setInterpolator(new AccelerateInterpolator());
                            autoTransition.setDuration(400L);
                            TransitionLauncher.beginDelayed(constraintLayout, autoTransition);
                            ((ConstraintSet) obj2).applyTo(constraintLayout);
                            return;
                        }
                        return;
                    }
                    return;
                // Type 19 opens the country picker on the profile edit screen.
                case 19:
                    ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                    int i18 = ProfileEditFragment.DEFAULT_INDEX;
                    NullChecks.checkNotNullParameter("this$0", profileEditFragment);
                    profileEditFragment.showCountryPicker();
                    return;
                // Type 20 checks the entry on the mobile/email edit screen, choosing phone or
                // email by the view model's loginWithPhone flag. Each failed check shows an alert
                // and stops. showConfirmDialog is reached only after a valid value has been stored
                // in the view model.
                case 20:
                    EditMobMailFragment editMobMailFragment = (EditMobMailFragment) this.target;
                    int i19 = EditMobMailFragment.UNSET_POSITION;
                    NullChecks.checkNotNullParameter("this$0", editMobMailFragment);
                    if (editMobMailFragment.getViewModel().loginWithPhone) {
                        EditMobMailBinding editMobMailBinding = editMobMailFragment.binding;
                        NullChecks.checkNotNull(editMobMailBinding);
                        // The phone text is used untrimmed. It is first checked for emptiness and
                        // then validated against the isoCode of the country selected in the view
                        // model.
                        String valueOf = String.valueOf(editMobMailBinding.phoneInput.getText());
                        if (JsonUtils.isEmpty(valueOf)) {
                            Context requireContext2 = editMobMailFragment.requireContext();
                            String string3 = editMobMailFragment.getString(R.string.enter_phone_number);
                            NullChecks.checkNotNullExpressionValue("getString(...)", string3);
                            CustomAlertDialog.CustomAlertFactory.show(requireContext2, string3, null, null, null, 28);
                            return;
                        }
                        if (!CommonUtilsKt.isValidPhoneNumber(valueOf, editMobMailFragment.getViewModel().country.isoCode)) {
                            Context requireContext3 = editMobMailFragment.requireContext();
                            String string4 = editMobMailFragment.getString(R.string.invalid_phone_number);
                            NullChecks.checkNotNullExpressionValue("getString(...)", string4);
                            CustomAlertDialog.CustomAlertFactory.show(requireContext3, string4, null, null, null, 28);
                            return;
                        }
                        editMobMailFragment.getViewModel().mobile = valueOf;
                    } else {
                        EditMobMailBinding editMobMailBinding2 = editMobMailFragment.binding;
                        NullChecks.checkNotNull(editMobMailBinding2);
                        // The email is trimmed before both checks, and the trimmed value is what
                        // gets stored in mail.
                        String obj3 = StringExtensions.trim(editMobMailBinding2.emailInput.getText()).toString();
                        if (JsonUtils.isEmpty(obj3)) {
                            Context requireContext4 = editMobMailFragment.requireContext();
                            String string5 = editMobMailFragment.getString(R.string.enter_email);
                            NullChecks.checkNotNullExpressionValue("getString(...)", string5);
                            CustomAlertDialog.CustomAlertFactory.show(requireContext4, string5, null, null, null, 28);
                            return;
                        }
                        if (!CommonUtilsKt.isValidEmail(obj3)) {
                            Context requireContext5 = editMobMailFragment.requireContext();
                            String string6 = editMobMailFragment.getString(R.string.invalid_email);
                            NullChecks.checkNotNullExpressionValue("getString(...)", string6);
                            CustomAlertDialog.CustomAlertFactory.show(requireContext5, string6, null, null, null, 28);
                            return;
                        }
                        editMobMailFragment.getViewModel().mail = obj3;
                    }
                    editMobMailFragment.showConfirmDialog();
                    return;
                // Type 21 is the back action on the OTP screen. It hides the keyboard from the
                // first OTP field when the binding and field exist. Navigation happens only when
                // dismissIfShowing returns false.
                case 21:
                    EditOTPFragment editOTPFragment = (EditOTPFragment) this.target;
                    int i24 = EditOTPFragment.requestCode;
                    NullChecks.checkNotNullParameter("this$0", editOTPFragment);
                    OtpFragmentBinding otpFragmentBinding = editOTPFragment.binding;
                    if (otpFragmentBinding != null) {
                        OTPEditText oTPEditText = (OTPEditText) otpFragmentBinding.otp1Field;
                        if (oTPEditText != null) {
                            CommonUtilsKt.hideKeyboard(oTPEditText);
                        }
                    }
                    if (!NavigationHelper.findDialogController(editOTPFragment).dismissIfShowing()) {
                        Bundle bundle3 = new Bundle();
                        // The view model is checked again before each of the five values is read
                        // into the bundle. A null at any point calls
                        // throwUninitializedPropertyAccessException with "viewModel" and ends the
                        // branch with throw null.
                        EditOtpViewModel editOtpViewModel3 = editOTPFragment.otpViewModel;
                        if (editOtpViewModel3 != null) {
                            bundle3.putBoolean("open_with_mobile", editOtpViewModel3.openWithMobile);
                            EditOtpViewModel editOtpViewModel4 = editOTPFragment.otpViewModel;
                            if (editOtpViewModel4 != null) {
                                bundle3.putString("mobile", editOtpViewModel4.mobile);
                                EditOtpViewModel editOtpViewModel5 = editOTPFragment.otpViewModel;
                                if (editOtpViewModel5 != null) {
                                    bundle3.putString("country_json", editOtpViewModel5.countryJson.toString());
                                    EditOtpViewModel editOtpViewModel6 = editOTPFragment.otpViewModel;
                                    if (editOtpViewModel6 != null) {
                                        bundle3.putString("email", editOtpViewModel6.email);
                                        EditOtpViewModel editOtpViewModel7 = editOTPFragment.otpViewModel;
                                        if (editOtpViewModel7 != null) {
                                            bundle3.putBoolean("open_for_verification", editOtpViewModel7.openForVerification);
                                            // The bundle reopens editMobMailFragment within
                                            // nav_graph2 with open_with_mobile, mobile,
                                            // country_json, email and open_for_verification, all
                                            // taken from the OTP view model.
                                            editOTPFragment.navigateAnimated(R.id.editMobMailFragment, bundle3, R.id.nav_graph2);
                                            return;
                                        }
                                        NullChecks.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    NullChecks.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                NullChecks.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            NullChecks.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        NullChecks.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                // Type 22 opens mobile editing from the subscriptions screen. It prefills the
                // number only when a mobile is stored but not yet verified.
                case 22:
                    MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) this.target;
                    int i25 = MySubscriptionsFragment.DEFAULT_FLAGS;
                    NullChecks.checkNotNullParameter("this$0", mySubscriptionsFragment);
                    if (mySubscriptionsFragment.getSessionManager().getMobile().length() > 0 && !mySubscriptionsFragment.getSessionManager().isMobileVerified()) {
                        String replaceText = StringUtils.replaceText(mySubscriptionsFragment.getSessionManager().getMobile(), "+", "", false);
                        // A stored country whose isdCode is empty is swapped for the fixed country
                        // record parsed here, so the editor always receives a country with a
                        // dialling code.
                        CountryItem countryItem = new CountryItem(mySubscriptionsFragment.getSessionManager().getCountryJson());
                        // Fall back to a default country when none is stored.
                        if (countryItem.isdCode.length() == 0) {
                            JSONObject parseJson = JsonUtils.parseJson("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.company.example\\/flags\\/ae.png\"}");
                            CountryItem countryItem2 = new CountryItem(parseJson);
                            countryItem = countryItem2;
                        }
                        // The '+' is removed from both the number and the dialling code before
                        // they are compared, so a number stored as "+44…" matches a code stored as
                        // "44" or "+44".
                        String replaceText2 = StringUtils.replaceText(countryItem.isdCode, "+", "", false);
                        // Strip the dialling code prefix from the stored number.
                        if (StringUtils.startsWith(replaceText, replaceText2, false) && replaceText.length() > replaceText2.length()) {
                            // For example, mobile "+44712345" with isdCode "44" becomes
                            // "44712345", which starts with "44" and is longer, so the editor gets
                            // "712345". A stored number of just "44" stays "44", because the
                            // length test fails.
                            replaceText = replaceText.substring(replaceText2.length());
                            NullChecks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", replaceText);
                        }
                        mySubscriptionsFragment.openMobileEdit(replaceText, countryItem, false, new IntentResultHandler(mySubscriptionsFragment));
                        return;
                    }
                    // This path covers an empty stored mobile or one already verified. The editor
                    // opens empty with the same fallback country, and its result goes to an
                    // IntentResultCallback rather than the IntentResultHandler used above.
                    CountryItem countryItem3 = new CountryItem(mySubscriptionsFragment.getSessionManager().getCountryJson());
                    if (countryItem3.isdCode.length() == 0) {
                        JSONObject parseJson2 = JsonUtils.parseJson("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.company.example\\/flags\\/ae.png\"}");
                        CountryItem countryItem4 = new CountryItem(parseJson2);
                        countryItem3 = countryItem4;
                    }
                    mySubscriptionsFragment.openMobileEdit("", countryItem3, false, new IntentResultCallback(mySubscriptionsFragment));
                    return;
                // Type 23 hands off to the support fragment's finishIfNotSignedIn and does nothing
                // else.
                case 23:
                    ContactSupportFragment contactSupportFragment = (ContactSupportFragment) this.target;
                    int i26 = ContactSupportFragment.INITIAL_VALUE;
                    NullChecks.checkNotNullParameter("this$0", contactSupportFragment);
                    contactSupportFragment.finishIfNotSignedIn();
                    return;
                // Type 24 hides the keyboard from the wishlist name field and then hides the
                // dialog. A null binding raises throwUninitializedPropertyAccessException for
                // "binding" before either step.
                case 24:
                    AddWishlistDialog addWishlistDialog = (AddWishlistDialog) this.target;
                    NullChecks.checkNotNullParameter("this$0", addWishlistDialog);
                    AddWishlistBinding addWishlistBinding = addWishlistDialog.binding;
                    if (addWishlistBinding != null) {
                        MCVEditText mCVEditText = addWishlistBinding.nameInput;
                        NullChecks.checkNotNullExpressionValue("nameET", mCVEditText);
                        CommonUtilsKt.hideKeyboard(mCVEditText);
                        addWishlistDialog.hideDialog();
                        return;
                    }
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                // Type 25 asks the bottom sheet to create a wishlist. All the work is in
                // createWishlist.
                case 25:
                    WishlistBottomSheet wishlistBottomSheet = (WishlistBottomSheet) this.target;
                    NullChecks.checkNotNullParameter("this$0", wishlistBottomSheet);
                    wishlistBottomSheet.createWishlist();
                    return;
                // Type 26 makes the header root and the toolbar view visible, then runs a 0-to-1
                // animation over 300 milliseconds with a decelerating curve. Each frame is passed
                // to AnimatorFadeDispatcher with selector 6 and the fragment.
                case 26:
                    WishlistDetailsFragment wishlistDetailsFragment = (WishlistDetailsFragment) this.target;
                    NullChecks.checkNotNullParameter("this$0", wishlistDetailsFragment);
                    ListBinding listBinding = wishlistDetailsFragment.binding;
                    NullChecks.checkNotNull(listBinding);
                    ConstraintLayout root = ((BindingHolder) listBinding.headerView).getRoot();
                    NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                    CommonUtilsKt.setVisible(root);
                    ListBinding listBinding2 = wishlistDetailsFragment.binding;
                    NullChecks.checkNotNull(listBinding2);
                    View view4 = listBinding2.toolbar;
                    NullChecks.checkNotNullExpressionValue("actionMenuBG", view4);
                    CommonUtilsKt.setVisible(view4);
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setInterpolator(new DecelerateInterpolator());
                    ofFloat.setDuration(300L);
                    ofFloat.addUpdateListener(new AnimatorFadeDispatcher(6, wishlistDetailsFragment));
                    ofFloat.start();
                    return;
                // Type 27 toggles the favourite state of the outlet on the booking screen. A guest
                // gets the host's login-required dialog instead and nothing is changed.
                case 27:
                    BookNowFragment bookNowFragment = (BookNowFragment) this.target;
                    int i29 = BookNowFragment.INITIAL_VALUE;
                    NullChecks.checkNotNullParameter("this$0", bookNowFragment);
                    if (bookNowFragment.getSessionManager().isGuest()) {
                        FragmentActivity activity6 = bookNowFragment.getActivity();
                        if (activity6 instanceof BaseActivity) {
                            obj = (BaseActivity) activity6;
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            obj.showLoginRequiredDialog();
                            return;
                        }
                        return;
                    }
                    FavoriteOutletStore favoriteOutletStore = bookNowFragment.favouriteManager;
                    if (favoriteOutletStore != null) {
                        // The requested state is the opposite of the current one for selectedId.
                        // An outlet that is currently a favourite gives false, and one that is not
                        // gives true.
                        boolean z3 = !favoriteOutletStore.isFavorite(bookNowFragment.getViewModel().selectedId);
                        FragmentActivity activity7 = bookNowFragment.getActivity();
                        // Page-view tracking receives the new state only when the host is an
                        // OutletDetailsActivity. obj2 is then reused to test whether the context
                        // is a BaseActivity.
                        if (activity7 instanceof OutletDetailsActivity) {
                            obj2 = (OutletDetailsActivity) activity7;
                        } else {
                            obj2 = null;
                        }
                        if (obj2 != null) {
                            ((OutletDetailsActivity) obj2).trackPageView(z3);
                        }
                        Context context2 = bookNowFragment.getContext();
                        if (context2 instanceof BaseActivity) {
                            obj2 = (BaseActivity) context2;
                        } else {
                            obj2 = null;
                        }
                        if (obj2 != null) {
                            // loadOutlet receives the new state, the selected id, null, and a
                            // FavouriteStateCollector bound to this fragment. Without a
                            // BaseActivity context, nothing is sent.
                            String str4 = bookNowFragment.getViewModel().selectedId;
                            com.pelridor.morecravings.ui.outletdetails.fragments.booking.FavouriteStateCollector favouriteStateCollector = new com.pelridor.morecravings.ui.outletdetails.fragments.booking.FavouriteStateCollector(bookNowFragment);
                            int i30 = BaseActivity.DEFAULT_INT;
                            ((BaseActivity) obj2).loadOutlet(z3, str4, null, favouriteStateCollector);
                            return;
                        }
                        return;
                    }
                    NullChecks.throwUninitializedPropertyAccessException("favouriteManager");
                    throw null;
                // Type 28 follows the same guest check and toggle as type 27. It uses the view
                // model's title as the outlet key and passes a FavouriteIconRefresher as the
                // callback.
                case 28:
                    GalleryFragment galleryFragment = (GalleryFragment) this.target;
                    int i31 = GalleryFragment.DEFAULT_INDEX;
                    NullChecks.checkNotNullParameter("this$0", galleryFragment);
                    if (galleryFragment.getSessionManager().isGuest()) {
                        FragmentActivity activity8 = galleryFragment.getActivity();
                        if (activity8 instanceof BaseActivity) {
                            obj = (BaseActivity) activity8;
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            obj.showLoginRequiredDialog();
                            return;
                        }
                        return;
                    }
                    FavoriteOutletStore favoriteOutletStore2 = galleryFragment.favouriteManager;
                    if (favoriteOutletStore2 != null) {
                        boolean z4 = !favoriteOutletStore2.isFavorite(galleryFragment.getViewModel().title);
                        FragmentActivity activity9 = galleryFragment.getActivity();
                        if (activity9 instanceof OutletDetailsActivity) {
                            obj2 = (OutletDetailsActivity) activity9;
                        } else {
                            obj2 = null;
                        }
                        if (obj2 != null) {
                            ((OutletDetailsActivity) obj2).trackPageView(z4);
                        }
                        Context context3 = galleryFragment.getContext();
                        if (context3 instanceof BaseActivity) {
                            obj2 = (BaseActivity) context3;
                        } else {
                            obj2 = null;
                        }
                        if (obj2 != null) {
                            String str5 = galleryFragment.getViewModel().title;
                            GalleryFragment.FavouriteIconRefresher favouriteIconRefresher = new GalleryFragment.FavouriteIconRefresher(galleryFragment);
                            int i32 = BaseActivity.DEFAULT_INT;
                            ((BaseActivity) obj2).loadOutlet(z4, str5, null, favouriteIconRefresher);
                            return;
                        }
                        return;
                    }
                    NullChecks.throwUninitializedPropertyAccessException("favouriteManager");
                    throw null;
                // Any type outside 0 to 28 lands here. The target must be a
                // GalleryDetailsFragment, and the action is a back navigation through its
                // BaseActivity host.
                default:
                    GalleryDetailsFragment galleryDetailsFragment = (GalleryDetailsFragment) this.target;
                    int i33 = GalleryDetailsFragment.INITIAL_INDEX;
                    NullChecks.checkNotNullParameter("this$0", galleryDetailsFragment);
                    FragmentActivity activity10 = galleryDetailsFragment.getActivity();
                    if (activity10 instanceof BaseActivity) {
                        obj = (BaseActivity) activity10;
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        obj.onBackNavigation();
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // The throw keyword gives the compiler a terminating statement. sneakyThrow never
            // returns, so its RuntimeException result is never produced.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // with its own type and stack trace. Callers inferring T as RuntimeException lets the
        // method skip the throws clause.
        throw (T) thrown;
    }
}
