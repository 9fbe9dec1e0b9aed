/*
 * Zero-argument callback bound to a menu details fragment. Only mode 0 does anything: it asks the
 * fragment to finish if the user is not signed in. Every other mode returns Unit with no side
 * effects.
 */
package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAction extends Lambda implements Function0 {
    public final int mode;
    public final SingleVenueMenuDetailsFragment fragment;

    public FragmentAction(int i, SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        super(0);
        this.mode = i;
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final Object invoke() {
        if(this.mode != 0) {
            return Unit.INSTANCE;
        }
        int i = SingleVenueMenuDetailsFragment.ZERO_VALUE;
        this.fragment.finishIfNotSignedIn();
        return Unit.INSTANCE;
    }
}
