package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the given error, if any, as a toast, then always refreshes the menus.
 */
public final class SelectAndRefreshAction extends Lambda implements Function1 {
    public final VenueOverviewFragment fragment;

    public SelectAndRefreshAction(VenueOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VenueOverviewFragment fragment = this.fragment;
        // Results arriving while getContext() or binding is null are dropped.
        if (fragment.getContext() == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        String str = (String)obj;
        if (str != null) {
            fragment.showShortToast(str);
        }
        // This runs for a null result too.
        fragment.loadMenuItems();
        return Unit.INSTANCE;
    }
}
