/*
 * When invoked with no arguments, sets the padding of the PIN pad's frame container to zero on all
 * sides and returns Unit.
 */
package ad.click;

import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PinPadBinding;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetPaddingLambda extends Lambda implements Function0 {
    public final AvailInstantFragment fragment;

    @Override // me.Function0
    public final Object invoke() {
        ConstraintLayout constraintLayout;
        PinPadBinding pinPadBinding = this.fragment.binding;
        // Does nothing when the binding has been released or the container is null, so it can run
        // after the view is destroyed without an exception.
        if (!(pinPadBinding == null || (constraintLayout = (ConstraintLayout) pinPadBinding.frameContainer) == null)) {
            constraintLayout.setPadding(0, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }

    public ResetPaddingLambda(AvailInstantFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
