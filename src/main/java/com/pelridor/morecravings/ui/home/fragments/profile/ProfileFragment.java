/*
 * Shows the user's profile screen and routes its menu taps to listener classes. J inflates
 * fragment_profile, checks every required view and stores the resulting ProfileBinding, W hooks up
 * the click targets and starts loading the profile, and K clears the binding. Loaded profile JSON
 * is kept in viewModel.userData: ProfileLoadedCallback writes it, S clears it before a refetch,
 * and updateBanner reads it to fill or hide the banner panel. Because W dereferences _binding
 * directly, it depends on J having completed first, while updateBanner checks for a missing
 * binding itself.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import ae.m_2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.widgets.MCVMenuView;

import app.ui.binding.ContentPanelBinding;
import app.ui.binding.NavMenuBinding;
import app.ui.binding.ProfileBinding;

import network.JsonUtils;

import k6.a_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONObject;

import profile.handlers.ProfileActionListener;
import profile.handlers.ProfileLayoutListener;
import profile.handlers.ProfileLinkListener;
import profile.handlers.ProfileSectionListener;
import profile.handlers.ProfileSubscriptionListener;
import profile.handlers.ProfileUserDataBinder;
import profile.handlers.ProfileViewModel;

import app.common.CommonUtilsKt;

public final class ProfileFragment
        extends MarketBaseFragment {
    public ProfileViewModel viewModel;
    /**
     * Set only at the end of J once every required view was found, and set back to null in K; W
     * dereferences it without a check, while updateBanner returns early when it is null.
     */
    public ProfileBinding _binding;
    /**
     * Holds the same parsed value currentColor starts with, and being final it stays fixed while
     * currentColor can be reassigned.
     */
    public final int defaultColor = Color.parseColor("#AF406A");
    /**
     * Not final; S hands whatever value it holds at that moment to the host BaseActivity's
     * setStatusBarColorCompat.
     */
    public int currentColor = Color.parseColor("#AF406A");

    /**
     * Assigned 0 in the static initializer at the end of the class rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Runs super.I first, then creates the view model and records a screen event with the labels
     * profile_page and profile and an empty third argument. S, updateBanner and both callbacks
     * read viewModel, so this assignment has to happen before any of them run.
     */
    @Override
    public final void I(final Bundle bundle) {
        super.I(bundle);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        getFbEventManager().trackScreen("profile_page", "profile", "");
    }

    /**
     * Checks each required view in a fixed order and builds the three bindings only when all are
     * present, storing them in _binding and returning the inflated root. If any check fails
     * nothing is stored and a NullPointerException is thrown instead, so _binding is never left
     * partly built.
     */
    @Override
    public final View J(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false keeps the inflated view detached from container while still letting
        // container supply its layout parameters.
        View fragmentProfileNew = inflater.inflate(com.pelridor.morecravings.R.layout.fragment_profile, container, false);

        // Binds every required view; the first missing one is reported by its resource name.
        int id = com.pelridor.morecravings.R.id.headerBGHolder;
        ConstraintLayout headerBGHolder = (ConstraintLayout) a_2.l(fragmentProfileNew, id);
        if (headerBGHolder != null) {
            id = com.pelridor.morecravings.R.id.headerHolder;
            ConstraintLayout headerHolder = (ConstraintLayout) a_2.l(fragmentProfileNew, id);
            if (headerHolder != null) {
                id = com.pelridor.morecravings.R.id.nestedSV;
                NestedScrollView nestedSV = (NestedScrollView) a_2.l(fragmentProfileNew, id);
                if (nestedSV != null) {
                    id = com.pelridor.morecravings.R.id.profileMenus;
                    // From here the menu items, section labels and guidelines are looked up with
                    // profileMenus as the first argument instead of the inflated root.
                    View profileMenus = a_2.l(fragmentProfileNew, id);
                    if (profileMenus != null) {
                        id = com.pelridor.morecravings.R.id.generalTV;
                        TextView generalTV = (TextView) a_2.l(profileMenus, id);
                        if (generalTV != null) {
                            // The two guidelines, the three section TextViews and, further down,
                            // verifyMaileCard must all be present or J throws, even though none of
                            // them is passed into a binding.
                            id = com.pelridor.morecravings.R.id.guidelineL;
                            Guideline guidelineL = (Guideline) a_2.l(profileMenus, id);
                            if (guidelineL != null) {
                                id = com.pelridor.morecravings.R.id.guidelineR;
                                Guideline guidelineR = (Guideline) a_2.l(profileMenus, id);
                                if (guidelineR != null) {
                                    id = com.pelridor.morecravings.R.id.menuAbout;
                                    MCVMenuView menuAbout = (MCVMenuView) a_2.l(profileMenus, id);
                                    if (menuAbout != null) {
                                        id = com.pelridor.morecravings.R.id.menuChangeCountry;
                                        MCVMenuView menuChangeCountry = (MCVMenuView) a_2.l(profileMenus, id);
                                        if (menuChangeCountry != null) {
                                            id = com.pelridor.morecravings.R.id.menuCuisines;
                                            MCVMenuView menuCuisines = (MCVMenuView) a_2.l(profileMenus, id);
                                            if (menuCuisines != null) {
                                                id = com.pelridor.morecravings.R.id.menuDietaryOptions;
                                                MCVMenuView menuDietaryOptions = (MCVMenuView) a_2.l(profileMenus, id);
                                                if (menuDietaryOptions != null) {
                                                    id = com.pelridor.morecravings.R.id.menuFavourites;
                                                    MCVMenuView menuFavourites = (MCVMenuView) a_2.l(profileMenus, id);
                                                    if (menuFavourites != null) {
                                                        id = com.pelridor.morecravings.R.id.menuLogout;
                                                        MCVMenuView menuLogout = (MCVMenuView) a_2.l(profileMenus, id);
                                                        if (menuLogout != null) {
                                                            id = com.pelridor.morecravings.R.id.menuOffers;
                                                            MCVMenuView menuOffers = (MCVMenuView) a_2.l(profileMenus, id);
                                                            if (menuOffers != null) {
                                                                id = com.pelridor.morecravings.R.id.menuPrivacy;
                                                                MCVMenuView menuPrivacy = (MCVMenuView) a_2.l(profileMenus, id);
                                                                if (menuPrivacy != null) {
                                                                    id = com.pelridor.morecravings.R.id.menuSettings;
                                                                    MCVMenuView menuSettings = (MCVMenuView) a_2.l(profileMenus, id);
                                                                    if (menuSettings != null) {
                                                                        id = com.pelridor.morecravings.R.id.menuSpecialCodes;
                                                                        MCVMenuView menuSpecialCodes = (MCVMenuView) a_2.l(profileMenus, id);
                                                                        if (menuSpecialCodes != null) {
                                                                            id = com.pelridor.morecravings.R.id.menuSubscriptions;
                                                                            MCVMenuView menuSubscriptions = (MCVMenuView) a_2.l(profileMenus, id);
                                                                            if (menuSubscriptions != null) {
                                                                                id = com.pelridor.morecravings.R.id.menuSupport;
                                                                                MCVMenuView menuSupport = (MCVMenuView) a_2.l(profileMenus, id);
                                                                                if (menuSupport != null) {
                                                                                    id = com.pelridor.morecravings.R.id.menuTerms;
                                                                                    MCVMenuView menuTerms = (MCVMenuView) a_2.l(profileMenus, id);
                                                                                    if (menuTerms != null) {
                                                                                        id = com.pelridor.morecravings.R.id.menuUpdate;
                                                                                        MCVMenuView menuUpdate = (MCVMenuView) a_2.l(profileMenus, id);
                                                                                        if (menuUpdate != null) {
                                                                                            id = com.pelridor.morecravings.R.id.personalisationTV;
                                                                                            TextView personalisationTV = (TextView) a_2.l(profileMenus, id);
                                                                                            if (personalisationTV != null) {
                                                                                                id = com.pelridor.morecravings.R.id.profileSettingsTV;
                                                                                                TextView profileSettingsTV = (TextView) a_2.l(profileMenus, id);
                                                                                                if (profileSettingsTV != null) {
                                                                                                    id = com.pelridor.morecravings.R.id.verifyMailHolder;
                                                                                                    // The banner views below are looked up with
                                                                                                    // verifyMailHolder as the first argument;
                                                                                                    // verifyMailHolder itself later becomes the root of
                                                                                                    // ContentPanelBinding, so it must be a
                                                                                                    // ConstraintLayout or that cast throws
                                                                                                    // ClassCastException.
                                                                                                    View verifyMailHolder = a_2.l(profileMenus, id);
                                                                                                    if (verifyMailHolder != null) {
                                                                                                        id = com.pelridor.morecravings.R.id.actionButtonIV;
                                                                                                        AppCompatImageView actionButtonIV = (AppCompatImageView) a_2.l(verifyMailHolder, id);
                                                                                                        if (actionButtonIV != null) {
                                                                                                            id = com.pelridor.morecravings.R.id.actionButtonTV;
                                                                                                            TextView actionButtonTV = (TextView) a_2.l(verifyMailHolder, id);
                                                                                                            if (actionButtonTV != null) {
                                                                                                                id = com.pelridor.morecravings.R.id.verifyLabel;
                                                                                                                TextView verifyLabel = (TextView) a_2.l(verifyMailHolder, id);
                                                                                                                if (verifyLabel != null) {
                                                                                                                    id = com.pelridor.morecravings.R.id.verifyMailButton;
                                                                                                                    LinearLayout verifyMailButton = (LinearLayout) a_2.l(verifyMailHolder, id);
                                                                                                                    if (verifyMailButton != null) {
                                                                                                                        id = com.pelridor.morecravings.R.id.verifyMailLabel;
                                                                                                                        TextView verifyMailLabel = (TextView) a_2.l(verifyMailHolder, id);
                                                                                                                        if (verifyMailLabel != null) {
                                                                                                                            id = com.pelridor.morecravings.R.id.verifyMaileCard;
                                                                                                                            ConstraintLayout verifyMaileCard = (ConstraintLayout) a_2.l(verifyMailHolder, id);
                                                                                                                            if (verifyMaileCard != null) {
                                                                                                                                // W and updateBanner reach these banner views
                                                                                                                                // through navMenu.navHeader; navHeader.content is
                                                                                                                                // cast to LinearLayout there, and verifyMailButton
                                                                                                                                // is the only LinearLayout passed in.
                                                                                                                                ContentPanelBinding contentPanelBinding = new ContentPanelBinding((ConstraintLayout) verifyMailHolder, actionButtonIV, actionButtonTV, verifyLabel, verifyMailButton, verifyMailLabel);
                                                                                                                                ConstraintLayout profileMenusRoot = (ConstraintLayout) profileMenus;
                                                                                                                                // W reads these items back through NavMenuBinding's
                                                                                                                                // own field names, such as wishlistItem and
                                                                                                                                // homeItem, which differ from the local names here,
                                                                                                                                // so which view each field holds is fixed by
                                                                                                                                // NavMenuBinding's constructor.
                                                                                                                                NavMenuBinding profileMenusNew = new NavMenuBinding(menuAbout, menuChangeCountry, menuCuisines, menuDietaryOptions, menuFavourites, menuLogout, menuOffers, menuPrivacy, menuSettings, menuSpecialCodes, menuSubscriptions, menuSupport, menuTerms, menuUpdate, contentPanelBinding);
                                                                                                                                // userIV and userNameTV are looked up with the
                                                                                                                                // inflated root as first argument again, only after
                                                                                                                                // every nested menu and banner check has passed.
                                                                                                                                id = com.pelridor.morecravings.R.id.userIV;
                                                                                                                                ImageView userIV = (ImageView) a_2.l(fragmentProfileNew, id);
                                                                                                                                if (userIV != null) {
                                                                                                                                    id = com.pelridor.morecravings.R.id.userNameTV;
                                                                                                                                    TextView userNameTV = (TextView) a_2.l(fragmentProfileNew, id);
                                                                                                                                    if (userNameTV != null) {
                                                                                                                                        View view = fragmentProfileNew;
                                                                                                                                        // The root is cast to ConstraintLayout here, so a
                                                                                                                                        // layout whose root is another type throws
                                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                                        // exception below.
                                                                                                                                        ProfileBinding profileBinding = new ProfileBinding((ConstraintLayout) fragmentProfileNew, headerBGHolder, headerHolder, nestedSV, profileMenusNew, userIV, userNameTV);
                                                                                                                                        _binding = profileBinding;
                                                                                                                                        return view;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every branch assigns id just before its lookup, so when a null result falls through to
        // here id still holds the id of the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(fragmentProfileNew.getResources().getResourceName(id)));
    }

    /**
     * Calls super.K first and then drops the binding so this fragment no longer holds the view
     * hierarchy; afterwards updateBanner returns early, so callbacks arriving later leave the
     * views untouched.
     */
    @Override
    public final void K() {
        super.K();
        this._binding = null;
    }

    /**
     * Wires every click target, starts two profile loads, registers a layout listener on
     * headerHolder, renders the banner from whatever userData already holds, and finally sets
     * storesItem's visibility and homeItem's top margin by API level. It reads _binding without a
     * null check, so it relies on J having stored it.
     */
    @Override
    public final void W(final View view, final Bundle bundle) {
        super.W(view, bundle);
        View headerBgHolder = this._binding.headerBgHolder;
        // setSelected(true) is applied once per W call and is not reset anywhere in this class.
        headerBgHolder.setSelected(true);
        View logoutMenu = ((NavMenuBinding) this._binding.navMenu).wishlistItem;
        // Each of the fifteen click targets gets a new listener from one of four classes, each
        // built with this fragment and an index; every class-and-index pair is used once,
        // ProfileActionListener, ProfileLinkListener and ProfileSectionListener with 0 to 3 and
        // ProfileSubscriptionListener with 0 to 2.
        View.OnClickListener listener = new ProfileActionListener(this, 0);
        logoutMenu.setOnClickListener(listener);
        View updateMenu = ((NavMenuBinding) this._binding.navMenu).feedbackItem;
        View.OnClickListener listener2 = new ProfileLinkListener(this, 1);
        updateMenu.setOnClickListener(listener2);
        View offersMenu = ((NavMenuBinding) this._binding.navMenu).rewardsItem;
        View.OnClickListener listener3 = new ProfileSubscriptionListener(this, 1);
        offersMenu.setOnClickListener(listener3);
        View supportMenu = ((NavMenuBinding) this._binding.navMenu).logoutItem;
        View.OnClickListener listener4 = new ProfileActionListener(this, 2);
        supportMenu.setOnClickListener(listener4);
        View changeCountryMenu = ((NavMenuBinding) this._binding.navMenu).searchItem;
        View.OnClickListener listener5 = new ProfileSectionListener(this, 2);
        changeCountryMenu.setOnClickListener(listener5);
        View favouritesMenu = ((NavMenuBinding) this._binding.navMenu).ordersItem;
        View.OnClickListener listener6 = new ProfileLinkListener(this, 2);
        favouritesMenu.setOnClickListener(listener6);
        View subscriptionsMenu = ((NavMenuBinding) this._binding.navMenu).settingsItem;
        View.OnClickListener listener7 = new ProfileSubscriptionListener(this, 2);
        subscriptionsMenu.setOnClickListener(listener7);
        View aboutMenuItem = ((NavMenuBinding) this._binding.navMenu).homeItem;
        View.OnClickListener listener8 = new ProfileActionListener(this, 3);
        aboutMenuItem.setOnClickListener(listener8);
        View termsMenu = ((NavMenuBinding) this._binding.navMenu).contactItem;
        View.OnClickListener listener9 = new ProfileSectionListener(this, 3);
        termsMenu.setOnClickListener(listener9);
        View privacyMenu = ((NavMenuBinding) this._binding.navMenu).offersItem;
        View.OnClickListener listener10 = new ProfileLinkListener(this, 3);
        privacyMenu.setOnClickListener(listener10);
        View cuisinesMenu = ((NavMenuBinding) this._binding.navMenu).cartItem;
        View.OnClickListener listener11 = new ProfileSectionListener(this, 0);
        cuisinesMenu.setOnClickListener(listener11);
        View specialCodesMenu = ((NavMenuBinding) this._binding.navMenu).helpItem;
        View.OnClickListener listener12 = new ProfileLinkListener(this, 0);
        specialCodesMenu.setOnClickListener(listener12);
        View dietaryOptionsMenu = ((NavMenuBinding) this._binding.navMenu).profileItem;
        View.OnClickListener listener13 = new ProfileSubscriptionListener(this, 0);
        dietaryOptionsMenu.setOnClickListener(listener13);
        // The banner's LinearLayout is reached through navHeader.content and gets
        // ProfileActionListener index 1, the only listener not placed on an MCVMenuView.
        LinearLayout verifyMailButton = (LinearLayout) ((NavMenuBinding) this._binding.navMenu).navHeader.content;
        View.OnClickListener listener14 = new ProfileActionListener(this, 1);
        verifyMailButton.setOnClickListener(listener14);
        View settingsMenuItem = ((NavMenuBinding) this._binding.navMenu).storesItem;
        View.OnClickListener listener15 = new ProfileSectionListener(this, 1);
        settingsMenuItem.setOnClickListener(listener15);
        // First load asks the session manager with a ProfileUserDataBinder bound to this fragment;
        // fetchProfile then starts a second request through the host BaseActivity whose result
        // lands in viewModel.userData.
        getSessionManager().fetchUserProfile(new ProfileUserDataBinder(this));
        fetchProfile();
        ConstraintLayout headerHolder = (ConstraintLayout) this._binding.headerHolder;
        // ProfileLayoutListener receives this fragment and is called on each global layout pass of
        // the view tree headerHolder belongs to.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ProfileLayoutListener(this);
        headerHolder.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Renders right away from the current userData, which may still hold data if the view
        // model was retained; if it is null the panel is hidden until ProfileLoadedCallback stores
        // data and calls updateBanner again.
        updateBanner();
        ViewGroup.MarginLayoutParams aboutLayoutParams = null;
        // On API 29 and above storesItem is shown and homeItem gets a top margin of dpToPx(16);
        // below 29 storesItem is hidden and the margin becomes dpToPx(24), so for example on API
        // 28 homeItem sits 24 dp below the item before it.
        if (Build.VERSION.SDK_INT >= 29) {
            MCVMenuView settingsMenu = ((NavMenuBinding) this._binding.navMenu).storesItem;
            CommonUtilsKt.setVisible(settingsMenu);
            View aboutMenu = ((NavMenuBinding) this._binding.navMenu).homeItem;
            ViewGroup.LayoutParams layoutParams = aboutMenu.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                aboutLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }
            // If homeItem's params are not ConstraintLayout.LayoutParams, W returns here with only
            // the visibility applied; both branches otherwise fall through to the shared
            // setLayoutParams below.
            if (aboutLayoutParams == null) {
                return;
            }
            aboutLayoutParams.topMargin = CommonUtilsKt.dpToPx(16);
        } else {
            MCVMenuView settingsMenu = ((NavMenuBinding) this._binding.navMenu).storesItem;
            CommonUtilsKt.setGone(settingsMenu);
            View aboutMenu = ((NavMenuBinding) this._binding.navMenu).homeItem;
            ViewGroup.LayoutParams layoutParams = aboutMenu.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                aboutLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (aboutLayoutParams == null) {
                return;
            }
            aboutLayoutParams.topMargin = CommonUtilsKt.dpToPx(24);
        }
        MCVMenuView aboutMenu = ((NavMenuBinding) this._binding.navMenu).homeItem;
        // Setting the modified params back makes the view request a new layout, which is what lets
        // the changed topMargin take effect.
        aboutMenu.setLayoutParams((ViewGroup.LayoutParams) aboutLayoutParams);
    }

    /**
     * Order matters: the refetch clears userData before updateBanner runs, and the status bar step
     * comes last and may return early without undoing the earlier steps.
     */
    @Override
    public final void S() {
        super.S();
        // A refetch only happens when userData is already non-null; while it is still null, for
        // example before the request W started has answered, S leaves that request to fill it.
        // When it does run, userData is cleared first, so updateBanner below hides the panel until
        // ProfileLoadedCallback stores the new data.
        if (viewModel.userData != null && getSessionManager().isLoggedIn() && getSessionManager().hasToken()) {
            viewModel.userData = null;
            fetchProfile();
        }
        updateBanner();
        final FragmentActivity activity = getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // With no host, or a host that is not a BaseActivity, the status bar color is left
        // unchanged.
        if (baseActivity == null) {
            return;
        }
        // currentColor, not defaultColor, is applied, so any value written to currentColor before
        // S shows up on the next S.
        baseActivity.setStatusBarColorCompat(this.currentColor);
    }

    /**
     * Does nothing when getContext() is null or not a BaseActivity, so no callback fires and the banner
     * keeps its current state.
     */
    public final void fetchProfile() {
        final Context context = getContext();
        BaseActivity activity = null;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        if (activity == null) {
            return;
        }
        // false is passed as the first argument; success goes to ProfileLoadedCallback, which
        // stores the JSON and redraws the banner, and failure goes to ProfileErrorCallback, which
        // falls back to the session manager's fetchUserProfile.
        activity.fetchUserProfile(false, new ProfileLoadedCallback(), new ProfileErrorCallback());
    }

    /**
     * Fills the banner panel from userData's bannerType, bannerTitle, bannerDescription and
     * bannerButtonText, or hides it when userData is null; without a context or a binding it
     * changes nothing, which lets callbacks call it after K.
     */
    public final void updateBanner() {
        if (getContext() == null) {
            return;
        }
        if (this._binding == null) {
            return;
        }
        JSONObject jsonObject = this.viewModel.userData;
        ConstraintLayout getRoot = ((NavMenuBinding) this._binding.navMenu).navHeader.rootLayout;
        if (jsonObject != null) {
            CommonUtilsKt.setVisible(getRoot);
            JSONObject jsonObject2 = this.viewModel.userData;
            if (jsonObject2 != null) {
                final String string = JsonUtils.getString("bannerType", "", jsonObject2);
                final String string2 = JsonUtils.getString("bannerTitle", "", jsonObject2);
                final String string3 = JsonUtils.getString("bannerDescription", "", jsonObject2);
                final String string4 = JsonUtils.getString("bannerButtonText", "", jsonObject2);
                // bannerTitle goes to navHeader.secondaryIcon, bannerDescription to footerView and
                // bannerButtonText to titleText, the first two cast to TextView; bannerType only
                // chooses the icon below.
                TextView verifyLabel = (TextView) ((NavMenuBinding) this._binding.navMenu).navHeader.secondaryIcon;
                verifyLabel.setText((CharSequence) string2);
                TextView verifyMailLabel = (TextView) ((NavMenuBinding) this._binding.navMenu).navHeader.footerView;
                verifyMailLabel.setText((CharSequence) string3);
                TextView actionButtonTV = ((NavMenuBinding) this._binding.navMenu).navHeader.titleText;
                actionButtonTV.setText((CharSequence) string4);
                // ic_phone is chosen when k_2.a(bannerType, ...) is true for verify-mobile-banner
                // or add-mobile-banner, and ic_mail otherwise, so any further phone banner type
                // has to be added here or it shows the mail icon.
                int res = !k_2.a(string, "verify-mobile-banner") && !k_2.a(string, "add-mobile-banner")
                        ? com.pelridor.morecravings.R.drawable.ic_mail : com.pelridor.morecravings.R.drawable.ic_phone;
                ImageView actionButtonIV = ((NavMenuBinding) this._binding.navMenu).navHeader.iconView;
                actionButtonIV.setImageResource(res);
            }
        } else {
            // With no profile loaded the whole banner panel is hidden through
            // CommonUtilsKt.setGone.
            CommonUtilsKt.setGone(getRoot);
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }


    /**
     * Success callback for fetchProfile; as an inner class it reaches this fragment's viewModel
     * and updateBanner directly.
     */
    public final class ProfileLoadedCallback extends l_2 implements me.l_2 {
        @Override
        public final Object l(Object param) {
            // A null param stores null, so the panel is hidden; a param of any type other than
            // JSONObject throws ClassCastException here.
            final JSONObject userData = (JSONObject) param;
            viewModel.userData = userData;
            // userData is stored even when the view is gone, so the next W's updateBanner shows
            // it, while updateBanner's binding check keeps this call from touching destroyed
            // views.
            updateBanner();
            return m_2.a;
        }

        public ProfileLoadedCallback() {
            super(1);
        }
    }

    /**
     * Failure callback for fetchProfile; instead of retrying through the activity it asks the
     * session manager for the profile with a new ProfileUserDataBinder, the same call W makes
     * first.
     */
    public final class ProfileErrorCallback extends l_2 implements me.l_2 {
        @Override
        public final Object l(Object param) {
            // The param is cast to String, so a value of another type throws ClassCastException
            // here.
            String message = (String) param;
            Context context = getContext();
            // Skips the reload when getContext() returns null.
            if (context == null) {
                return m_2.a;
            }
            // ProfileFragment.this is passed because a bare this would be the callback itself.
            getSessionManager().fetchUserProfile(new ProfileUserDataBinder(ProfileFragment.this));
            return m_2.a;
        }

        public ProfileErrorCallback() {
            super(1);
        }
    }
}
