/*
 * Turns the end of an animation into one call on a stored callback. Start, cancel and repeat
 * events do nothing.
 */
package app.silk;

import android.animation.Animator;

public final class AnimationEndCallbackListener implements Animator.AnimatorListener {

    public final me.a_2 callback;

    public AnimationEndCallbackListener(me.a_2 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end event reaches the callback. A cancel on its own triggers nothing here.
        this.callback.d();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
