/*
 * Reacts only to the end of an animation in the add-wishlist dialog: once it ends and both name
 * suggestion views are gone, it shows the keyboard for the name field's inner EditText. The start,
 * repeat and cancel callbacks are empty.
 */
package app.wishlist2;

import android.animation.Animator;
import android.widget.EditText;

import app.common.CommonUtilsKt;

import app.ui.binding.AddWishlistBinding;

public final class KeyboardHideAnimationListener implements Animator.AnimatorListener {
    public final AddWishlistDialog this$0;

    public KeyboardHideAnimationListener(AddWishlistDialog addWishlistDialog) {
        this.this$0 = addWishlistDialog;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        AddWishlistBinding addWishlistBinding = this.this$0.binding;
        // 8 is View.GONE; if either wishlistName1View or wishlistName2View is visible or merely
        // invisible, the keyboard is not shown.
        if (addWishlistBinding.wishlistName1View.getVisibility() == 8) {
            AddWishlistBinding addWishlistBinding2 = this.this$0.binding;
            if (addWishlistBinding2.wishlistName2View.getVisibility() == 8) {
                AddWishlistBinding addWishlistBinding3 = this.this$0.binding;
                EditText editText = addWishlistBinding3.nameET.editText;
                CommonUtilsKt.showKeyboard(editText);
            }
        }
    }
}
