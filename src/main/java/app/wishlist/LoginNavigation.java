/*
 * Sends the user from the wishlist screen to login. It hides the fragment's progress state and
 * starts MainActivity aimed at the loginMobileFragment destination, with "open_as_login" set to
 * true.
 */
package app.wishlist;

import android.content.Intent;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.ui.splash.MainActivity;

public final class LoginNavigation extends ne.l_2 implements me.a_2 {

    public final WishListFragment fragment;

    public LoginNavigation(WishListFragment wishListFragment) {
        super(0);
        this.fragment = wishListFragment;
    }

    @Override
    public final Object d() {
        this.fragment.hideProgress();
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Intent intent = MainActivity.IntentFactory.createIntent(this.fragment.requireContext(), R.id.loginMobileFragment);
        intent.putExtra("open_as_login", true);
        this.fragment.startActivity(intent);
        return ae.m_2.a;
    }
}
