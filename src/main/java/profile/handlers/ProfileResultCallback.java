/*
 * Handles the result of the verify-email editor opened by ProfileActionListener, in the same way
 * as ProfileIntentCallback. A non-null Intent clears the view model's userData and triggers
 * fetchProfile.
 */
package profile.handlers;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On a result, clears the banner data and refreshes the profile.
 */
public final class ProfileResultCallback extends Lambda implements Function1 {

    public final ProfileFragment fragment;

    public ProfileResultCallback(ProfileFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent data = (Intent) obj;
        ProfileFragment fragment = this.fragment;

        if (fragment.getContext() == null)
            fragment.t();
        if (fragment._binding == null)
            fragment.t();
        // A null Intent means no result, so nothing is cleared or refetched.
        if (data != null) {
            ProfileViewModel viewModel = fragment.viewModel;

            if (viewModel != null) {
                viewModel.userData = null;
                fragment.fetchProfile();
            } else {
                // Without a view model no refetch happens.
                Intrinsics.l("viewModel");
            }
        }
        return Unit.INSTANCE;
    }
}
