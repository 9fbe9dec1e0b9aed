/*
 * Builds the settings screen. onCreateView inflates the layout, looks up each required view by
 * hand and packs them into a SettingsBinding; onViewCreated then uses that binding for all wiring.
 * Guests see the login button and a fixed avatar. Signed-in users see their name, fed by a
 * user-details observer and a profile fetch through the hosting BaseActivity. The three theme
 * menus mirror the session's appTheme through updateMenuSelection, which runs at the end of
 * onViewCreated. The binding field is the shared state: it is null until onCreateView succeeds, so
 * nothing that reads it may run earlier.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCSelectableMenu;

import app.actions.MarketBaseFragment;
import binding.ContentSettingsBinding;
import binding.SettingsBinding;
import app.callbacks.ClickDispatcher;
import app.ui.clicks2.ClickHandler;
import app.common.CommonUtilsKt;
import profile.handlers.SettingsClickListener;
import profile.handlers.SettingsLayoutListener;
import profile.handlers.SettingsLoadUserCallback;
import profile.handlers.SettingsUserDataBinder;
import androidx.viewbinding.ViewBindings;


public final class SettingsFragment extends MarketBaseFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned only on the success path of onCreateView, after every required view was found.
     * updateMenuSelection and onViewCreated dereference it without a null check.
     */
    public SettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Here container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binds every required view by hand and fails on the first one that is missing
        int id = R.id.actionButton;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, R.id.actionButton);
        // Leaving this labelled block, either by falling through a failed root-level check or by
        // the break below, reaches the root-level throw that reports id.
        missingView:
        {
            if (actionButton != null) {
                id = R.id.app_bar;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
                if (appBar != null) {
                    id = R.id.bgImage;
                    ImageView bgImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bgImage);
                    if (bgImage != null) {
                        id = R.id.contentSettings;
                        View contentView = ViewBindings.findChildViewById(view, R.id.contentSettings);
                        if (contentView != null) {
                            // contentId tracks lookups inside the contentSettings subtree
                            // separately from id. A miss there falls through to the throw just
                            // after the nested checks, which resolves the name through
                            // contentView's resources.
                            int contentId = R.id.appearanceTitleTV;
                            // The title, both guidelines, headerTV, nestedSV and toolbar_layout
                            // must exist, but their references are not kept in any binding.
                            if ((TextView) ViewBindings.findChildViewById(contentView, R.id.appearanceTitleTV) != null) {
                                contentId = R.id.autoMenu;
                                MCSelectableMenu autoMenu = (MCSelectableMenu) ViewBindings.findChildViewById(contentView,
                                        R.id.autoMenu);
                                if (autoMenu != null) {
                                    contentId = R.id.backIV;
                                    AppCompatImageView backIV = (AppCompatImageView) ViewBindings.findChildViewById(contentView,
                                            R.id.backIV);
                                    if (backIV != null) {
                                        contentId = R.id.darkThemeMenu;
                                        MCSelectableMenu darkThemeMenu = (MCSelectableMenu) ViewBindings.findChildViewById(contentView,
                                                R.id.darkThemeMenu);
                                        if (darkThemeMenu != null) {
                                            contentId = R.id.guidelineL;
                                            if ((Guideline) ViewBindings.findChildViewById(contentView, R.id.guidelineL) != null) {
                                                contentId = R.id.guidelineR;
                                                if ((Guideline) ViewBindings.findChildViewById(contentView, R.id.guidelineR) != null) {
                                                    contentId = R.id.headerTV;
                                                    if ((TextView) ViewBindings.findChildViewById(contentView, R.id.headerTV) != null) {
                                                        contentId = R.id.lightThemeMenu;
                                                        MCSelectableMenu lightThemeMenu = (MCSelectableMenu) ViewBindings.findChildViewById(contentView,
                                                                R.id.lightThemeMenu);
                                                        if (lightThemeMenu != null) {
                                                            // The inner binding is built only once every
                                                            // contentSettings view is confirmed. From here on,
                                                            // checks return to the root view and to id.
                                                            ContentSettingsBinding contentSettings = new ContentSettingsBinding(
                                                                    (ConstraintLayout) contentView, autoMenu, backIV, darkThemeMenu, lightThemeMenu);
                                                            id = R.id.headerBGHolder;
                                                            ConstraintLayout headerBGHolder = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.headerBGHolder);
                                                            if (headerBGHolder != null) {
                                                                id = R.id.nestedSV;
                                                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedSV) != null) {
                                                                    id = R.id.statusOverlay;
                                                                    View statusOverlay = ViewBindings.findChildViewById(view, R.id.statusOverlay);
                                                                    if (statusOverlay != null) {
                                                                        id = R.id.toolbar_layout;
                                                                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.toolbar_layout) != null) {
                                                                            id = R.id.userIV;
                                                                            ImageView userIV = (ImageView) ViewBindings.findChildViewById(view, R.id.userIV);
                                                                            if (userIV != null) {
                                                                                id = R.id.userNameTV;
                                                                                TextView userNameTV = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.userNameTV);
                                                                                if (userNameTV != null) {
                                                                                    // Casts the inflated root, so the layout's top
                                                                                    // element must be a ConstraintLayout or this throws
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    binding = new SettingsBinding(root, actionButton, appBar, bgImage,
                                                                                            contentSettings, headerBGHolder, statusOverlay, userIV, userNameTV);
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Skips the contentSettings throw, so a root view
                                                            // missing after the inner checks is reported by id
                                                            // rather than by a stale contentId.
                                                            break missingView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a view inside contentSettings is missing;
                            // contentId holds the last lookup attempted.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(contentView.getResources().getResourceName(contentId)));
                        }
                    }
                }
            }
        }
        // Resources.getResourceName yields the full package:type/entry name. An ID with no
        // resource entry would make this call throw instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void updateMenuSelection() {
        // appTheme may be null, for example before any theme is stored, and that case is read as
        // -1.
        Integer nightMode = getSessionManager().state.appTheme;
        // -1 follows the system, 1 is light, 2 is dark
        int mode = nightMode != null ? nightMode : -1;
        // Exactly one menu is selected for -1, 1 or 2. For instance, appTheme 2 selects only
        // darkThemeMenu, while a value such as 0 leaves all three unselected.
        binding.contentSettings.autoMenu.setSelected(mode == -1);
        binding.contentSettings.lightThemeMenu.setSelected(mode == 1);
        binding.contentSettings.darkThemeMenu.setSelected(mode == 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same listener class is used again for actionButton with a different second argument.
        binding.contentSettings.backIV.setOnClickListener(new SettingsClickListener(this, 0));

        // In both branches exactly one of userNameTV and actionButton is visible and the other is
        // gone.
        // A guest (who has a session token too) gets the login button; a signed-in user their name.
        if(getSessionManager().isGuest()) {
            // Visibility is set in code on each view creation, so the layout's defaults for these
            // two views do not decide what is shown.
            CommonUtilsKt.setGone(binding.userNameTV);

            CommonUtilsKt.setVisible(binding.actionButton);

            binding.userIV.setImageResource(R.drawable.avatar_mc_text);
        } else {
            CommonUtilsKt.setGone(binding.actionButton);

            CommonUtilsKt.setVisible(binding.userNameTV);
            // The user's name arrives through SettingsUserDataBinder, which holds this fragment.
            // It is registered on the session manager only for non-guest sessions.
            getSessionManager().observeUserDetails(new SettingsUserDataBinder(this));

            Context context = getContext();
            // getContext can be null or a host that is not a BaseActivity. In either case no
            // profile fetch is started and the observer above is the only source of user data.
            BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;

            if(baseActivity != null) {
                baseActivity.fetchUserProfile(false, null, new SettingsLoadUserCallback(this));
            }
        }

        // A global layout listener fires on each layout pass of the header holder's view tree. It
        // is added after the visibility changes above, so the first pass already reflects them.
        binding.headerBGHolder.getViewTreeObserver().addOnGlobalLayoutListener(new SettingsLayoutListener(this));

        // Click listeners are attached only after onCreateView has guaranteed every bound view
        // exists. The three theme menus each get their own dispatcher with its numeric code.
        binding.contentSettings.autoMenu.setOnClickListener(new ClickHandler(15, this));
        binding.contentSettings.lightThemeMenu.setOnClickListener(new ClickDispatcher(14, this));
        binding.contentSettings.darkThemeMenu.setOnClickListener(new app.ui.ClickDispatcher(9, this));
        binding.actionButton.setOnClickListener(new SettingsClickListener(this, 1));

        // Runs last so the menus show the stored theme from the start, before any click changes
        // it.
        updateMenuSelection();
    }
}
