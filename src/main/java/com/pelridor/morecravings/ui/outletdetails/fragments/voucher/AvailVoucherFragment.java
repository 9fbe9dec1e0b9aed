package com.pelridor.morecravings.ui.outletdetails.fragments.voucher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.widgets.MCVButton;

import app.actions.MarketBaseFragment;

import java.util.Date;

import app.session.IntentPreferences;

import databinding.FragmentAvailVoucherBinding;

import org.json.JSONObject;



import app.callbacks.ClickDispatcher;

import app.ui.clicks.ClickHandler;



import util.ExtensionsKt;

import app.voucher2.VoucherFlagViewModel;

import network.JsonUtils;

/**
 * Holds the voucher identity passed in as arguments, the bound views and the claim limit; every
 * String field starts non-null and keeps its default when the argument bundle or a key is absent.
 */
public final class AvailVoucherFragment extends MarketBaseFragment {
    /**
     * Set in onCreateView and set back to null in K; any code touching it after K throws, which is
     * why the offset listener checks it first.
     */
    public FragmentAvailVoucherBinding binding;
    /**
     * Copied from claimableStatus.maxClaimableCount in onViewCreated, 0 when the key is missing; 0
     * also hides the quantity selector.
     */
    public int maxClaimableCount;
    public IntentPreferences intentDataHolder;
    public VoucherFlagViewModel viewModel;
    public String outletSlug = "";
    public String voucherId = "";
    public String outletName = "";
    /**
     * The string "normal" picks the plain preferences key in onViewCreated; any other value,
     * including an empty one, picks the managed-venue key.
     */
    public String voucherType = "normal";

    @Override
    public final void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so the flag it carries
        // outlives a configuration change and lets the claimed state come back when the view is
        // rebuilt.
        VoucherFlagViewModel model = new ViewModelProvider(this).get(VoucherFlagViewModel.class);
        this.viewModel = model;
        this.intentDataHolder = new IntentPreferences(this.requireContext());
        // When y is null, all four identity fields keep their declared defaults, which gives key
        // strings with empty parts such as "voucher_details__".
        Bundle arguments = this.y;
        if (arguments != null) {
            // Bundle.getString with a default returns that default when the key is absent, so a
            // bundle that lacks "type" still yields "normal".
            String value = arguments.getString("type", "normal");
            this.voucherType = value;
            value = arguments.getString("outlet_slug", "");
            this.outletSlug = value;
            value = arguments.getString("voucher_id", "");
            this.voucherId = value;
            value = arguments.getString("outlet_name", "");
            this.outletName = value;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId is updated before each lookup, so when a lookup returns null the labelled
        // block falls through with the ID of exactly the view that failed, for the exception
        // below.
        int missingId;
        View result;
        bind:
        {
            // Inflated with attachToRoot false; the container only supplies layout parameters, and
            // the returned root is what onCreateView gives back.
            View view = inflater.inflate(R.layout.fragment_avail_voucher, container, false);
            missingId = R.id.addButton;
            ImageView addButton = (ImageView) ViewBindings.findChildViewById(view, R.id.addButton);
            if (addButton != null) {
                missingId = R.id.app_bar;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
                if (appBar != null) {
                    missingId = R.id.associateDiscountIV;
                    AppCompatImageView associateDiscountIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.associateDiscountIV);
                    if (associateDiscountIV != null) {
                        missingId = R.id.claimButton;
                        MCVButton claimButton = (MCVButton) ViewBindings.findChildViewById(view, R.id.claimButton);
                        if (claimButton != null) {
                            missingId = R.id.claimSuccessAnimeView1;
                            LottieAnimationView claimSuccessAnimeView1 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.claimSuccessAnimeView1);
                            if (claimSuccessAnimeView1 != null) {
                                missingId = R.id.claimSuccessAnimeView2;
                                LottieAnimationView claimSuccessAnimeView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.claimSuccessAnimeView2);
                                if (claimSuccessAnimeView2 != null) {
                                    missingId = R.id.claimSuccessHolder;
                                    ConstraintLayout claimSuccessHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.claimSuccessHolder);
                                    if (claimSuccessHolder != null) {
                                        missingId = R.id.claimTV1;
                                        // claimTV1, claimTitleTV, contentView, the guidelines,
                                        // headerHolder, nestedSV, scrollContentHolder,
                                        // selectLabel, successClaimIV and toolbar_layout are only
                                        // checked to exist; they are not passed into the binding.
                                        if (ViewBindings.findChildViewById(view, R.id.claimTV1) != null) {
                                            missingId = R.id.claimTitleTV;
                                            if (ViewBindings.findChildViewById(view, R.id.claimTitleTV) != null) {
                                                missingId = R.id.closeIV;
                                                AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
                                                if (closeIV != null) {
                                                    missingId = R.id.contentView;
                                                    if (ViewBindings.findChildViewById(view, R.id.contentView) != null) {
                                                        missingId = R.id.countTV;
                                                        TextView countTV = (TextView) ViewBindings.findChildViewById(view, R.id.countTV);
                                                        if (countTV != null) {
                                                            missingId = R.id.deductButton;
                                                            ImageView deductButton = (ImageView) ViewBindings.findChildViewById(view, R.id.deductButton);
                                                            if (deductButton != null) {
                                                                missingId = R.id.guidelineL;
                                                                if (ViewBindings.findChildViewById(view, R.id.guidelineL) != null) {
                                                                    missingId = R.id.guidelineR;
                                                                    if (ViewBindings.findChildViewById(view, R.id.guidelineR) != null) {
                                                                        missingId = R.id.headerHolder;
                                                                        if (ViewBindings.findChildViewById(view, R.id.headerHolder) != null) {
                                                                            missingId = R.id.headerHtView;
                                                                            View headerHtView = ViewBindings.findChildViewById(view, R.id.headerHtView);
                                                                            if (headerHtView != null) {
                                                                                missingId = R.id.maxCountTV;
                                                                                TextView maxCountTV = (TextView) ViewBindings.findChildViewById(view, R.id.maxCountTV);
                                                                                if (maxCountTV != null) {
                                                                                    missingId = R.id.nestedSV;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.nestedSV) != null) {
                                                                                        missingId = R.id.nonInstantHolder;
                                                                                        ConstraintLayout nonInstantHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.nonInstantHolder);
                                                                                        if (nonInstantHolder != null) {
                                                                                            missingId = R.id.outletNameTV;
                                                                                            TextView outletNameTV = (TextView) ViewBindings.findChildViewById(view, R.id.outletNameTV);
                                                                                            if (outletNameTV != null) {
                                                                                                missingId = R.id.scrollContentHolder;
                                                                                                if (ViewBindings.findChildViewById(view, R.id.scrollContentHolder) != null) {
                                                                                                    missingId = R.id.selectLabel;
                                                                                                    if (ViewBindings.findChildViewById(view, R.id.selectLabel) != null) {
                                                                                                        missingId = R.id.statusOverlay;
                                                                                                        View statusOverlay = ViewBindings.findChildViewById(view, R.id.statusOverlay);
                                                                                                        if (statusOverlay != null) {
                                                                                                            missingId = R.id.stickyDiv;
                                                                                                            View stickyDiv = ViewBindings.findChildViewById(view, R.id.stickyDiv);
                                                                                                            if (stickyDiv != null) {
                                                                                                                missingId = R.id.successClaimIV;
                                                                                                                if (ViewBindings.findChildViewById(view, R.id.successClaimIV) != null) {
                                                                                                                    missingId = R.id.toolbar_layout;
                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                                                                                                        missingId = R.id.validityTV;
                                                                                                                        TextView validityTV = (TextView) ViewBindings.findChildViewById(view, R.id.validityTV);
                                                                                                                        if (validityTV != null) {
                                                                                                                            missingId = R.id.voucherIV;
                                                                                                                            ImageView voucherIV = (ImageView) ViewBindings.findChildViewById(view, R.id.voucherIV);
                                                                                                                            if (voucherIV != null) {
                                                                                                                                missingId = R.id.voucherImageHolder;
                                                                                                                                ConstraintLayout voucherImageHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.voucherImageHolder);
                                                                                                                                if (voucherImageHolder != null) {
                                                                                                                                    missingId = R.id.voucherNameTV;
                                                                                                                                    TextView voucherNameTV = (TextView) ViewBindings.findChildViewById(view, R.id.voucherNameTV);
                                                                                                                                    if (voucherNameTV != null) {
                                                                                                                                        missingId = R.id.voucherTypeTV;
                                                                                                                                        TextView voucherTypeTV = (TextView) ViewBindings.findChildViewById(view, R.id.voucherTypeTV);
                                                                                                                                        if (voucherTypeTV != null) {
                                                                                                                                            // The root is cast unchecked, so a layout whose root
                                                                                                                                            // is not a ConstraintLayout fails here with a
                                                                                                                                            // ClassCastException rather than the missing-view
                                                                                                                                            // message.
                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                            this.binding = new FragmentAvailVoucherBinding(rootLayout, addButton, appBar, associateDiscountIV, claimButton, claimSuccessAnimeView1, claimSuccessAnimeView2, claimSuccessHolder, closeIV, countTV, deductButton, headerHtView, maxCountTV, nonInstantHolder, outletNameTV, statusOverlay, stickyDiv, validityTV, voucherIV, voucherImageHolder, voucherNameTV, voucherTypeTV);
                                                                                                                                            result = rootLayout;
                                                                                                                                            // Leaving the labelled block skips the throw; it is
                                                                                                                                            // the only path that assigns result.
                                                                                                                                            break bind;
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

            // Reached only when some lookup returned null; for example a layout without countTV
            // leaves missingId at R.id.countTV, and the message ends with that resource's full
            // name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return result;
    }

    @Override
    public final void K() {
        // Clearing the binding after the superclass call means every later binding access must
        // tolerate null; the offset listener does, showClaimSuccess does not.
        super.K();
        this.binding = null;
    }

    /**
     * Switches to the claimed state: hides the claim button and quantity selector, shows the
     * success holder and calls e() on both animation views. It sets viewModel.flag, so a rebuilt
     * view returns to this state; it needs a non-null binding.
     */
    public final void showClaimSuccess(boolean forceShow) {
        this.hideProgress();
        VoucherFlagViewModel model = this.viewModel;
        // Setting the flag before touching any view keeps the claimed state recorded even if a
        // later line throws.
        model.flag = true;
        ExtensionsKt.hide(this.binding.claimButton);
        ExtensionsKt.hide(this.binding.nonInstantHolder);
        ExtensionsKt.show(this.binding.claimSuccessHolder);
        this.binding.claimSuccessAnimeView1.e();
        this.binding.claimSuccessAnimeView2.e();
        // Feedback only when the claim just happened, not when the state is restored
        if (!forceShow) {
            Context context = this.getContext();
            if (context != null) {
                ExtensionsKt.vibrate(context, 0L);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from a known state: overlay, success holder, claim button, badge and sticky
        // divider hidden, limit text empty, before any data is applied.
        ExtensionsKt.hide(this.binding.statusOverlay);
        ExtensionsKt.hide(this.binding.claimSuccessHolder);
        ExtensionsKt.hide(this.binding.claimButton);
        ExtensionsKt.hide(this.binding.associateDiscountIV);
        this.binding.maxCountTV.setText("");
        ExtensionsKt.hide(this.binding.stickyDiv);
        this.binding.closeIV.setOnClickListener(new ClickDispatcher(29, this));
        this.binding.outletNameTV.setText(this.outletName);
        IntentPreferences preferences;
        StringBuilder keyBuilder;
        String keySuffix;
        // Builds the preferences key. With type "normal", slug "cafe" and id "12" it is
        // "voucher_details_cafe_12"; with another type and id "12" it is
        // "managed_voucher_details_venue_12_" followed by getMarketSlug().
        if ("normal".equals(this.voucherType)) {
            preferences = this.intentDataHolder;
            keyBuilder = new StringBuilder("voucher_details_");
            keyBuilder.append(this.outletSlug);
            keyBuilder.append('_');
            keySuffix = this.voucherId;
        } else {
            preferences = this.intentDataHolder;
            keyBuilder = new StringBuilder("managed_voucher_details_venue_");
            keyBuilder.append(this.voucherId);
            keyBuilder.append('_');
            keySuffix = this.getMarketSlug();
        }

        JSONObject details = preferences.getJsonObject(keyBuilder.append(keySuffix).toString());
        // The display name comes from content.title and falls back to the top-level name when
        // title is empty; both default to "", so missing data shows a blank name rather than
        // failing.
        JSONObject content = JsonUtils.getJsonObject("content", details);
        String title = JsonUtils.getString("title", "", content);
        String voucherName = title;
        if (title.length() == 0) {
            voucherName = JsonUtils.getString("name", "", details);
        }

        this.binding.voucherNameTV.setText(voucherName);
        String imageUrl = JsonUtils.getString("image", "", content);
        // The voucher image holder is shown and the image loaded only when getContext() returns non-null.
        // Otherwise the holder keeps its layout visibility.
        if (this.getContext() != null) {
            ExtensionsKt.show(this.binding.voucherImageHolder);
            ExtensionsKt.loadImage(this.binding.voucherIV, this.requireContext(), imageUrl, 0, 60);
        }

        JSONObject claimableStatus = JsonUtils.getJsonObject("claimableStatus", details);
        JsonUtils.getBoolean("isClaimable", claimableStatus, true);
        // A missing type counts as "Claim" and leaves the header alone; any other type writes
        // "h,1:0.45" into G on the header's constraint params and reapplies them, and
        // non-constraint params leave the header unchanged.
        if (!"Claim".equals(JsonUtils.getString("type", "Claim", details))) {
            ViewGroup.LayoutParams layoutParams = this.binding.headerHtView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            } else {
                constraintParams = null;
            }

            if (constraintParams != null) {
                // The params are applied again with setLayoutParams, because changing the params
                // object alone does not relayout the view.
                constraintParams.G = "h,1:0.45";
            }

            if (constraintParams != null) {
                this.binding.headerHtView.setLayoutParams(constraintParams);
            }
        }

        String categoryName = JsonUtils.getString("name", "", JsonUtils.getJsonObject("category", details));
        this.binding.voucherTypeTV.setText(categoryName);
        // The selector and claim button are shown unconditionally here; a zero limit hides the
        // selector again just below, and a set flag hides both again through showClaimSuccess.
        ExtensionsKt.show(this.binding.nonInstantHolder);
        ExtensionsKt.show(this.binding.claimButton);
        this.maxClaimableCount = JsonUtils.getInt(claimableStatus, "maxClaimableCount", 0);
        JsonUtils.getInt(claimableStatus, "userClaimedCount", 0);
        JsonUtils.getInt(claimableStatus, "totalClaimableCount", 0);
        // The quantity always restarts at "1" when the view is built; the add and deduct listeners
        // attached at the end change it from there.
        this.binding.countTV.setText("1");
        if (this.maxClaimableCount == 0) {
            ExtensionsKt.hide(this.binding.nonInstantHolder);
        }

        // The limit text is formatted even when the limit is 0, although in that case its holder
        // is hidden.
        this.binding.maxCountTV.setText(getString(R.string.maximum_number_of_vouchers_per_claim_is_bracket, this.maxClaimableCount));
        String endDate = JsonUtils.getString("endDate", "", details);
        // An endDate in yyyy-MM-dd form is reformatted as dd MMM yyyy; when parseDate returns null
        // the raw string is kept, so an unparsable but non-empty value is still shown after the
        // "expires" label, while an empty one clears the text.
        Date date = ExtensionsKt.parseDate(endDate, "yyyy-MM-dd", false);
        if (date != null) {
            endDate = ExtensionsKt.formatDate(date, "dd MMM yyyy");
        }

        if (endDate.length() > 0) {
            String expiresText = getString(R.string.expires_bracket, endDate);
            this.binding.validityTV.setText(expiresText);
        } else {
            this.binding.validityTV.setText("");
        }

        // Special-code vouchers show a category badge and give voucherTypeTV a 26dp start padding;
        // every other voucher hides the badge and resets the padding to 0, so a reused view never
        // keeps the indent.
        if (JsonUtils.getBoolean("isSpecialCodeVoucher", details, false)) {
            ExtensionsKt.show(this.binding.associateDiscountIV);
            String normalBadgeIcon = JsonUtils.getString("categoryNormalBadgeIcon", "", details);
            String knockoutBadgeIcon = JsonUtils.getString("categoryKnockoutBadgeIcon", "", details);
            int padding = ExtensionsKt.dpToPx(26);
            this.binding.voucherTypeTV.setPadding(padding, 0, 0, 0);
            AppCompatImageView badgeView = this.binding.associateDiscountIV;
            Context requiredContext = this.requireContext();
            Context context = this.getContext();
            String badgeIcon;
            // The knockout icon is used in dark mode. When getContext() returns null, the normal icon is
            // used.
            if (context != null && ExtensionsKt.isDarkMode(context)) {
                badgeIcon = knockoutBadgeIcon;
            } else {
                badgeIcon = normalBadgeIcon;
            }

            // requireContext() was already called above and would have thrown when detached, so
            // the null check on getContext() before it only decides which icon is chosen.
            ExtensionsKt.loadImage(badgeView, requiredContext, badgeIcon, 0, 60);
        } else {
            ExtensionsKt.hide(this.binding.associateDiscountIV);
            this.binding.voucherTypeTV.setPadding(0, 0, 0, 0);
        }

        // Runs after all the data has been applied so the claimed state wins over the claim button
        // and selector that were just shown; forceShow true skips the vibration.
        if (this.viewModel.flag) {
            this.showClaimSuccess(true);
        }

        // Shifts the voucher title and fades the outlet name while the app bar collapses
        this.binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Pixel thresholds fixed once when the listener is created: the margin shift starts
            // once the visible height falls to 52dp, the fade runs between half the bar height and
            // 64dp, and the largest start margin is 44dp.
            public final float startPx = ExtensionsKt.dpToPx(52);
            public final float endPx = ExtensionsKt.dpToPx(64);
            public final float marginRange = ExtensionsKt.dpToPx(44);

            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                AvailVoucherFragment fragment = AvailVoucherFragment.this;
                if (fragment.binding == null) {
                    return;
                }

                // A measured height of 0 means the bar has not been laid out yet, and the listener
                // then changes nothing.
                int measuredHeight = appBarLayout.getMeasuredHeight();
                if (measuredHeight > 0) {
                    // verticalOffset is 0 when the bar is fully expanded and goes negative as it
                    // collapses, so the sum is the visible bar height in pixels, reaching 0 when
                    // fully collapsed.
                    int visibleHeight = verticalOffset + measuredHeight;
                    float visible = (float) visibleHeight;
                    if (visible <= this.startPx) {
                        // The margin grows linearly as the bar shrinks: with visible equal to half
                        // of startPx, (100 - 50) * marginRange / 100 gives half of 44dp; with
                        // visible 0 it gives the full 44dp.
                        float margin = (100.0F - visible / this.startPx * 100.0F) * this.marginRange / 100;
                        ViewGroup.LayoutParams layoutParams = fragment.binding.voucherNameTV.getLayoutParams();
                        ConstraintLayout.LayoutParams params;
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            params = (ConstraintLayout.LayoutParams) layoutParams;
                        } else {
                            params = null;
                        }

                        if (params != null) {
                            params.setMarginStart((int) margin);
                        }

                        if (params != null) {
                            fragment.binding.voucherNameTV.setLayoutParams(params);
                        }
                    } else {
                        ViewGroup.LayoutParams layoutParams = fragment.binding.voucherNameTV.getLayoutParams();
                        ConstraintLayout.LayoutParams params;
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            params = (ConstraintLayout.LayoutParams) layoutParams;
                        } else {
                            params = null;
                        }

                        if (params != null) {
                            // Above the threshold the start margin is reset to 1px rather than
                            // left at its last value, so a fast scroll never leaves the title
                            // shifted.
                            params.setMarginStart(1);
                        }

                        if (params != null) {
                            fragment.binding.voucherNameTV.setLayoutParams(params);
                        }
                    }

                    // Alpha stays 1 while more than half the bar is visible. Below that it is
                    // (visible - endPx) / (half - endPx) clamped to 0..1; for example with height
                    // 400px and endPx 64px, visible 132 gives 68 / 136 = 0.5, and any visible
                    // height up to 64px gives 0.
                    float alpha = 1.0F;
                    float halfHeight = measuredHeight / 2.0F;
                    if (visible <= halfHeight) {
                        float offset = visible - this.endPx;
                        float fraction = (offset < 0.0F ? 0.0F : offset) / (halfHeight - this.endPx);
                        if (!(fraction > 1.0F)) {
                            alpha = fraction < 0.0F ? 0.0F : fraction;
                        }
                    }

                    fragment.binding.outletNameTV.setAlpha(alpha);
                    boolean collapsed = false;
                    // Only the exact fully collapsed position, visibleHeight 0, counts as
                    // collapsed; any partial offset counts as expanded.
                    if (visibleHeight == 0) {
                        collapsed = true;
                    }

                    FragmentActivity activity = fragment.getActivity();
                    OutletDetailsActivity outletActivity;
                    if (activity instanceof OutletDetailsActivity) {
                        outletActivity = (OutletDetailsActivity) activity;
                    } else {
                        outletActivity = null;
                    }

                    if (outletActivity != null) {
                        // The host's bottom bar is shown only while collapsed and is updated only
                        // when the host is an OutletDetailsActivity; any other host is skipped.
                        outletActivity.setBottomBarVisible(collapsed);
                    }

                    if (collapsed) {
                        ExtensionsKt.show(fragment.binding.stickyDiv);
                        ExtensionsKt.show(fragment.binding.statusOverlay);
                    } else {
                        // Visibility 0 is View.VISIBLE; the divider and overlay are hidden only
                        // when the divider is currently showing, so the hide calls run once per
                        // expansion rather than on every offset change.
                        if (fragment.binding.stickyDiv.getVisibility() == 0) {
                            ExtensionsKt.hide(fragment.binding.stickyDiv);
                            ExtensionsKt.hide(fragment.binding.statusOverlay);
                        }
                    }
                }
            }
        });
        // The claim, add and deduct listeners are attached after the views they act on have been
        // filled and the claimed state replayed, each receiving this fragment.
        this.binding.claimButton.setOnClickListener(new app.ui.ClickDispatcher(28, this));
        this.binding.addButton.setOnClickListener(new ClickHandler(28, this));
        this.binding.deductButton.setOnClickListener(new app.menu.ClickHandler(4, this));
    }

    public static final int DEFAULT_FLAG = 0;
}
