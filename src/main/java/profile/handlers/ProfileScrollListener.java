/*
 * Listens to scrolling on the profile and switches the host activity's status bar between two
 * colours: scrollState when scrolled past the threshold and the fragment's defaultColor otherwise.
 * The fragment's currentColor remembers the last chosen colour, so the bar is set only when the
 * side changes.
 */
package profile.handlers;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import ne.Intrinsics;

/**
 * Switches the status bar colour when the scroll position passes the threshold.
 */
public final class ProfileScrollListener implements NestedScrollView.OnScrollChangeListener {

    /**
     * This is the body height in pixels measured after layout. Only offsets strictly above it
     * count as scrolled.
     */
    public final int threshold;
    public final ProfileFragment fragment;
    /**
     * Despite its name, this holds the colour that ProfileLayoutScrollListener passes in for the
     * scrolled state.
     */
    public final int scrollState;

    public ProfileScrollListener(int threshold, ProfileFragment fragment, int scrollState) {
        this.threshold = threshold;
        this.fragment = fragment;
        this.scrollState = scrollState;
    }

    @Override
    public final void a(NestedScrollView parent, int y) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        Intrinsics.f("v", parent);
        int threshold = this.threshold;
        Intrinsics.f("msg", "Scroll y is: " + y + " :: " + threshold);

        BaseActivity activity;
        // Example: with a threshold of 552, y = 553 applies scrollState, while y = 552 or less
        // restores defaultColor.
        if (y > threshold) {
            if (fragment.currentColor == scrollState) {
                return;
            }
            // currentColor changes before the host is checked, so if there is no BaseActivity a
            // later call on the same side still returns early.
            fragment.currentColor = scrollState;
            FragmentActivity fragmentActivity = fragment.getActivity();

            if (fragmentActivity instanceof BaseActivity)
                activity = (BaseActivity) fragmentActivity;
            else activity = null;
            if (activity == null)
                return;
        } else {
            if (fragment.currentColor == fragment.defaultColor)
                return;

            fragment.currentColor = fragment.defaultColor;
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity instanceof BaseActivity)
                activity = (BaseActivity) fragmentActivity;
            else activity = null;
            if (activity == null)
                return;
        }
        // Reached only after a side change, with a BaseActivity host.
        activity.setStatusBarColorCompat(fragment.currentColor);
    }
}
