/*
 * Callback for a tab name on the venue overview: a non-null name selects that tab and null calls
 * onNoTabSelected. It is ignored while the fragment is detached or has no binding.
 */
package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectTabAction extends Lambda implements Function1 {
    public final VenueOverviewFragment fragment;

    public SelectTabAction(VenueOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the detach check, so an argument that is neither null nor a String
        // throws even on a detached fragment.
        String str = (String)obj;
        VenueOverviewFragment fragment = this.fragment;
        // Results arriving while getContext() or binding is null are dropped.
        if (fragment.getContext() == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        if (str != null) {
            fragment.selectTab(str);
        } else {
            fragment.onNoTabSelected();
        }
        return Unit.INSTANCE;
    }
}
