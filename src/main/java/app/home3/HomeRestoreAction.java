/*
 * Zero-argument callback whose d calls HomeFragment.resetAndReloadWithMarket on the stored
 * fragment, with no loading or deep-link step, unlike HomeRefreshAction.
 */
package app.home3;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class HomeRestoreAction extends ne.l_2 implements me.a_2 {
    public final HomeFragment fragment;

    public HomeRestoreAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object d() {
        HomeFragment.resetAndReloadWithMarket(this.fragment);
        return ae.m_2.a;
    }
}
