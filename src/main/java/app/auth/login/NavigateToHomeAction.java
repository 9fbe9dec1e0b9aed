/*
 * Starts HomeScreenActivity and then finishes the current activity through the fragment, but only
 * while the fragment has an activity; otherwise running it does nothing.
 */
package app.auth.login;

import android.content.Intent;

import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

public final class NavigateToHomeAction extends ne.l_2 implements me.a_2 {
    public final LoginMobileFragment fragment;

    public NavigateToHomeAction(LoginMobileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        LoginMobileFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.requireContext(), HomeScreenActivity.class));
            // Finishing comes after startActivity, so the home screen is launched before this
            // screen closes.
            fragment.finishActivity();
        }
        return ae.m_2.a;
    }
}
