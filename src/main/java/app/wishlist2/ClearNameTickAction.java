/*
 * Switches the add-wishlist dialog's choice to the name field: d() clears defaultName, hides the
 * tick icons on wishlistName1 and wishlistName2, and shows the tick next to the name input.
 */
package app.wishlist2;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.CommonUtilsKt;

import app.ui.binding.AddWishlistBinding;

public final class ClearNameTickAction extends ne.l_2 implements me.a_2 {
    public final AddWishlistDialog this$0;

    public ClearNameTickAction(AddWishlistDialog addWishlistDialog) {
        super(0);
        this.this$0 = addWishlistDialog;
    }

    @Override
    public final Object d() {
        // An empty defaultName is what WishlistAnimationEndListener checks to report typedName
        // instead.
        this.this$0.defaultName = "";
        AddWishlistBinding addWishlistBinding = this.this$0.binding;
        AppCompatImageView appCompatImageView = addWishlistBinding.wishlistName1TickIV;
        CommonUtilsKt.setGone(appCompatImageView);
        AddWishlistBinding addWishlistBinding2 = this.this$0.binding;
        AppCompatImageView appCompatImageView2 = addWishlistBinding2.wishlistName2TickIV;
        CommonUtilsKt.setGone(appCompatImageView2);
        AddWishlistBinding addWishlistBinding3 = this.this$0.binding;
        AppCompatImageView appCompatImageView3 = addWishlistBinding3.nameETTickIV;
        CommonUtilsKt.setVisible(appCompatImageView3);
        return ae.m_2.a;
    }
}
