/*
 * One-shot layout listener that sets collapsingHeader's height to headerLayout's measured height
 * minus 16dp and then unregisters itself. ProfileOtpHandler registers it after the profile fields
 * are filled.
 */
package app.profile;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.FragmentProfileEditBinding;
import ne.Intrinsics;

public final class ProfileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileEditFragment profileFragment;

    public ProfileLayoutListener(ProfileEditFragment profileEditFragment) {
        this.profileFragment = profileEditFragment;
    }

    @Override
    public final void onGlobalLayout() {
        ProfileEditFragment profileFragment = this.profileFragment;
        // Returns early while getContext() is null or the binding is gone, and in that case the listener
        // stays registered.
        if (profileFragment.getContext() == null) {
            return;
        }
        FragmentProfileEditBinding fragmentProfileEditBinding = profileFragment.binding;
        if (fragmentProfileEditBinding == null) {
            return;
        }
        Intrinsics.c(fragmentProfileEditBinding);
        // Removed before resizing, so the layout pass that setLayoutParams causes does not call
        // this listener again.
        fragmentProfileEditBinding.headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragmentProfileEditBinding = profileFragment.binding;
        Intrinsics.c(fragmentProfileEditBinding);
        ViewGroup.LayoutParams layoutParams = fragmentProfileEditBinding.collapsingHeader.getLayoutParams();
        FrameLayout.LayoutParams params;
        // If collapsingHeader's params are not CollapsingToolbarLayout params, nothing is resized,
        // and the listener is already removed so it never retries.
        if (layoutParams instanceof CollapsingToolbarLayout.LayoutParams) {
            params = (CollapsingToolbarLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            // Size the collapsing header to the measured header, less a 16dp margin.
            fragmentProfileEditBinding = profileFragment.binding;
            Intrinsics.c(fragmentProfileEditBinding);
            // With headerLayout measured at 300 px and dpToPx(16) giving 32 px at density 2, the
            // height becomes 268 px.
            params.height = fragmentProfileEditBinding.headerLayout.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);
            fragmentProfileEditBinding = profileFragment.binding;
            Intrinsics.c(fragmentProfileEditBinding);
            fragmentProfileEditBinding.collapsingHeader.setLayoutParams(params);
        }
    }
}
