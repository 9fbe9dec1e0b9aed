package profile.handlers;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import ae.Unit;
import me.Function1;
import ne.Intrinsics;
import ne.Lambda;

/**
 * On a result, clears the banner data and refreshes the profile.
 */
public final class ProfileIntentCallback extends Lambda implements Function1 {

    public final ProfileFragment fragment;

    public ProfileIntentCallback(ProfileFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent data = (Intent) obj;
        ProfileFragment fragment = this.fragment;

        if (fragment.getContext() == null)
            fragment.t();
        if (fragment.binding == null)
            fragment.t();
        // A null Intent means no result came back, so nothing is cleared or refreshed.
        if (data != null) {
            ProfileViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // The banner data is cleared before the refresh so the banner is rebuilt from
                // fresh data.
                viewModel.userData = null;
                fragment.refreshProfile();
            } else {
                Intrinsics.l("viewModel");
            }
        }
        return Unit.INSTANCE;
    }
}
