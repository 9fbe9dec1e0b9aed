package runnables;

import android.view.View;

import app.common.CommonUtilsKt;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.widgets.OTPEditText;

import app.ui.binding.OtpFragmentBinding;

/**
 * A task posted with a delay; kind selects what it does with target.
 * 6: back on the home screen (contact support after the e-mail check), the soft keyboard is closed.
 * 7: the offer venue page has been bound, so its loading skeleton goes and the close/share buttons show.
 * 8: the OTP page is up, so the first code field takes focus and the keyboard opens.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                HomeScreenActivity activity = (HomeScreenActivity) target;
                View focus = activity.getCurrentFocus();
                CommonUtilsKt.hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
                return;
            }
            case 7: {
                OfferVenueDetailsFragment fragment = (OfferVenueDetailsFragment) target;
                if (fragment.binding == null) return;
                fragment.binding.shimmerLayout.shimmerView.stopShimmer();
                fragment.binding.shimmerLayout.getRoot().setVisibility(View.GONE);
                fragment.binding.closeIV.setVisibility(View.VISIBLE);
                fragment.binding.shareIV.setVisibility(View.VISIBLE);
                fragment.binding.closeIVBG.setVisibility(View.VISIBLE);
                fragment.binding.shareIVBG.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                OtpFragmentBinding binding = ((EditOTPFragment) target).binding;
                if (binding == null) return;
                common.CommonExtensions.showKeyboard((OTPEditText) binding.otp1Field);
            }
        }
    }
}
