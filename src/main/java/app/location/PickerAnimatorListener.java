/*
 * Lifecycle listener for show's open animation. Start, repeat and cancel do nothing;
 * onAnimationEnd only calls getClass on the picker, which throws if the picker reference is null.
 */
package app.location;

import android.animation.Animator;

public final class PickerAnimatorListener implements Animator.AnimatorListener {
    public final LocationPicker $picker;

    public PickerAnimatorListener(LocationPicker locationPicker) {
        this.$picker = locationPicker;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.$picker.getClass();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
