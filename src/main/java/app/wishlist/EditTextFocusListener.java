/*
 * Listens to a dialog animation and acts only when it ends, by showing the keyboard for the name
 * field of CreateWishlistDialog; start, repeat and cancel do nothing. In rename mode it also moves
 * the cursor behind the existing text, so typing extends the current name.
 */
package app.wishlist;

import android.animation.Animator;
import android.widget.EditText;

import app.common.CommonUtilsKt;
import com.pelridor.morecravings.databinding.LayoutCreateWishlistDialogBinding;

import com.pelridor.morecravings.widgets.MCVEditText;

public final class EditTextFocusListener implements Animator.AnimatorListener {

    public final CreateWishlistDialog dialog;

    public EditTextFocusListener(CreateWishlistDialog createWishlistDialog) {
        this.dialog = createWishlistDialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final CreateWishlistDialog dialog = this.dialog;
        if (dialog.isRename) {
            final LayoutCreateWishlistDialogBinding binding = dialog.binding;
            if (binding != null) {
                final MCVEditText mCVEditText = binding.nameET;
                if (mCVEditText != null) {
                    // In rename mode any exception while showing the keyboard or placing the
                    // cursor is caught and printed, including the one raised for a null editText,
                    // so the animation end does not fail here.
                    try {
                        final EditText editText = mCVEditText.editText;
                        if (editText == null) {
                            // throw null raises a NullPointerException, which the catch below
                            // takes.
                            ne.k_2.l("editText");
                            throw null;
                        }
                        CommonUtilsKt.showKeyboard(editText);
                        // Put the cursor after the current name
                        final CharSequence text = editText.getText();
                        if (text != null) {
                            editText.setSelection(text.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Outside rename mode there is no catch, so a null editText ends in an uncaught
            // NullPointerException; a missing binding or name field just returns.
            final LayoutCreateWishlistDialogBinding binding2 = dialog.binding;
            if (binding2 != null) {
                final MCVEditText mCVEditText2 = binding2.nameET;
                if (mCVEditText2 != null) {
                    final EditText editText3 = mCVEditText2.editText;
                    if (editText3 != null) {
                        CommonUtilsKt.showKeyboard(editText3);
                        return;
                    }
                    ne.k_2.l("editText");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
