/*
 * Zero-argument callback that finishes the venue overview fragment's host activity using its exit
 * transition; MenuDialogAction passes it as the action of its non-cancelable message dialog.
 */
package app.menus;

import android.app.Activity;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final VenueOverviewFragment fragment;

    public FinishActivityAction(VenueOverviewFragment venueFragment) {
        super(0);
        this.fragment = venueFragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        // When the fragment is detached, getActivity() is null and nothing happens.
        if (activity != null) {
            activity.finishAfterTransition();
        }
        return Unit.INSTANCE;
    }
}
