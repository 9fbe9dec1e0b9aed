/*
 * Binds one of two layouts into the same final fields, and the variant field records which
 * constructor filled them. The static inflate method is the only shown factory. It inflates the
 * OTP layout, finds each required view in a fixed order through nested null checks and builds
 * variant 0. Before each lookup it stores the view's id in a local, so when a view is missing the
 * exception names the first view that failed. Some views are only checked for presence and are
 * never stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.OTPEditText;

import bindings.ItemBinding;
import views.ViewFinder;

/**
 * Holds the views of one of two layouts; {@link #variant} tells which constructor
 * filled the fields (0 for the OTP layout, 1 for the other one).
 */
public final class OtpFragmentBinding {
    /**
     * Read this field before casting the OTP fields or the views whose types differ between the
     * two layouts.
     */
    public final int variant;

    public final FrameLayout rootView;

    public final View backIcon;

    public final View resendButton;

    /**
     * This field is an OTPEditText in variant 0 and an ItemBinding in variant 1, which is why the
     * four OTP fields are typed Object.
     */
    public final Object otp1Field;

    public final View changeNumberButton;

    public final Object otp2Field;

    public final Object otp3Field;

    public final View subtitleText;

    public final Object otp4Field;

    public final View titleText;

    /**
     * This constructor builds variant 0, the one inflate creates once every lookup succeeds.
     */
    public OtpFragmentBinding(FrameLayout rootView, AppCompatImageView backIcon,
            AppCompatButton changeNumberButton, OTPEditText otp1Field,
            OTPEditText otp2Field, OTPEditText otp3Field, OTPEditText otp4Field,
            AppCompatButton resendButton, TextView subtitleText, TextView titleText) {
        this.variant = 0;
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.changeNumberButton = changeNumberButton;
        this.otp1Field = otp1Field;
        this.otp2Field = otp2Field;
        this.otp3Field = otp3Field;
        this.otp4Field = otp4Field;
        this.resendButton = resendButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * This constructor builds variant 1, in which the view fields hold containers instead of
     * controls. For example, backIcon is a LinearLayout and titleText is a ShimmerFrameLayout.
     * inflate never builds this variant.
     */
    public OtpFragmentBinding(FrameLayout rootView, LinearLayout backIcon,
            HorizontalScrollView changeNumberButton, View resendButton,
            FrameLayout subtitleText, ShimmerFrameLayout titleText,
            ItemBinding otp1Field, ItemBinding otp2Field,
            ItemBinding otp3Field, ItemBinding otp4Field) {
        this.variant = 1;
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.changeNumberButton = changeNumberButton;
        this.resendButton = resendButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.otp1Field = otp1Field;
        this.otp2Field = otp2Field;
        this.otp3Field = otp3Field;
        this.otp4Field = otp4Field;
    }

    /**
     * Inflates the OTP layout without attaching it and binds its views; throws if a required view is missing.
     */
    public static OtpFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot keeps the inflated view out of parent; parent only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
        // id of the view looked up last, named in the exception when it is missing
        int id = R.ViewIds.backIV;
        // A null result from the lookup is treated as a missing view and falls through to the
        // exception at the end.
        AppCompatImageView backIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, R.ViewIds.backIV);
        if (backIcon != null) {
            id = R.ViewIds.changeNumButton;
            AppCompatButton changeNumberButton =
                    (AppCompatButton) ViewFinder.findChildViewById(view, R.ViewIds.changeNumButton);
            if (changeNumberButton != null) {
                // errorLabel must be present, but it is not kept in the binding.
                id = R.ViewIds.errorLabel;
                if ((TextView) ViewFinder.findChildViewById(view, R.ViewIds.errorLabel) != null) {
                    // expiryTV is required in the same way and is not stored either.
                    id = R.ViewIds.expiryTV;
                    if ((TextView) ViewFinder.findChildViewById(view, R.ViewIds.expiryTV) != null) {
                        id = R.ViewIds.otp1ET;
                        OTPEditText otp1Field = (OTPEditText) ViewFinder.findChildViewById(view, R.ViewIds.otp1ET);
                        if (otp1Field != null) {
                            id = R.ViewIds.otp2ET;
                            OTPEditText otp2Field = (OTPEditText) ViewFinder.findChildViewById(view, R.ViewIds.otp2ET);
                            if (otp2Field != null) {
                                id = R.ViewIds.otp3ET;
                                OTPEditText otp3Field =
                                        (OTPEditText) ViewFinder.findChildViewById(view, R.ViewIds.otp3ET);
                                if (otp3Field != null) {
                                    id = R.ViewIds.otp4ET;
                                    OTPEditText otp4Field =
                                            (OTPEditText) ViewFinder.findChildViewById(view, R.ViewIds.otp4ET);
                                    if (otp4Field != null) {
                                        // otpHolder is also only checked for presence and is not
                                        // passed to the constructor.
                                        id = R.ViewIds.otpHolder;
                                        if ((ConstraintLayout) ViewFinder.findChildViewById(view,
                                                R.ViewIds.otpHolder) != null) {
                                            id = R.ViewIds.resendTV;
                                            AppCompatButton resendButton = (AppCompatButton) ViewFinder
                                                    .findChildViewById(view, R.ViewIds.resendTV);
                                            if (resendButton != null) {
                                                // The view with id titleTV becomes subtitleText, and
                                                // the view with id titleTextTV becomes titleText.
                                                // Keep this pairing when editing the lookups.
                                                id = R.ViewIds.titleTV;
                                                TextView subtitleText = (TextView) ViewFinder
                                                        .findChildViewById(view, R.ViewIds.titleTV);
                                                if (subtitleText != null) {
                                                    id = R.ViewIds.titleTextTV;
                                                    TextView titleText = (TextView) ViewFinder
                                                            .findChildViewById(view, R.ViewIds.titleTextTV);
                                                    if (titleText != null) {
                                                        // The layout root is cast to FrameLayout, so a root
                                                        // of any other type throws a ClassCastException here
                                                        // instead of the missing-view exception.
                                                        return new OtpFragmentBinding((FrameLayout) view, backIcon,
                                                                changeNumberButton, otp1Field, otp2Field, otp3Field,
                                                                otp4Field, resendButton, subtitleText, titleText);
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
        // Execution reaches this line only when a lookup returned null. For example, if otp3ET is
        // absent, id was set to otp3ET just before its lookup, so the message names otp3ET.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
