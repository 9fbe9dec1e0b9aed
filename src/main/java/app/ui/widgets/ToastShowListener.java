package app.ui.widgets;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

/**
 * ToastShowListener schedules the toast's dismissal once it has been shown
 */
public final class ToastShowListener implements Animator.AnimatorListener {

    /**
     * Constructs the listener
     *
     * @param toast The shown toast
     */
    public ToastShowListener(ToastView toast) {
        this.toast = toast;
    }

    /**
     * Only the end callback acts. It posts the hide to the main looper, so the fade starts 1500 ms
     * after the 300 ms show, 1.8 s after the toast appears.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
    }

    /**
     * Hides the toast 1.5 seconds after the show animation ends
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        (new Handler(Looper.getMainLooper())).postDelayed(new ToastHideRunnable(this.toast), 1500);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    // instance data
    public final ToastView toast;
}
