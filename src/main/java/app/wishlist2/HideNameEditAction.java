/*
 * Hides the keyboard for the add-wishlist dialog's name field through CommonUtilsKt.hideKeyboard
 * and returns ae.m_2.a, changing no other dialog state.
 */
package app.wishlist2;

import app.common.CommonUtilsKt;

import app.ui.binding.AddWishlistBinding;

public final class HideNameEditAction extends ne.l_2 implements me.a_2 {
    public final AddWishlistDialog this$0;

    public HideNameEditAction(AddWishlistDialog addWishlistDialog) {
        super(0);
        this.this$0 = addWishlistDialog;
    }

    @Override
    public final Object d() {
        AddWishlistBinding addWishlistBinding = this.this$0.binding;
        CommonUtilsKt.hideKeyboard(addWishlistBinding.nameET);
        return ae.m_2.a;
    }
}
