// Stand-in for Lottie LottieAnimationView (not served here): an ImageView that runs an animator of the animation's
// progress (no drawing of the composition), with repeat count, progress and animator listeners.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Runs a one-second ValueAnimator of progress from 0 to 1, set up from the layout's lottie
 * attributes, without loading or drawing any animation.
 */
public class LottieAnimationView extends ImageView {
    /** The drawable that runs the animation: i() = isAnimating, j() = pauseAnimation. */
    public static final class Drawable {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        public boolean i() {
            return animator.isRunning();
        }

        public void j() {
            animator.pause();
        }
    }

    /** The animation drawable. */
    public final Drawable A = new Drawable();
    /** Whether it plays on attach (autoPlay). */
    public boolean E;
    private final ValueAnimator animator = A.animator;
    private int animationRes;
    private String animationName;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setDuration(1000);
        boolean autoPlay = false;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("lottie_rawRes".equals(name)) {
                animationRes = attrs.getAttributeResourceValue(i, 0);
            } else if ("lottie_fileName".equals(name)) {
                animationName = attrs.getAttributeValue(i);
            } else if ("lottie_loop".equals(name) && attrs.getAttributeBooleanValue(i, false)) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
            } else if ("lottie_autoPlay".equals(name)) {
                autoPlay = attrs.getAttributeBooleanValue(i, false);
            }
        }
        E = autoPlay;
        if (autoPlay) {
            playAnimation();
        }
    }

    /** playAnimation under its short name. */
    public final void e() {
        playAnimation();
    }

    /** cancelAnimation under its short name. */
    public final void c() {
        cancelAnimation();
    }

    /**
     * Only records the resource; nothing is parsed or shown, unlike Lottie.
     */
    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void playAnimation() {
        animator.start();
    }

    public void resumeAnimation() {
        animator.resume();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public int getRepeatCount() {
        return animator.getRepeatCount();
    }

    /**
     * Ignores speeds of zero or below, unlike Lottie, where a negative speed plays backwards.
     */
    public void setSpeed(float speed) {
        if (speed > 0) {
            animator.setDuration((long) (1000 / speed));
        }
    }

    public void setProgress(float progress) {
        animator.setCurrentFraction(Math.max(0f, Math.min(1f, progress)));
    }

    public float getProgress() {
        return (Float) animator.getAnimatedValue();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }
}
