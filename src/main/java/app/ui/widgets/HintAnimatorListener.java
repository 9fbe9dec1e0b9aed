package app.ui.widgets;

import android.animation.Animator;
import android.widget.TextView;

import com.pelridor.morecravings.widgets.MCVWrapHtEditText;

import app.common.CommonUtilsKt;

/**
 * HintAnimatorListener makes the hint view invisible once its hide animation ends
 */
public final class HintAnimatorListener implements Animator.AnimatorListener {

    /**
     * Constructs the animator listener
     *
     * @param et The view whose hint is hidden
     */
    public HintAnimatorListener(MCVWrapHtEditText et) {
        this.editText = et;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Makes the hint view invisible
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        MCVWrapHtEditText editText = this.editText;
        TextView hintTV = editText.hintText;

        // Running only after the fade ends keeps the fade-out visible. FloatingHintWatcher makes
        // the hint visible again before fading it back in.
        CommonUtilsKt.setInvisible(hintTV);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    // instance data
    public final MCVWrapHtEditText editText;
}
