/*
 * Animator listener that invokes its stored Function0 from onAnimationEnd and ignores start,
 * cancel and repeat; AlertDialogView uses it to remove the alert after its fade-out.
 */
package app.silk;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when the animation ends.
 */
public final class DismissAnimatorListener implements Animator.AnimatorListener {

    public final Function0 endAction;
    public DismissAnimatorListener(Function0 endAction) {
        this.endAction = endAction;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        this.endAction.invoke();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
