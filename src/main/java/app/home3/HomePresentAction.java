/*
 * Zero-argument callback holding a HomeFragment; when d is invoked it calls
 * HomeFragment.promptLocationSettings on that fragment.
 */
package app.home3;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class HomePresentAction extends ne.l_2 implements me.a_2 {
    public final HomeFragment fragment;

    public HomePresentAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object d() {
        HomeFragment.promptLocationSettings(this.fragment);
        return ae.m_2.a;
    }
}
