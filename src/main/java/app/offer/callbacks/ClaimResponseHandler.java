/*
 * Handles a successful claim response for the avail-offer screen. Missing fields take defaults:
 * isFullyClaimed counts as true, message as empty and redeemedVouchers as 0. A partial claim that
 * carries a message shows a dialog whose callback is a RetryOfferAction. The success UI then
 * follows unless no vouchers were redeemed.
 */
package app.offer.callbacks;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;
import com.pelridor.morecravings.widgets.MCVButton;

import app.ui.binding.AvailOfferBinding;
import app.ui.widgets.CustomAlertDialog;

import app.common.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

/**
 * Handles the response of a claim request.
 *
 * Shows a dialog when the offer was not fully claimed and the response carries a message, and
 * switches to the success UI unless that dialog was shown and no vouchers were redeemed.
 */
public final class ClaimResponseHandler extends Lambda implements Function1 {
    public final AvailOfferFragment fragment;

    public ClaimResponseHandler(AvailOfferFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        JSONObject response = (JSONObject) arg;

        AvailOfferFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // The response can arrive after the fragment has lost its context or view binding; in that
        // case nothing is touched.
        if (context != null && fragment._binding != null) {
            fragment.hideLoading();

            boolean fullyClaimed = JsonUtils.getBoolean("isFullyClaimed", response, true);
            String message = JsonUtils.getString("message", "", response);
            int redeemedVouchers = JsonUtils.getInt(response, "redeemedVouchers", 0);

            // The dialog appears only when the claim is partial and the message is non-empty; a
            // full claim goes straight to the success UI.
            if (!fullyClaimed && !JsonUtils.isEmpty(message)) {
                CustomAlertDialog.CustomAlertFactory.show(
                        fragment.requireContext(),
                        message,
                        null,
                        null,
                        new RetryOfferAction(redeemedVouchers, fragment)::invoke,
                        12
                );

                // Example: a partial claim with a message and 0 redeemed shows only the dialog;
                // with 2 redeemed it shows the dialog and also the success UI below.
                if (redeemedVouchers <= 0) {
                    return Unit.INSTANCE;
                }
            }

            // The binding is read again before each step; checkNotNull throws if the view has been
            // destroyed in the meantime.
            AvailOfferBinding binding2 = fragment._binding;
            Intrinsics.checkNotNull(binding2);

            MCVButton claimButton = binding2.claimButton;
            CommonUtilsKt.setGone(claimButton);

            AvailOfferBinding binding3 = fragment._binding;
            Intrinsics.checkNotNull(binding3);

            ConstraintLayout nonInstantHolder = binding3.nonInstantHolder;
            CommonUtilsKt.setGone(nonInstantHolder);

            AvailOfferBinding binding4 = fragment._binding;
            Intrinsics.checkNotNull(binding4);

            ConstraintLayout claimSuccessHolder = binding4.claimSuccessHolder;
            CommonUtilsKt.setVisible(claimSuccessHolder);

            AvailOfferBinding binding5 = fragment._binding;
            Intrinsics.checkNotNull(binding5);

            View buttonUnderlayView = binding5.buttonUnderlayView;
            CommonUtilsKt.setGone(buttonUnderlayView);

            AvailOfferBinding binding6 = fragment._binding;
            Intrinsics.checkNotNull(binding6);

            binding6.claimSuccessAnimeView1.playAnimation();

            AvailOfferBinding binding7 = fragment._binding;
            Intrinsics.checkNotNull(binding7);

            binding7.claimSuccessAnimeView2.playAnimation();

            // The context is read again before vibrating, and vibration is skipped when it is
            // null.
            Context currentContext = fragment.getContext();
            if (currentContext != null) {
                CommonUtilsKt.vibrate(currentContext, 0L);
            }
        }
        return Unit.INSTANCE;
    }
}
