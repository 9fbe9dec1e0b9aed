/*
 * Performs one-time setup of the wishlist details header after a layout pass. It anchors the
 * header's transform pivot at its top-right corner, hides the header and the toolbar, attaches the
 * filter and toolbar click handlers, and then unregisters itself. The fragment's binding is read
 * again at each step, so it must stay non-null for the whole call.
 */
package app.wishlist.details;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ListBinding;
import app.ui.clicks2.ClickHandler;
import databinding.BindingHolder;
import ne.Intrinsics;

public final class WishlistLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WishlistDetailsFragment fragment;

    public WishlistLayoutListener(WishlistDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        WishlistDetailsFragment fragment = this.fragment;
        // Without a context, the method returns before removing itself, so it stays registered and
        // runs again on the next global layout.
        if (fragment.getContext() == null) {
            return;
        }
        ListBinding binding = fragment.binding;
        Intrinsics.c(binding);
        View view = ((BindingHolder) binding.headerView).getRoot();
        ListBinding binding1 = fragment.binding;
        Intrinsics.c(binding1);
        // The measured width is only known after layout, which is why this runs here. Example: a
        // 300-pixel-wide header gets the pivot (300, 0).
        view.setPivotX(((BindingHolder) binding1.headerView).getRoot().getMeasuredWidth());
        ListBinding binding3 = fragment.binding;
        Intrinsics.c(binding3);
        ((BindingHolder) binding3.headerView).getRoot().setPivotY(0.0F);
        ListBinding binding4 = fragment.binding;
        Intrinsics.c(binding4);
        ConstraintLayout layout = ((BindingHolder) binding4.headerView).getRoot();
        Intrinsics.e("getRoot(...)", layout);
        // Hiding the header and toolbar happens after the pivot is set, so the pivot is already in
        // place when they are shown again.
        CommonUtilsKt.setGone(layout);
        ListBinding binding5 = fragment.binding;
        Intrinsics.c(binding5);
        View actionMenuBg = binding5.toolbar;
        Intrinsics.e("actionMenuBG", actionMenuBg);
        CommonUtilsKt.setGone(actionMenuBg);
        ListBinding binding6 = fragment.binding;
        Intrinsics.c(binding6);
        ClickHandler filterClick = new ClickHandler(26, fragment);
        binding6.filterIcon.setOnClickListener(filterClick);
        ListBinding binding7 = fragment.binding;
        Intrinsics.c(binding7);
        WishlistClickListener menuBgClick = new WishlistClickListener(fragment, 1);
        binding7.toolbar.setOnClickListener(menuBgClick);
        ListBinding binding8 = fragment.binding;
        Intrinsics.c(binding8);
        ((BindingHolder) binding8.headerView).getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
