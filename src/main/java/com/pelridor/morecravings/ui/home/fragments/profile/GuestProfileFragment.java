/*
 * Shows the profile screen for a guest: a header with an action button and a menu of about,
 * support, terms, privacy and settings entries. onCreateView inflates the layout, checks for each
 * view the screen relies on and stores the needed ones in a binding. onViewCreated then reads that
 * binding to attach click listeners. Based on the API level, it also decides whether the settings
 * entry is shown and how large the about entry's top margin is. The binding must be set by
 * onCreateView before onViewCreated runs, or the null checks there fail.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVMenuView;

import app.actions.MarketBaseFragment;

import app.ui.binding.GuestProfileBinding;

import app.ui.clicks.ClickHandler;

import app.common.CommonUtilsKt;



import profile.handlers.GuestProfileClickListener;

import profile.handlers.GuestProfileNavListener;

import runtime.NullChecks;

import views.ViewFinder;

public final class GuestProfileFragment extends MarketBaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned only when onCreateView finds every required view; each later read of it is checked
     * non-null.
     */
    public GuestProfileBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Holds the ID of the view currently being looked up, so that a failed lookup can name the
        // missing resource in the error.
        int i;
        NullChecks.checkParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_guest_profile, viewGroup, false);
        // Each lookup runs only if the previous one succeeded. The first missing view in this
        // order stops the chain while i still names it.
        i = R.id.actionButton;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.actionButton);
        if (textView != null) {
            i = R.id.guidelineL;
            // The guidelines, the header background, the profile settings label and the user image
            // are only checked for presence; they are not stored in the binding.
            if (((Guideline) ViewFinder.findChildViewById(inflate, R.id.guidelineL)) != null) {
                i = R.id.guidelineR;
                if (((Guideline) ViewFinder.findChildViewById(inflate, R.id.guidelineR)) != null) {
                    i = R.id.headerBGHolder;
                    if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.headerBGHolder)) != null) {
                        i = R.id.headerHolder;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.headerHolder);
                        if (constraintLayout != null) {
                            i = R.id.menuAbout;
                            MCVMenuView mCVMenuView = (MCVMenuView) ViewFinder.findChildViewById(inflate, R.id.menuAbout);
                            if (mCVMenuView != null) {
                                i = R.id.menuHolder;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.menuHolder);
                                if (constraintLayout2 != null) {
                                    i = R.id.menuPrivacy;
                                    MCVMenuView mCVMenuView2 = (MCVMenuView) ViewFinder.findChildViewById(inflate, R.id.menuPrivacy);
                                    if (mCVMenuView2 != null) {
                                        i = R.id.menuSettings;
                                        MCVMenuView mCVMenuView3 = (MCVMenuView) ViewFinder.findChildViewById(inflate, R.id.menuSettings);
                                        if (mCVMenuView3 != null) {
                                            i = R.id.menuSupport;
                                            MCVMenuView mCVMenuView4 = (MCVMenuView) ViewFinder.findChildViewById(inflate, R.id.menuSupport);
                                            if (mCVMenuView4 != null) {
                                                i = R.id.menuTerms;
                                                MCVMenuView mCVMenuView5 = (MCVMenuView) ViewFinder.findChildViewById(inflate, R.id.menuTerms);
                                                if (mCVMenuView5 != null) {
                                                    i = R.id.nestedSV;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(inflate, R.id.nestedSV);
                                                    if (nestedScrollView != null) {
                                                        i = R.id.profileSettingsTV;
                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.profileSettingsTV)) != null) {
                                                            i = R.id.userIV;
                                                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.userIV)) != null) {
                                                                // The layout root is cast to ConstraintLayout, so
                                                                // the fragment_guest_profile root must be one; it is
                                                                // returned as the fragment's view.
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                this.binding = new GuestProfileBinding(constraintLayout3, textView, constraintLayout, mCVMenuView, constraintLayout2, mCVMenuView2, mCVMenuView3, mCVMenuView4, mCVMenuView5, nestedScrollView);
                                                                return constraintLayout3;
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
        // Reached only when a required view is missing. For example, if menuPrivacy were absent, i
        // would hold R.id.menuPrivacy and the message would end with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        GuestProfileBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        // GuestProfileClickListener and GuestProfileNavListener are each used twice with this
        // fragment, and the two uses of each differ only in the int argument, 0 or 1.
        GuestProfileClickListener guestProfileClickListener = new GuestProfileClickListener(this, 0);
        binding.actionButton.setOnClickListener(guestProfileClickListener);
        // The binding field is re-read and checked non-null before every access, so any point
        // where it is null fails at the check.
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuAbout).setOnClickListener(new GuestProfileNavListener(this, 0));
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuSupport).setOnClickListener(new ClickHandler(11, this));
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuTerms).setOnClickListener(new app.ui.clicks2.ClickHandler(14, this));
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuPrivacy).setOnClickListener(new GuestProfileClickListener(this, 1));
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuSettings).setOnClickListener(new GuestProfileNavListener(this, 1));
        // This stays null unless the about entry's layout params are ConstraintLayout params. If
        // they are not, the method returns early and the about margin is left unchanged.
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // The settings entry is shown only from API 29 on; the about entry's top margin follows it.
        if (Build.VERSION.SDK_INT >= 29) {
            binding = this.binding;
            NullChecks.checkNotNull(binding);
            MCVMenuView mCVMenuView = (MCVMenuView) binding.menuSettings;
            NullChecks.checkExpression("menuSettings", mCVMenuView);
            // The settings entry is made visible here, so on these API levels the about entry sits
            // below it with the smaller margin.
            CommonUtilsKt.setVisible(mCVMenuView);
            GuestProfileBinding binding2 = this.binding;
            NullChecks.checkNotNull(binding2);
            ViewGroup.LayoutParams layoutParams = ((MCVMenuView) binding2.menuAbout).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (marginLayoutParams == null) {
                return;
            }
            // The margin is written into the existing params object in place. The setLayoutParams
            // call after the branch is what makes the view lay out again with the new value.
            marginLayoutParams.topMargin = CommonUtilsKt.dpToPx(16);
        } else {
            binding = this.binding;
            NullChecks.checkNotNull(binding);
            MCVMenuView mCVMenuView2 = (MCVMenuView) binding.menuSettings;
            NullChecks.checkExpression("menuSettings", mCVMenuView2);
            // Below API 29 the settings entry is removed from the layout entirely, and the about
            // entry gets dpToPx(24) instead of dpToPx(16).
            CommonUtilsKt.setGone(mCVMenuView2);
            GuestProfileBinding binding3 = this.binding;
            NullChecks.checkNotNull(binding3);
            ViewGroup.LayoutParams layoutParams2 = ((MCVMenuView) binding3.menuAbout).getLayoutParams();
            if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
                marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
            }
            if (marginLayoutParams == null) {
                return;
            }
            marginLayoutParams.topMargin = CommonUtilsKt.dpToPx(24);
        }
        // Both branches reach this point only with ConstraintLayout params assigned, so
        // marginLayoutParams is not null at this call.
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((MCVMenuView) binding.menuAbout).setLayoutParams(marginLayoutParams);
    }
}
