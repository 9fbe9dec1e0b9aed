/*
 * Handles an Intent result for ProfileFragment: a non-null intent clears the view model's cached
 * userData and then calls updateBanner, while a null intent does neither.
 */
package profile.handlers;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

public final class ProfileResultHandler extends ne.l_2 implements me.l_2 {
    public final ProfileFragment fragment;

    public ProfileResultHandler(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object obj) {
        Intent intent = (Intent) obj;
        ProfileFragment fragment = this.fragment;
        // fragment.t() is called when there is no context or no binding, and the method then goes
        // on unless t() throws.
        if (fragment.getContext() == null) {
            fragment.t();
        }
        if (fragment._binding == null) {
            fragment.t();
        }
        if (intent != null) {
            ProfileViewModel profileViewModel = fragment.viewModel;
            if (profileViewModel == null) {
                ne.k_2.l("viewModel");
                throw null;
            }
            profileViewModel.userData = null;
            fragment.updateBanner();
        }
        return ae.m_2.a;
    }
}
