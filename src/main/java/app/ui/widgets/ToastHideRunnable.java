package app.ui.widgets;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import listeners.AnimatorFadeDispatcher;

/**
 * ToastHideRunnable fades a shown toast out
 */
public final class ToastHideRunnable implements Runnable {

    /**
     * Constructs the runnable
     *
     * @param owner The toast to hide
     */
    public ToastHideRunnable(ToastView owner) {
        this.toast = owner;
    }

    /**
     * Starts the fade-out animation if the toast is still shown
     *
     * @see ToastDismissListener
     */
    @Override
    public final void run() {
        ToastView toast = this.toast;
        // A toast already dismissed has a null binding, so nothing is animated twice. The fade
        // runs from 1 to 0 over 300 ms, like the show animation in reverse.
        if (toast.binding != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addUpdateListener(new AnimatorFadeDispatcher(8, toast));
            // ToastDismissListener detaches the layout only after this fade ends.
            animator.addListener(new ToastDismissListener(toast));
            animator.start();
        }
    }

    // instance data
    public final ToastView toast;
}
