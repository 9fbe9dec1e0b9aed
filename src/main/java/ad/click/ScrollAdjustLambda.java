/*
 * Given an int compared against the header height, decides whether the PIN pad's area needs
 * shifting and, if so, runs a 400 ms value animation. The animated value goes from 0 to a computed
 * offset, and each frame is routed to the fragment through AnimatorUpdateRouter. The reserved
 * height is the measured header, plus 90dp when the host activity is not a VenueDetailsActivity.
 */
package ad.click;

import kotlin.Unit;

import android.animation.ValueAnimator;

import animation.AnimatorUpdateRouter;

import app.ui.binding.PinPadBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import app.common.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ScrollAdjustLambda extends Lambda implements Function1 {
    public final AvailInstantFragment fragment;
    public final BaseActivity activity;

    @Override // me.Function1
    public final Object invoke(Object obj) {
        PinPadBinding pinPadBinding;
        // The incoming value is in the same pixel units as getMeasuredHeight and the dpToPx
        // results it is compared with.
        int intValue = ((Number) obj).intValue();
        AvailInstantFragment availInstantFragment = this.fragment;
        // Skips all work while the fragment has no binding.
        if (!(availInstantFragment.binding == null || (pinPadBinding = availInstantFragment.binding) == null)) {
            int measuredHeight = pinPadBinding.headerView.getMeasuredHeight();
            if (!(this.activity instanceof VenueDetailsActivity)) {
                measuredHeight += CommonUtilsKt.dpToPx(90);
            }
            // Animation runs only when the value exceeds the reserved height plus 64dp. For
            // example, at a density of 2 with a 300px header outside VenueDetailsActivity, the
            // reserved height is 480 and the threshold is 608, so a value of 700 animates from 0
            // to 700 − 480 + 32 = 252.
            if (measuredHeight + CommonUtilsKt.dpToPx(64) < intValue) {
                int i2 = intValue - measuredHeight;
                int dpToPx = CommonUtilsKt.dpToPx(16);
                AvailInstantFragment availInstantFragment2 = this.fragment;
                ValueAnimator ofInt = ValueAnimator.ofInt(0, i2 + dpToPx);
                ofInt.setDuration(400);
                ofInt.addUpdateListener(new AnimatorUpdateRouter(5, availInstantFragment2));
                ofInt.start();
            }
        }
        return Unit.INSTANCE;
    }

    public ScrollAdjustLambda(AvailInstantFragment fragment2, BaseActivity baseActivity) {
        super(1);
        this.fragment = fragment2;
        this.activity = baseActivity;
    }
}
