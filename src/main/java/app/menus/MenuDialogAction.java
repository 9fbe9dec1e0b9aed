/*
 * Callback for a venue overview result that carries an optional message. A non-null message
 * appears in a non-cancelable alert whose action finishes the activity through
 * FinishActivityAction. A null message shows the loading shimmer instead.
 */
package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.widgets.CustomAlertDialog;

public final class MenuDialogAction extends Lambda implements Function1 {
    public final VenueOverviewFragment fragment;

    public MenuDialogAction(VenueOverviewFragment venueFragment) {
        super(1);
        this.fragment = venueFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VenueOverviewFragment venueFragment = this.fragment;
        // Results arriving while getContext() or binding is null are dropped.
        if (venueFragment.getContext() == null || venueFragment.binding == null) {
            return Unit.INSTANCE;
        }
        // Any argument that is neither null nor a String fails here with ClassCastException.
        String message = (String)obj;
        if (message != null) {
            CustomAlertDialog.CustomAlertFactory.show(venueFragment.requireContext(), message, null, null, new FinishActivityAction(venueFragment)::invoke, 12).setCancelable(false);
        } else {
            venueFragment.showShimmer();
        }
        return Unit.INSTANCE;
    }
}
