/*
 * One-argument callback taking a string: a null string runs onFailure, which the constructor
 * receives as an OpenProfileEditAction, while a non-null string is shown as a long toast on the
 * fragment.
 */
package app.home3;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.home.OpenProfileEditAction;

public final class LocationCallback extends ne.l_2 implements me.l_2 {
    public final HomeFragment fragment;
    public final me.a_2<ae.m_2> onFailure;

    public LocationCallback(HomeFragment fragment, OpenProfileEditAction onFailure) {
        super(1);
        this.fragment = fragment;
        this.onFailure = onFailure;
    }

    @Override
    public final Object l(Object value) {
        String s = (String) value;
        if(s == null) {
            this.onFailure.d();
            return ae.m_2.a;
        }
        this.fragment.showLongToast(s);
        return ae.m_2.a;
    }
}
