/*
 * Listens to the venue overview's shared element enter transition. Start sets the fragment's
 * transitionStarted flag. End removes this listener from the window's enter transition and then
 * calls onSharedTransitionEnd. Cancel, pause and resume do nothing, so a cancelled transition
 * never reaches onSharedTransitionEnd.
 */
package app.menus;

import android.app.Activity;
import android.transition.Transition;
import android.view.Window;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

public final class SharedTransitionListener implements Transition.TransitionListener {
    public final VenueOverviewFragment fragment;

    public SharedTransitionListener(VenueOverviewFragment venueOverviewFragment) {
        this.fragment = venueOverviewFragment;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        VenueOverviewFragment venueOverviewFragment = this.fragment;
        Activity activity = venueOverviewFragment.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                Transition sharedElementEnterTransition = window.getSharedElementEnterTransition();
                if (sharedElementEnterTransition != null) {
                    // Removing itself stops any later run of the same enter transition from
                    // calling back into the fragment again.
                    sharedElementEnterTransition.removeListener(this);
                }
            }
        }
        // Called even when the activity or its window is already gone and no listener could be
        // removed.
        venueOverviewFragment.onSharedTransitionEnd();
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        VenueOverviewFragment venueOverviewFragment = this.fragment;
        venueOverviewFragment.transitionStarted = true;
    }
}
