/*
 * Finishes closing the add-wishlist dialog once its animation ends. If the content holder is still
 * attached, it removes it from the container, clears the holder and the static instance, reports
 * and delivers a created WishlistItem when there is one, and calls onDismiss. The $onDone action
 * then runs whether or not the holder was present.
 */
package app.wishlist2;

import android.animation.Animator;
import android.widget.FrameLayout;

import app.session.AnalyticsTracker;

public final class WishlistAnimationEndListener implements Animator.AnimatorListener {
    public final AddWishlistDialog this$0;
    public final me.a_2 $onDone;

    public WishlistAnimationEndListener(AddWishlistDialog addWishlistDialog, me.a_2 function0) {
        this.this$0 = addWishlistDialog;
        this.$onDone = function0;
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
        String str;
        FrameLayout frameLayout = this.this$0.contentHolder;
        // contentHolder is nulled right after removal, so a second end event skips the teardown
        // and only runs $onDone.
        if (frameLayout != null) {
            AddWishlistDialog addWishlistDialog = this.this$0;
            addWishlistDialog.container.removeView(frameLayout);
            addWishlistDialog.contentHolder = null;
            AddWishlistDialog.instance = null;
            if (addWishlistDialog.wishlistItem != null) {
                // The reported name is typedName when defaultName is empty, as ClearNameTickAction
                // leaves it, and defaultName otherwise.
                if (addWishlistDialog.defaultName.length() == 0) {
                    str = addWishlistDialog.typedName;
                } else {
                    str = addWishlistDialog.defaultName;
                }
                AnalyticsTracker analytics = AnalyticsTracker.instance;
                if (analytics != null) {
                    // suggestionKind custom gives New Custom and false for the third argument; any
                    // other value, null included, gives New Suggestion and true.
                    analytics.trackWishlistConfirm("custom".equals(addWishlistDialog.suggestionKind) ? "New Custom" : "New Suggestion", str, !"custom".equals(addWishlistDialog.suggestionKind), true);
                }
                WishlistItem wishlistItem = addWishlistDialog.wishlistItem;
                addWishlistDialog.onResult.invoke(wishlistItem);
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = addWishlistDialog.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
        }
        me.a_2 function02 = this.$onDone;
        if (function02 != null) {
            function02.d();
        }
    }
}
