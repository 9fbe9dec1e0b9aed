/*
 * Shows a confirmation screen for an instant voucher. onCreate copies the voucher code, name,
 * redeem date and outlet from the arguments into a fragment-scoped InstantSuccessViewModel. It
 * also loads a projectSilk object from JSON in shared preferences when the stored flags allow it.
 * onCreateView collects the layout's views into a DetailBinding. onViewCreated fills the texts,
 * plays the two success animations only for the first view, and shows the ProjSilkContentView when
 * projectSilk has keys, hiding it otherwise. State that must outlive a rebuilt view, such as
 * animationPlayed, lives in the view model, while the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant;

import click.InstantSuccessViewModel;
import ad.click.ViewClickHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.ui.binding.DetailBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.widgets.MCVButton;

import views.ViewFinder;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstantSuccessFragment extends MarketBaseFragment {
    /** Read by the screen's click handlers; no behaviour depends on it. */
    public static final int ZERO_VALUE = 0;
    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated dereferences it unchecked, so
     * it relies on onCreateView having succeeded.
     */
    public DetailBinding binding;
    /**
     * Created in onCreate with this fragment as owner, so animationPlayed and the copied strings
     * persist when only the view is rebuilt.
     */
    public InstantSuccessViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (InstantSuccessViewModel) new ViewModelProvider(this).get(InstantSuccessViewModel.class);
        Bundle bundle2 = getArguments();
        // With no arguments, neither the strings nor projectSilk are loaded and the view model
        // keeps what it held; with arguments, any missing key gives an empty string.
        if (bundle2 != null) {
            bundle2.getString("voucher_id", "");
            InstantSuccessViewModel instantSuccessViewModel2 = this.viewModel;
            String string = bundle2.getString("voucher_code", "");
            instantSuccessViewModel2.voucherCode = string;
            InstantSuccessViewModel instantSuccessViewModel3 = this.viewModel;
            String string2 = bundle2.getString("voucher_name", "");
            instantSuccessViewModel3.voucherName = string2;
            InstantSuccessViewModel instantSuccessViewModel4 = this.viewModel;
            String string3 = bundle2.getString("redeem_date", "");
            instantSuccessViewModel4.redeemDate = string3;
            InstantSuccessViewModel instantSuccessViewModel5 = this.viewModel;
            String string4 = bundle2.getString("outlet_name", "");
            instantSuccessViewModel5.outletName = string4;
            InstantSuccessViewModel instantSuccessViewModel6 = this.viewModel;
            String string5 = bundle2.getString("outlet_slug", "");
            instantSuccessViewModel6.outletSlug = string5;
            InstantSuccessViewModel instantSuccessViewModel7 = this.viewModel;
            String string6 = bundle2.getString("intent_holder_key", "");
            instantSuccessViewModel7.intentHolderKey = string6;
            // The stored intent data decides whether the Project Silk section is shown.
            Context context = requireContext();
            // Mode 0 is Context.MODE_PRIVATE; the entry is looked up under intentHolderKey, which
            // was assigned just above, so that assignment must come first.
            SharedPreferences sharedPreferences = context.getSharedPreferences("mcv_intent_db_preference", 0);
            sharedPreferences.edit();
            String str = this.viewModel.intentHolderKey;
            JSONObject jSONObject;
            // Text that does not parse as a JSON object lands in the catch, which supplies an
            // empty object so the checks below still run.
            try {
                String stored = sharedPreferences.getString(str, "");
                jSONObject = new JSONObject(stored == null ? "" : stored);
            } catch (JSONException e) {
                jSONObject = new JSONObject();
            }
            // projectSilk is read as a nested object, but both enabling flags are read from the
            // top level of the stored JSON, not from inside it.
            JSONObject projectSilk = JsonUtils.optJsonObject("projectSilk", jSONObject);
            // Kept only if the nested object has at least one key and either flag is on. For
            // example,
            // {"projectSilk":{"tier":1},"enableProjectSilk":"N","isProjectSilkEnabled":true}
            // passes through the boolean, while an empty projectSilk fails whatever the flags say.
            // The "Y" match is case-sensitive. Otherwise viewModel.projectSilk is left unchanged.
            if (projectSilk.length() > 0
                    && ("Y".equals(JsonUtils.optString("enableProjectSilk", "", jSONObject))
                    || JsonUtils.optBoolean("isProjectSilkEnabled", jSONObject, false))) {
                this.viewModel.projectSilk = projectSilk;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_instant_success, viewGroup, false);
        // Each required view is looked up in turn with i holding the current id, so the exception
        // names the first missing one; guideline is checked but not stored.
        int i = R.id.buttonOverlay;
        View buttonOverlay = ViewFinder.findChildViewById(inflate, i);
        if (buttonOverlay != null) {
            i = R.id.detailsHolder;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                i = R.id.div1;
                View div1 = ViewFinder.findChildViewById(inflate, i);
                if (div1 != null) {
                    i = R.id.div2;
                    View div2 = ViewFinder.findChildViewById(inflate, i);
                    if (div2 != null) {
                        i = R.id.doneButton;
                        MCVButton mCVButton = (MCVButton) ViewFinder.findChildViewById(inflate, i);
                        if (mCVButton != null) {
                            i = R.id.guideline;
                            if (((Guideline) ViewFinder.findChildViewById(inflate, i)) != null) {
                                i = R.id.infoLabel;
                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.instantSuccessHolder;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                                    if (constraintLayout2 != null) {
                                        i = R.id.offerLabel;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.offerTV;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                            if (textView3 != null) {
                                                i = R.id.projSilkActionView;
                                                ProjSilkContentView projSilkContentView = (ProjSilkContentView) ViewFinder.findChildViewById(inflate, i);
                                                if (projSilkContentView != null) {
                                                    i = R.id.redeemCodeTV;
                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                    if (textView4 != null) {
                                                        i = R.id.redeemDateLabel;
                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                        if (textView5 != null) {
                                                            i = R.id.redeemDateTV;
                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                            if (textView6 != null) {
                                                                i = R.id.successAnimeView1;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, i);
                                                                if (lottieAnimationView != null) {
                                                                    i = R.id.successAnimeView2;
                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(inflate, i);
                                                                    if (lottieAnimationView2 != null) {
                                                                        i = R.id.venueLabel;
                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                        if (textView7 != null) {
                                                                            i = R.id.venueTV;
                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                            if (textView8 != null) {
                                                                                // The arguments follow the DetailBinding
                                                                                // constructor's parameter order, so reordering
                                                                                // either side changes which view each binding field
                                                                                // refers to.
                                                                                this.binding = new DetailBinding((ConstraintLayout) inflate, buttonOverlay, constraintLayout, div1, div2, mCVButton, textView, constraintLayout2, textView2, textView3, projSilkContentView, textView4, textView5, textView6, lottieAnimationView, lottieAnimationView2, textView7, textView8);
                                                                                return inflate;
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
        // Reached only when a lookup failed; the message carries the resource name of the id left
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this point, any code reading binding gets null until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean darkMode;
        int color;
        super.onViewCreated(view, bundle);
        BaseActivity baseActivity = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // Applies one of two fixed colours, picked by dark mode, only under a BaseActivity host;
        // without a context, the non-dark value is used.
        if (baseActivity != null) {
            Context context = getContext();
            if (context != null) {
                darkMode = CommonUtilsKt.isDarkMode(context);
            } else {
                darkMode = false;
            }
            if (darkMode) {
                color = -16777216;
            } else {
                color = -1;
            }
            baseActivity.applyStatusBarColor(color);
        }
        // Each text comes straight from the view model, so a key missing from the arguments shows
        // as empty text.
        DetailBinding detailBinding = this.binding;
        ((TextView) detailBinding.chipView).setText(this.viewModel.voucherCode);
        DetailBinding detailBinding2 = this.binding;
        ((TextView) detailBinding2.subtitleText).setText(this.viewModel.outletName);
        DetailBinding detailBinding3 = this.binding;
        ((TextView) detailBinding3.iconView).setText(this.viewModel.voucherName);
        DetailBinding detailBinding4 = this.binding;
        ((TextView) detailBinding4.indicatorView).setText(this.viewModel.redeemDate);
        // The success animation plays only the first time; afterwards it is shown finished.
        if (!this.viewModel.animationPlayed) {
            DetailBinding detailBinding5 = this.binding;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) detailBinding5.animationView;
            lottieAnimationView.playAnimation();
            DetailBinding detailBinding6 = this.binding;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) detailBinding6.loadingAnimation;
            lottieAnimationView2.playAnimation();
            Context context2 = getContext();
            if (context2 != null) {
                // The vibration comes only with the first play, and it is skipped when the
                // fragment has no context.
                CommonUtilsKt.vibrate(context2, 0L);
            }
        } else {
            DetailBinding detailBinding7 = this.binding;
            LottieAnimationView lottieAnimationView3 = (LottieAnimationView) detailBinding7.animationView;
            lottieAnimationView3.setProgress(1.0f);
            DetailBinding detailBinding8 = this.binding;
            LottieAnimationView lottieAnimationView4 = (LottieAnimationView) detailBinding8.loadingAnimation;
            lottieAnimationView4.setProgress(1.0f);
        }
        // Set after either branch, so every later onViewCreated on the same view model takes the
        // else path, for example when returning to this fragment's back-stack entry.
        this.viewModel.animationPlayed = true;
        DetailBinding detailBinding9 = this.binding;
        detailBinding9.containerView.setOnClickListener(new ViewClickHandler(0, this));
        // length() counts keys, so any stored projectSilk object with at least one key shows the
        // section.
        if (this.viewModel.projectSilk.length() > 0) {
            DetailBinding detailBinding10 = this.binding;
            ProjSilkContentView projSilkContentView = (ProjSilkContentView) detailBinding10.badgeView;
            CommonUtilsKt.setVisible(projSilkContentView);
            DetailBinding detailBinding11 = this.binding;
            ProjSilkContentView projSilkContentView2 = (ProjSilkContentView) detailBinding11.badgeView;
            String silkTitle = getString(R.string.earn_and_redeem_bonvoy_points_at_this_transaction);
            // Passes a title from a string resource plus the stored JSON, outlet name and slug;
            // the return that follows keeps the setGone step below from undoing setVisible.
            projSilkContentView2.bindOutlet(silkTitle, this.viewModel.projectSilk, this.viewModel.outletName, false, this.viewModel.outletSlug);
            return;
        }
        DetailBinding detailBinding12 = this.binding;
        ProjSilkContentView projSilkContentView3 = (ProjSilkContentView) detailBinding12.badgeView;
        CommonUtilsKt.setGone(projSilkContentView3);
    }
}
