/*
 * Fills SettingsFragment's header with the user's full name and avatar; SettingsLoadUserCallback
 * passes it to the session manager's fetchUserProfile.
 */
package profile.handlers;

import android.widget.ImageView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;

import app.common.CommonUtilsKt;
import app.session.SessionManager;
import binding.SettingsBinding;
import network.JsonUtils;

import org.json.JSONObject;

public final class SettingsUserDataBinder extends ne.l_2 implements me.l_2 {
    public final SettingsFragment fragment;

    public SettingsUserDataBinder(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object l(Object obj) {
        JSONObject json = (JSONObject) obj;
        ne.k_2.f("json", json);
        SettingsFragment fragment = this.fragment;
        // A callback arriving while getContext() is null or the binding is cleared does nothing and still
        // returns the unit value.
        if (fragment.getContext() == null) {
            return ae.m_2.a;
        }
        SettingsBinding settingsBinding = fragment.binding;
        if (settingsBinding == null) {
            return ae.m_2.a;
        }
        // The name comes from the session manager, not from json; json supplies only the avatar
        // URL.
        String fullName = SessionManager.getFullName(fragment.getSessionManager());
        settingsBinding.userNameTV.setText(fullName);
        SettingsBinding settingsBinding2 = fragment.binding;
        ne.k_2.c(settingsBinding2);
        // userIV is used directly as an ImageView, without the cast that the profile binder needs.
        ImageView imageView = settingsBinding2.userIV;
        ne.k_2.e("userIV", imageView);
        // A missing avatar key gives "" as the URL, with avatar_1 as the placeholder;
        // requireContext() runs only after getContext() was seen non-null.
        CommonUtilsKt.loadImage(imageView, fragment.requireContext(), JsonUtils.getString("avatar", "", json), R.drawable.avatar_1, 56);
        return ae.m_2.a;
    }
}
