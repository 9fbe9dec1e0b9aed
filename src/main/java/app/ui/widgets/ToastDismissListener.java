package app.ui.widgets;

import android.animation.Animator;
import android.widget.FrameLayout;

/**
 * ToastDismissListener removes the toast layout once its fade-out animation ends
 */
public final class ToastDismissListener implements Animator.AnimatorListener {
    public ToastDismissListener(ToastView owner) {
        this.toast = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    /**
     * Removes the toast layout from its parent and releases the binding
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ToastView toast = this.toast;
        // The null check ensures the layout is removed only once. Clearing binding marks the toast
        // as gone for later hide runs.
        if (toast.binding != null) {
            toast.parent.removeView((FrameLayout) toast.binding.a);
            toast.binding = null;
        }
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
