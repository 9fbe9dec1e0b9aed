/*
 * Runs a one-shot step after a layout pass of the profile root: it unregisters itself, then calls
 * J(3) on the WishlistBottomSheet's behaviour if one has been set.
 */
package app.wishlist2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding.ProfileBinding;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileBinding $binding;
    public final WishlistBottomSheet this$0;

    public BottomSheetLayoutListener(ProfileBinding profileBinding, WishlistBottomSheet wishlistBottomSheet) {
        this.$binding = profileBinding;
        this.this$0 = wishlistBottomSheet;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from repeating the call.
        this.$binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        BottomSheetBehavior<View> bottomSheetBehavior = this.this$0.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.J(3);
        }
    }
}
