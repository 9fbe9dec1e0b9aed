/*
 * Completion callback for the profile refetch started by ProfileEditSuccessAction. While the
 * fragment is attached, it unblocks the fragment and dismisses the dialog controller found for it,
 * if there is one. The error string is read but does not change what happens.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import navigation.NavigationHelper;
import dialog.DialogController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditResultHandler extends Lambda implements Function1 {
    public final ProfileEditFragment fragment;

    public ProfileEditResultHandler(ProfileEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String error = (String) p1;
        ProfileEditFragment profileEditFragment = this.fragment;
        if (profileEditFragment.getContext() != null) {
            profileEditFragment.unblockAndResume();
            DialogController dialogController = NavigationHelper.getDialogController(profileEditFragment);
            if (dialogController != null) {
                dialogController.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
