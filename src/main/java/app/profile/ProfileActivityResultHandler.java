package app.profile;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import ae.Unit;
import ne.Lambda;
import me.Function1;

/**
 * Forwards the returned Intent, which may be null, to handleEditResult. Its body matches
 * ProfileIntentResultHandler, so the two behave identically.
 */
public final class ProfileActivityResultHandler extends Lambda implements Function1 {
    public final ProfileEditFragment fragment;

    public ProfileActivityResultHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        ProfileEditFragment.handleEditResult(this.fragment, intent);
        return Unit.a;
    }
}
