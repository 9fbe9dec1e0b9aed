/*
 * Shows a PIN-entry screen for an instant voucher, where input comes from the host activity's
 * numeric keyboard. onCreate copies the voucher and outlet strings from the arguments into a
 * fragment-scoped IntentDataHolder, and onCreateView collects the layout's views into a
 * PinPadBinding. onViewCreated fills the title and subtitle from that holder, then schedules the
 * keyboard to open 500 ms later. The keyboard helpers act only when the host is a BaseActivity.
 * The binding exists only between onCreateView and onDestroyView, and the delayed opener relies on
 * it being null afterwards so that it does nothing.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant;

import click.IntentDataHolder;
import ad.click.PinInputLambda;
import ad.click.ResetPaddingLambda;
import ad.click.ScrollAdjustLambda;
import ad.click.ViewClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.HeightMeasureListener;
import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.menu.ClickHandler;
import app.ui.binding.PinPadBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.PinMaskView;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.widgets.NumKeyboard;

import views.ViewFinder;

public final class AvailInstantFragment extends MarketBaseFragment {
    /** Read by the screen's click handlers; no behaviour depends on it. */
    public static final int ZERO_VALUE = 0;
    /**
     * Set in onCreateView and set back to null in onDestroyView; onViewCreated reads it without a
     * null check, so it must run after onCreateView has returned.
     */
    public PinPadBinding binding;
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and the strings
     * copied in onCreate persist when only the view is rebuilt.
     */
    public IntentDataHolder viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (IntentDataHolder) new ViewModelProvider(this).get(IntentDataHolder.class);
        Bundle bundle2 = getArguments();
        // Without an arguments bundle the holder's fields are left as they were; with one, any
        // missing key gives an empty string because of the "" default.
        if (bundle2 != null) {
            IntentDataHolder intentDataHolder = this.viewModel;
            String string = bundle2.getString("voucher_id", "");
            intentDataHolder.voucherId = string;
            IntentDataHolder intentDataHolder2 = this.viewModel;
            String string2 = bundle2.getString("voucher_name", "");
            intentDataHolder2.voucherName = string2;
            IntentDataHolder intentDataHolder3 = this.viewModel;
            String string3 = bundle2.getString("outlet_name", "");
            intentDataHolder3.outletName = string3;
            IntentDataHolder intentDataHolder4 = this.viewModel;
            String string4 = bundle2.getString("outlet_slug", "");
            intentDataHolder4.outletSlug = string4;
            IntentDataHolder intentDataHolder5 = this.viewModel;
            String string5 = bundle2.getString("intent_holder_key", "");
            intentDataHolder5.intentHolderKey = string5;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_avail_instant, viewGroup, false);
        // Each required view is looked up in turn, and i always holds the id being checked, so the
        // exception below names the first missing one; appbar, both guidelines and stickyDiv are
        // checked but not kept in the binding.
        int i = R.id.appbar;
        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, i)) != null) {
            i = R.id.backIV;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = R.id.bottomEmptySpacer;
                View bottomEmptySpacer = ViewFinder.findChildViewById(inflate, i);
                if (bottomEmptySpacer != null) {
                    i = R.id.enterPinInfoTV;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.guidelineIL;
                        if (((Guideline) ViewFinder.findChildViewById(inflate, i)) != null) {
                            i = R.id.guidelineIR;
                            if (((Guideline) ViewFinder.findChildViewById(inflate, i)) != null) {
                                i = R.id.instantHolder;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                                if (constraintLayout != null) {
                                    i = R.id.pinActionView;
                                    View pinActionView = ViewFinder.findChildViewById(inflate, i);
                                    if (pinActionView != null) {
                                        i = R.id.pinView1;
                                        PinMaskView pinMaskView = (PinMaskView) ViewFinder.findChildViewById(inflate, i);
                                        if (pinMaskView != null) {
                                            i = R.id.pinView2;
                                            PinMaskView pinMaskView2 = (PinMaskView) ViewFinder.findChildViewById(inflate, i);
                                            if (pinMaskView2 != null) {
                                                i = R.id.pinView3;
                                                PinMaskView pinMaskView3 = (PinMaskView) ViewFinder.findChildViewById(inflate, i);
                                                if (pinMaskView3 != null) {
                                                    i = R.id.pinView4;
                                                    PinMaskView pinMaskView4 = (PinMaskView) ViewFinder.findChildViewById(inflate, i);
                                                    if (pinMaskView4 != null) {
                                                        i = R.id.stickyDiv;
                                                        if (ViewFinder.findChildViewById(inflate, i) != null) {
                                                            i = R.id.titleTV;
                                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                            if (textView2 != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root element must be one.
                                                                this.binding = new PinPadBinding((ConstraintLayout) inflate, appCompatImageView, bottomEmptySpacer, textView, constraintLayout, pinActionView, pinMaskView, pinMaskView2, pinMaskView3, pinMaskView4, textView2);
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
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the views here also makes a pending DelayedKeyboardAction skip its work if it
        // fires after the view is gone.
        this.binding = null;
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseActivity, because the
     * instanceof test then fails.
     */
    public final void hideKeyboard() {
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.dismissKeyboard();
        }
    }

    /**
     * Reports false instead of failing when there is no BaseActivity host, so onPause and
     * shouldInterceptBack can call it at any point.
     */
    public final boolean isKeyboardShown() {
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            return baseActivity.isKeyboardVisible();
        }
        return false;
    }

    public final void showKeyboard() {
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // The visibility check keeps a second call from adding another global-layout listener and
        // replacing the handlers while the keyboard is already up.
        if (baseActivity != null && !baseActivity.isKeyboardVisible()) {
            baseActivity.pendingAction = new ResetPaddingLambda(this);
            ScrollAdjustLambda scrollAdjustLambda = new ScrollAdjustLambda(this, baseActivity);
            PinInputLambda pinInputLambda = new PinInputLambda(this);
            // getKeyboard() is read again and null-checked before each step, so an activity
            // without a keyboard view skips that step.
            NumKeyboard keyboard = baseActivity.getKeyboard();
            if (keyboard != null) {
                CommonUtilsKt.setVisible(keyboard);
            }
            NumKeyboard keyboard2 = baseActivity.getKeyboard();
            if (keyboard2 != null) {
                // Key presses from the activity's NumKeyboard go to a PinInputLambda bound to this
                // fragment.
                keyboard2.setOnButtonClickHandler(pinInputLambda);
            }
            View keyboard3 = baseActivity.getKeyboard();
            if (keyboard3 != null) {
                ViewTreeObserver viewTreeObserver = keyboard3.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // The listener is registered on the keyboard's own view tree and is given
                    // ScrollAdjustLambda together with the activity.
                    viewTreeObserver.addOnGlobalLayoutListener(new HeightMeasureListener(baseActivity, scrollAdjustLambda));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean darkMode;
        int color;
        super.onViewCreated(view, bundle);
        // The status bar colour is set only under a BaseActivity host; with no context, the
        // non-dark value is used.
        BaseActivity baseActivity = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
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
        PinPadBinding pinPadBinding = this.binding;
        // Both listeners capture this fragment, so they see whatever binding and view model it
        // holds at the moment of the tap.
        pinPadBinding.iconView.setOnClickListener(new ClickHandler(6, this));
        PinPadBinding pinPadBinding2 = this.binding;
        pinPadBinding2.dividerView.setOnClickListener(new ViewClickDispatcher(0, this));
        PinPadBinding pinPadBinding3 = this.binding;
        // The outlet name fills the string resource's format argument.
        String pinMessage = getString(R.string.please_ask_bracket_to_enter_their_pin, this.viewModel.outletName);
        pinPadBinding3.titleText.setText(pinMessage);
        PinPadBinding pinPadBinding4 = this.binding;
        // Builds "<voucherName> at <outletName>"; for example, "Two Coffees" and "Corner Cafe"
        // give "Two Coffees at Corner Cafe".
        StringBuilder sb = new StringBuilder();
        sb.append(this.viewModel.voucherName);
        sb.append(" at ");
        sb.append(this.viewModel.outletName);
        pinPadBinding4.subtitleText.setText(sb.toString());
        // Runs 500 ms later on the main thread; the view may be destroyed in that gap, so
        // DelayedKeyboardAction checks before acting.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedKeyboardAction(), 500L);
    }

    // Opens the PIN keyboard only while the fragment still has a context and a view.
    final class DelayedKeyboardAction implements Runnable {
        @Override
        public final void run() {
            // A detached fragment has no context, and onDestroyView sets binding to null, so
            // either check failing means there is nothing to attach the keyboard to.
            if (AvailInstantFragment.this.getContext() != null && AvailInstantFragment.this.binding != null) {
                AvailInstantFragment.this.showKeyboard();
            }
        }
    }

    @Override
    public final boolean shouldInterceptBack() {
        // The keyboard belongs to the activity rather than to this fragment's view, so it is
        // closed before leaving.
        if (isKeyboardShown()) {
            hideKeyboard();
        }
        // The host's back navigation asks this fragment again, so the fragment pops itself.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
        return false;
    }

    @Override
    public final void onPause() {
        // Only a VenueDetailsActivity host has the keyboard hidden on pause; super.onPause runs
        // afterwards in every case.
        if (getActivity() instanceof VenueDetailsActivity && isKeyboardShown()) {
            hideKeyboard();
        }
        super.onPause();
    }
}
