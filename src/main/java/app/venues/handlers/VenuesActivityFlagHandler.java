/*
 * Re-enables popups on the hosting activity whenever the callback fires, whatever Boolean it is
 * given.
 */
package app.venues.handlers;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VenuesActivityFlagHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VenuesListFragment fragment;

    public VenuesActivityFlagHandler(VenuesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean value) {
        VenuesListFragment venuesListFragment = fragment;
        FragmentActivity activity = venuesListFragment.getActivity();
        // A detached fragment returns a null activity, and a host that is not a BaseActivity is
        // skipped. In both cases nothing changes.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.setCanShowPopup(true);
        }
        return Unit.INSTANCE;
    }
}
