/*
 * Forwards the result Intent unchanged to ProfileEditFragment.handleEditResult and returns Unit;
 * ProfileIntentResultHandler does the same forwarding.
 */
package app.profile;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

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
        return Unit.INSTANCE;
    }
}
