/*
 * Zero-argument action whose d() calls finishIfNotSignedIn on the stored ProfileEditFragment and
 * returns ae.m_2.a.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

public final class ProfileEditRefreshAction extends ne.l_2 implements me.a_2 {
    public final ProfileEditFragment fragment;

    public ProfileEditRefreshAction(ProfileEditFragment profileEditFragment) {
        super(0);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object d() {
        int i = ProfileEditFragment.DEFAULT_INDEX;
        // The fragment's method makes the decision; this action only triggers the check.
        this.fragment.finishIfNotSignedIn();
        return ae.m_2.a;
    }
}
