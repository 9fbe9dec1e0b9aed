/*
 * Runs from the save-success alert. It shows progress on the edit fragment and then, when the
 * fragment's context is a BaseActivity, refetches the user profile. ProfileEditResultHandler is
 * the completion, and it later unblocks the fragment and dismisses its dialog.
 */
package app.profile;

import android.content.Context;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditSuccessAction extends Lambda implements Function0 {
    public final ProfileEditFragment fragment;

    public ProfileEditSuccessAction(ProfileEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity;
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.showProgress();
        Context context = profileEditFragment.getContext();
        // A detached fragment, or a context that is not a BaseActivity, means no fetch is started.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            ProfileEditResultHandler resultHandler = new ProfileEditResultHandler(profileEditFragment);
            int flags = BaseActivity.DEFAULT_INT;
            baseActivity.fetchUserProfile(false, null, resultHandler);
        }
        return Unit.INSTANCE;
    }
}
