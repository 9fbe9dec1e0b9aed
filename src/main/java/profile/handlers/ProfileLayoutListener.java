/*
 * Registers as a one-shot layout listener on the profile header. It sizes the body from the
 * header's measured height and then chains ProfileLayoutScrollListener onto the body's next layout
 * pass. The colour resolved here travels through that listener into ProfileScrollListener, where
 * it becomes the status bar colour once the user scrolls past the body height.
 */
package profile.handlers;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ProfileBinding;
import ne.Intrinsics;

/**
 * Sizes the body layout from the measured header, then waits for the body's layout pass.
 */
public final class ProfileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProfileFragment fragment;

    public ProfileLayoutListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ProfileFragment fragment = this.fragment;
        // The callback can arrive after the view is gone. It returns while still registered, so a
        // later layout pass may run it again.
        if (fragment.getContext() == null)
            return;
        if (fragment._binding == null)
            return;

        // The listener removes itself before resizing the body, because that resize causes another
        // layout pass that would otherwise re-enter this method.
        ProfileBinding binding = fragment._binding;
        Intrinsics.c(binding);

        ((ConstraintLayout) binding.headerLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ProfileBinding binding2 = fragment._binding;
        Intrinsics.c(binding2);

        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) binding2.bodyLayout).getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ConstraintLayout.LayoutParams)
            params = (ConstraintLayout.LayoutParams) layoutParams;
        else params = null;

        // Only ConstraintLayout params are resized. With any other type the resize is skipped, but
        // the scroll chain is still installed.
        if (params != null) {
            ProfileBinding binding3 = fragment._binding;
            Intrinsics.c(binding3);

            ConstraintLayout headerLayout = (ConstraintLayout) binding3.headerLayout;
            // Example: a 600px header on a 3x-density screen gives 600 - 48 = 552px for the body.
            params.height = headerLayout.getMeasuredHeight() - CommonUtilsKt.dpToPx(16);

            ProfileBinding binding4 = fragment._binding;
            Intrinsics.c(binding4);

            ((ConstraintLayout) binding4.bodyLayout).setLayoutParams(params);
        }

        int color;
        // Without a context the colour is -1, which as an ARGB int is opaque white (0xFFFFFFFF).
        if (fragment.getContext() != null) {
            Context ctx = fragment.requireContext();
            Object obj = g0.a_2.a;
            color = g0.a_2.d_2.a(ctx, R.color.white);
        } else color = -1;

        // The resolved colour becomes the next listener's offset and, after that,
        // ProfileScrollListener's scrolled colour.
        ProfileBinding binding5 = fragment._binding;
        Intrinsics.c(binding5);

        ((ConstraintLayout) binding5.bodyLayout).getViewTreeObserver().addOnGlobalLayoutListener(
                new ProfileLayoutScrollListener(fragment, color));
    }
}
