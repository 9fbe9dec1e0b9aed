/*
 * Leaves the OTP flow for the home screen: d() starts HomeScreenActivity with an explicit intent
 * and then calls the fragment's finishActivity().
 */
package app.auth.handlers;

import android.content.Context;
import android.content.Intent;

import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

public final class NavigateToHomeAction extends ne.l_2 implements me.a_2 {
    public final OTPFragment fragment;

    public NavigateToHomeAction(OTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        OTPFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        // The new activity is started before finishActivity() runs, using a context taken while
        // the fragment is still attached.
        fragment.startActivity(new Intent(context, HomeScreenActivity.class));
        fragment.finishActivity();
        return ae.m_2.a;
    }
}
