/*
 * Shows an error message for ProfileEditFragment: q casts its four arguments, calls
 * unblockAndResume, then opens a CustomAlertDialog with the error string. The detail, flag and
 * response values are not otherwise used.
 */
package app.profile;

import app.ui.widgets.CustomAlertDialog;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONObject;

public final class ProfileUpdateErrorHandler extends ne.l_2 implements me.r_2 {
    public final ProfileEditFragment fragment;

    public ProfileUpdateErrorHandler(ProfileEditFragment profileEditFragment) {
        super(4);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object q(Object errorValue, Object detailValue, Object flagValue, Object responseValue) {
        // All four arguments are cast first; the flag is unboxed and then ignored, so a null flag
        // throws NullPointerException.
        String errorMessage = (String) errorValue;
        String detail = (String) detailValue;
        ((Boolean) flagValue).booleanValue();
        JSONObject response = (JSONObject) responseValue;
        ne.k_2.f("error", errorMessage);
        ne.k_2.f("<anonymous parameter 1>", detail);
        ne.k_2.f("<anonymous parameter 3>", response);
        ProfileEditFragment profileEditFragment = this.fragment;
        // Both steps are skipped once the fragment has no context or binding.
        if (profileEditFragment.getContext() != null && profileEditFragment.binding != null) {
            profileEditFragment.unblockAndResume();
            CustomAlertDialog.CustomAlertFactory.show(profileEditFragment.requireContext(), errorMessage, null, null, null, 28);
        }
        return ae.m_2.a;
    }
}
