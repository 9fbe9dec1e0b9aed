/*
 * Handles a failed profile-edit request. While the fragment is attached, it unblocks the fragment
 * and shows an alert. The alert text is the first entry of the payload's data.message array when
 * that array is non-empty, and the error string otherwise.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog.CustomAlertFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class ProfileEditErrorHandler extends Lambda implements Function4 {
    public final ProfileEditFragment fragment;

    public ProfileEditErrorHandler(ProfileEditFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        String error = (String) p1;
        String unusedText = (String) p2;
        ((Boolean) p3).booleanValue();
        JSONObject json = (JSONObject) p4;
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(unusedText, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(json, "json");
        ProfileEditFragment profileEditFragment = this.fragment;
        if (profileEditFragment.getContext() != null) {
            profileEditFragment.unblockAndResume();
            // For example, {"data":{"message":["Email taken"]}} shows "Email taken", while an
            // empty message array falls back to showing error.
            JSONArray messages = JsonUtils.getJSONArray("message", JsonUtils.getJSONObject("data", json));
            if (messages.length() > 0) {
                CustomAlertFactory.show(profileEditFragment.requireContext(), JsonUtils.getStringAt(messages, 0), null, null, null, 28);
            } else {
                CustomAlertFactory.show(profileEditFragment.requireContext(), error, null, null, null, 28);
            }
        }
        return Unit.INSTANCE;
    }
}
