/*
 * Click handler for the avail-offer screen, chosen by mode. In the decrement branch the current
 * quantity comes from the Integer tag on countTV, and the tag and the shown text are updated
 * together.
 */
package app.offer.callbacks;

import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

import app.ui.binding.AvailOfferBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 finishes the offer; any other mode lowers the selected voucher quantity by one.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final int mode;
    public final AvailOfferFragment fragment;

    public OfferClickListener(int mode, AvailOfferFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int i = mode;
        AvailOfferFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultValue = AvailOfferFragment.DEFAULT_VALUE;
                // Mode 0 only calls finishIfNotSignedIn on the fragment.
                fragment.finishIfNotSignedIn();
                break;
            }
            default: {
                int defaultValue = AvailOfferFragment.DEFAULT_VALUE;
                AvailOfferBinding availOfferBinding = fragment._binding;
                Intrinsics.checkNotNull(availOfferBinding);

                // A missing or non-Integer tag is treated as a quantity of 1, so the click then
                // changes nothing.
                Object tag = availOfferBinding.countTV.getTag();
                Integer num;
                if (tag instanceof Integer) {
                    num = (Integer) tag;
                } else {
                    num = null;
                }

                int intValue = 1;

                if (num != null) {
                    Integer integer = num;
                    intValue = integer.intValue();
                }

                // The quantity never drops below 1: the decrement happens only when it is above 1.
                if (intValue > 1) {
                    // Only the step from 2 to 1 resets the claim button title to the get_voucher
                    // string; for example 3 becomes 2 with the title unchanged.
                    if (intValue != 2) {
                        // nothing needed
                    } else {
                        AvailOfferBinding availOfferBinding2 = fragment._binding;
                        Intrinsics.checkNotNull(availOfferBinding2);

                        String str = fragment.getString(R.string.get_voucher);

                        availOfferBinding2.claimButton.setTitle(str);
                    }

                    AvailOfferBinding availOfferBinding3 = fragment._binding;
                    Intrinsics.checkNotNull(availOfferBinding3);

                    Integer value = intValue - 1;
                    // The tag holds the number that later clicks read, so it is updated along with
                    // the visible text.
                    availOfferBinding3.countTV.setTag(value);

                    AvailOfferBinding availOfferBinding4 = fragment._binding;
                    Intrinsics.checkNotNull(availOfferBinding4);

                    availOfferBinding4.countTV.setText(String.valueOf(value));
                }
                break;
            }
        }
    }
}
