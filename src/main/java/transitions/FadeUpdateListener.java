package transitions;

import android.animation.ValueAnimator;
import android.view.View;

import app.silk.SilkDetailsAlert;

/**
 * Frame listener of the fade-ins keyed by kind; kind 2 fades in the project-silk details alert:
 * its root view takes the animated alpha. A frame after the view is gone does nothing.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public FadeUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind != 2) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        View root = ((SilkDetailsAlert) this.target).rootView;
        if (root != null) {
            root.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
