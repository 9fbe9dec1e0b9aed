/*
 * Animates the floating hint of an MCVWrapHtEditText as its text changes between empty and
 * non-empty. The edit text's hintHidden flag is the shared state, so each change of that kind
 * animates only once. Emptying the text fades the hint out while sliding it down 40px, and
 * HintAnimatorListener then makes it invisible. Typing again cancels any pending fade-out and
 * fades the hint back in. Every change also clears the error. Every change except the first is
 * then forwarded to the edit text's after-text-change handler.
 */
package app.ui.widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pelridor.morecravings.widgets.MCVWrapHtEditText;

import java.util.Objects;

import app.common.CommonUtilsKt;

/**
 * FloatingHintWatcher is a TextWatcher for hint views
 */
public final class FloatingHintWatcher implements TextWatcher {

    /**
     * Constructs the watcher
     *
     * @param et The view to attach the watcher to
     */
    public FloatingHintWatcher(MCVWrapHtEditText et) {
        this.editText = et;
    }

    /**
     * Hides the hint when the text becomes empty and shows it again otherwise,
     * clears the error and notifies the after-text-change handler
     *
     * @param editable
     */
    @Override
    public void afterTextChanged(Editable editable) {
        MCVWrapHtEditText editText = this.editText;
        if (editable == null) return;

        int length = editable.length();
        TextView hintTV;
        if (length == 0) {
            // The flag check stops further edits that leave the text empty from restarting the
            // fade-out.
            if (!editText.hintHidden) {
                editText.hintHidden = true;
                PropertyValuesHolder translateAnim = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, 40.0f);
                PropertyValuesHolder fadeOutAnim = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);

                hintTV = editText.hintText;

                ObjectAnimator hintAnimator = ObjectAnimator.ofPropertyValuesHolder(hintTV, fadeOutAnim, translateAnim);
                Objects.requireNonNull(hintAnimator);
                hintAnimator.addListener(new HintAnimatorListener(editText));
                // Kept so the show branch can cancel a fade-out that is still running.
                this.fadeOutAnimator = hintAnimator;
                hintAnimator.start();
            }
        } else if (editText.hintHidden) {
            editText.hintHidden = false;
            hintTV = editText.hintText;

            // Cancelling an Animator also reports its end to listeners, so HintAnimatorListener
            // makes the hint invisible here; setVisible must come after this call.
            if (this.fadeOutAnimator != null) {
                this.fadeOutAnimator.cancel();
                this.fadeOutAnimator = null;
            }
            CommonUtilsKt.setVisible(hintTV);
            PropertyValuesHolder translateAnimator = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 40.0f, 0.0f);
            PropertyValuesHolder fadeOutAnim = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);

            hintTV = editText.hintText;

            ObjectAnimator hintAnimator = ObjectAnimator.ofPropertyValuesHolder(hintTV, fadeOutAnim, translateAnimator);
            hintAnimator.start();
        }

        // Any edit clears a shown error, whatever the new text is.
        if (editText.getError() != null) {
            editText.setError(null);
        }

        // the first change only enables notifying
        if (!editText.listenerEnabled) {
            // The first afterTextChanged only sets listenerEnabled and skips the handler; later
            // changes reach it.
            editText.listenerEnabled = true;
            return;
        }

        kotlin.jvm.functions.Function0<kotlin.Unit> afterTextChangeHandler = editText.getAfterTextChangeHandler();
        if (afterTextChangeHandler != null) {
            afterTextChangeHandler.invoke();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    // instance data
    public final MCVWrapHtEditText editText;
    /**
     * Null until a fade-out starts, and reset to null when the show branch cancels it.
     */
    private ObjectAnimator fadeOutAnimator;
}
