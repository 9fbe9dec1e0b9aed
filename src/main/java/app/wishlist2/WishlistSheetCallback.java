/*
 * Ties the wishlist bottom sheet's slide to the snapshot view behind it and handles the sheet
 * being hidden. onSlide scales snapshotView from 1.0 to 0.9 as the offset goes from 0 to 1 and
 * pins it outside that range. When the sheet becomes hidden with its overlay still set,
 * onStateChanged removes the overlay, clears the static instance, reports wishlisted ids to
 * onSelected and broadcasts a dismissal.
 */
package app.wishlist2;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class WishlistSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WishlistBottomSheet this$0;

    public WishlistSheetCallback(WishlistBottomSheet wishlistBottomSheet) {
        super();
        this.this$0 = wishlistBottomSheet;
    }

    // Scales the view behind the sheet down while the sheet slides up.
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View view, float f) {
        View view2;
        if (0.0f <= f && f <= 1.0f) {
            // Scale falls linearly by a tenth across the range: an offset of 0.5 gives 1.0 - 0.05
            // = 0.95.
            float f2 = 1.0f - (f * 0.1f);
            View view3 = this.this$0.snapshotView;
            if (view3 != null) {
                view3.setScaleX(f2);
            }
            View view4 = this.this$0.snapshotView;
            if (view4 != null) {
                view4.setScaleY(f2);
            }
        } else if (f < 0.0f) {
            Float valueOf = null;
            view2 = this.this$0.snapshotView;
            if (view2 != null) {
                valueOf = view2.getScaleX();
            }
            if (valueOf == null || valueOf.floatValue() != 1.0f) {
                View view5 = this.this$0.snapshotView;
                if (view5 != null) {
                    view5.setScaleX(1.0f);
                    view5.setScaleY(1.0f);
                }
            }
        } else if (f > 0.1f) {
            Float f3 = null;
            view2 = this.this$0.snapshotView;
            if (view2 != null) {
                f3 = view2.getScaleX();
            }
            if (f3 == null || f3.floatValue() != 0.9f) {
                View view7 = this.this$0.snapshotView;
                if (view7 != null) {
                    view7.setScaleX(0.9f);
                    view7.setScaleY(0.9f);
                }
            }
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View view, int i) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN.
        if (i == 5) {
            WishlistBottomSheet wishlistBottomSheet = this.this$0;
            FrameLayout frameLayout = wishlistBottomSheet.overlayLayout;
            if (frameLayout != null) {
                wishlistBottomSheet.contentRoot.removeView(frameLayout);
                ArrayList list = null;
                WishlistBottomSheet.instance = null;
                kotlin.jvm.functions.Function1 function1 = wishlistBottomSheet.onSelected;
                if (function1 != null) {
                    WishlistAdapter wishlistAdapter = wishlistBottomSheet.adapter;
                    // With an empty adapter the callback receives null; otherwise it gets the ids
                    // of wishlisted items in adapter order, which may be an empty list.
                    if (!wishlistAdapter.items.isEmpty()) {
                        list = new ArrayList<>();
                        for (WishlistItem item : wishlistAdapter.items) {
                            if (item.wishlisted) {
                                list.add(item.id);
                            }
                        }
                    }
                    function1.invoke(list);
                }
                // The dismissal broadcast goes out even when onSelected is null.
                Intent intent = new Intent("com.pelridor.morecravings.wl_bottom_sheet");
                intent.putExtra("dialog_state", "on_dismiss");
                wishlistBottomSheet.activity.sendBroadcast(intent);
            }
        }
    }
}
