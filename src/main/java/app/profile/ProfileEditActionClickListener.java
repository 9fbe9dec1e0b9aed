package app.profile;

import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

/**
 * The value of kind picks the action: 0 opens the picker with the view model's items and current
 * selection, and any other value calls popBackStack() on the object returned by ea.b_2.m.
 */
public final class ProfileEditActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditActionClickListener(ProfileEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ProfileEditFragment fragment = this.fragment;
                int i = ProfileEditFragment.DEFAULT_INDEX;
                ne.k_2.f("this$0", fragment);
                // The picked result is passed to ProfileActivityResultHandler, not handled here.
                fragment.openEmailEdit(fragment.getViewModel().email, fragment.getViewModel().emailVerified, new ProfileActivityResultHandler(fragment));
                break;
            }
            default: {
                ProfileEditFragment fragment = this.fragment;
                int i = ProfileEditFragment.DEFAULT_INDEX;
                ne.k_2.f("this$0", fragment);
                p1.i_2 controller = ea.b_2.m(fragment);
                // When m returns null the click is ignored.
                if (controller != null) {
                    controller.popBackStack();
                    break;
                }
                break;
            }
        }
    }
}
