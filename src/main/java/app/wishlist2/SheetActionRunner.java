/*
 * Defers showing a WishlistBottomSheet: each d() call runs show() on the sheet given at
 * construction and returns ae.m_2.a.
 */
package app.wishlist2;

public final class SheetActionRunner extends ne.l_2 implements me.a_2 {
    public final WishlistBottomSheet this$0;

    public SheetActionRunner(WishlistBottomSheet wishlistBottomSheet) {
        super(0);
        this.this$0 = wishlistBottomSheet;
    }

    @Override
    public final Object d() {
        this.this$0.show();
        return ae.m_2.a;
    }
}
