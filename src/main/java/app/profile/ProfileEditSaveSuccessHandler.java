/*
 * Handles a successful profile save. While the fragment is attached, it unblocks the fragment,
 * sets the session's profile-completion card status to true and shows a success alert. The alert
 * is given ProfileEditSuccessAction, which refetches the profile and ends in
 * ProfileEditResultHandler.
 */
package app.profile;

import android.content.Context;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog.CustomAlertFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditSaveSuccessHandler extends Lambda implements Function1 {
    public final ProfileEditFragment fragment;

    public ProfileEditSaveSuccessHandler(ProfileEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        JSONObject response = (JSONObject) p1;
        Intrinsics.checkNotNullParameter(response, "response");
        ProfileEditFragment profileEditFragment = this.fragment;
        // A detached fragment gets no session update and no alert.
        if (profileEditFragment.getContext() != null) {
            profileEditFragment.unblockAndResume();
            profileEditFragment.getSessionManager().setProfileCompletionCardStatus(true);
            Context context = profileEditFragment.requireContext();
            String message = profileEditFragment.getString(R.string.profile_updatied_successfully);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            CustomAlertFactory.show(context, message, null, null, new ProfileEditSuccessAction(profileEditFragment)::invoke, 12);
        }
        return Unit.INSTANCE;
    }
}
