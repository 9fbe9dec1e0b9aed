/*
 * Runs a callback when an animator ends. ConfirmDialog.dismiss relies on it so the overlay is
 * removed and its result reported only after the fade-out. Start, repeat and cancel events do
 * nothing here.
 */
package app.profile;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class DialogDismissAnimatorListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public DialogDismissAnimatorListener(Function0 function) {
        this.callback = function;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
