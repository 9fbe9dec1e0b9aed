/*
 * Sends the user to the welcome screen from ProfileEditFragment by starting MainActivity with the
 * welcomeFragment destination id, then calling finishAffinity on the hosting activity.
 */
package app.profile;

import android.content.Context;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.ui.splash.MainActivity;

public final class WelcomeNavigationAction extends ne.l_2 implements me.a_2 {
    public final ProfileEditFragment fragment;

    public WelcomeNavigationAction(ProfileEditFragment profileEditFragment) {
        super(0);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object d() {
        ProfileEditFragment profileEditFragment = this.fragment;
        // A detached fragment has no context, so nothing is started or finished.
        if (profileEditFragment.getContext() != null) {
            int i = MainActivity.DEFAULT_PAGE_ID;
            profileEditFragment.startActivity(MainActivity.IntentFactory.createIntent(profileEditFragment.requireContext(), R.id.welcomeFragment));
            Context context = profileEditFragment.getContext();
            BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
            if (baseActivity != null) {
                // finishAffinity also closes the activities below this one in the task, so back
                // navigation cannot return to the profile screens.
                baseActivity.finishAffinity();
            }
        }
        return ae.m_2.a;
    }
}
