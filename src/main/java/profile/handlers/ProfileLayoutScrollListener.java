/*
 * Runs once the body has been laid out at the height set by ProfileLayoutListener. It removes
 * itself and installs a ProfileScrollListener on the scroll view whose threshold is the body's
 * measured height.
 */
package profile.handlers;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import app.ui.binding.ProfileBinding;
import ne.Intrinsics;

/**
 * Once the body is laid out, installs the scroll listener using its measured height as threshold.
 */
public final class ProfileLayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProfileFragment fragment;
    /**
     * Holds the colour chosen by ProfileLayoutListener. It is passed on unchanged as
     * ProfileScrollListener's scrollState.
     */
    public final int offset;

    public ProfileLayoutScrollListener(ProfileFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void onGlobalLayout() {
        ProfileFragment fragment = this.fragment;
        // This returns while still registered, so the listener can fire again on a later pass.
        if (fragment.getContext() == null)
            return;
        if (fragment._binding == null)
            return;

        ProfileBinding binding = fragment._binding;
        Intrinsics.c(binding);

        ((ConstraintLayout) binding.bodyLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ProfileBinding binding2 = fragment._binding;
        Intrinsics.c(binding2);

        ConstraintLayout bodyLayout = (ConstraintLayout) binding2.bodyLayout;
        // The body is measured here rather than earlier because the height set from the header
        // only shows after this layout pass.
        int measuredHeight = bodyLayout.getMeasuredHeight();

        ProfileBinding binding3 = fragment._binding;
        Intrinsics.c(binding3);

        ((NestedScrollView) binding3.scrollView).setOnScrollChangeListener(
                new ProfileScrollListener(measuredHeight, fragment, offset));
    }
}
