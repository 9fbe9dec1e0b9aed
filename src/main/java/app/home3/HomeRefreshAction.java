/*
 * Zero-argument callback whose d shows the fragment's loading state and then calls resetAndReload
 * and handleDeepLinkTrigger, in that order; NonServiceableHandler hands it to the market picker.
 */
package app.home3;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class HomeRefreshAction extends ne.l_2 implements me.a_2 {
    public final HomeFragment fragment;

    public HomeRefreshAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object d() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.showLoading();
        HomeFragment.resetAndReload(homeFragment);
        HomeFragment.handleDeepLinkTrigger(homeFragment);
        return ae.m_2.a;
    }
}
