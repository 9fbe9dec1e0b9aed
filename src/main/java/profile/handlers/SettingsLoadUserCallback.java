package profile.handlers;

import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;

public final class SettingsLoadUserCallback extends ne.l_2 implements me.l_2 {
    public final SettingsFragment fragment;

    public SettingsLoadUserCallback(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object l(Object obj) {
        SettingsFragment fragment = this.fragment;
        // The argument is ignored; when getContext() is non-null, user data is loaded and bound through
        // SettingsUserDataBinder.
        if (fragment.getContext() == null) {
            return ae.m_2.a;
        }
        fragment.getSessionManager().fetchUserProfile(new SettingsUserDataBinder(fragment));
        return ae.m_2.a;
    }
}
