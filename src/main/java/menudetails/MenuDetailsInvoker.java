/*
 * Dialog action that carries an integer code and, when invoked, calls the fragment's
 * onErrorAcknowledged only if the code is 0; any other code does nothing.
 */
package menudetails;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuDetailsInvoker extends Lambda implements Function0 {
    public final int code;
    public final MenuDetailsFragment fragment;

    public MenuDetailsInvoker(int i, MenuDetailsFragment menuDetailsFragment) {
        super(0);
        this.code = i;
        this.fragment = menuDetailsFragment;
    }

    @Override // kotlinfunctions.Function0
    public final Object invoke() {
        // MenuContentUpdater passes only zero or negative values here, so only zero reaches
        // onErrorAcknowledged.
        if (this.code == 0) {
            int i = MenuDetailsFragment.DEFAULT_INDEX;
            this.fragment.onErrorAcknowledged();
        }
        return Unit.INSTANCE;
    }
}
