/*
 * Fills ProfileFragment's header with the user's full name and avatar once profile JSON arrives,
 * using the fragment's binding and session manager.
 */
package profile.handlers;

import android.widget.ImageView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import app.common.CommonUtilsKt;
import app.session.SessionManager;
import app.ui.binding.ProfileBinding;
import network.JsonUtils;

import org.json.JSONObject;

public final class ProfileUserDataBinder extends ne.l_2 implements me.l_2 {
    public final ProfileFragment fragment;

    public ProfileUserDataBinder(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object obj) {
        JSONObject json = (JSONObject) obj;
        ne.k_2.f("json", json);
        ProfileFragment fragment = this.fragment;
        // A callback arriving while getContext() is null or the binding is cleared changes nothing and
        // still returns the unit value.
        if (fragment.getContext() == null) {
            return ae.m_2.a;
        }
        ProfileBinding profileBinding = fragment._binding;
        if (profileBinding == null) {
            return ae.m_2.a;
        }
        // The name is taken from the session manager, not from json; only the avatar field of json
        // is used below.
        String fullName = SessionManager.getFullName(fragment.getSessionManager());
        profileBinding.userName.setText(fullName);
        ProfileBinding profileBinding2 = fragment._binding;
        ne.k_2.c(profileBinding2);
        ImageView imageView = (ImageView) profileBinding2.avatar;
        ne.k_2.e("userIV", imageView);
        // A missing avatar key gives "" as the URL, with avatar_1 as the placeholder;
        // requireContext() is reached only after getContext() was seen non-null.
        CommonUtilsKt.loadImage(imageView, fragment.requireContext(), JsonUtils.getString("avatar", "", json), R.drawable.avatar_1, 56);
        return ae.m_2.a;
    }
}
