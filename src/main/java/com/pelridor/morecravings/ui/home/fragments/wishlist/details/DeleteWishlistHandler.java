/*
 * Zero-argument callback that builds a CustomAlertDialog about the wishlist held by the fragment's
 * view model. The title comes from the delete_wishlist string. The message comes from
 * delete_wishlist_message, formatted with the wishlist name. It sets a failure button labelled
 * "no" and success buttons, the last of which carries a DeleteWishlistConfirmListener bound to the
 * fragment. invoke returns Unit.INSTANCE.
 */
package com.pelridor.morecravings.ui.home.fragments.wishlist.details;

import android.content.Context;

import com.pelridor.morecravings.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.widgets.CustomAlertDialog;

import wishlistdetails.DeleteWishlistConfirmListener;
import app.wishlist.details.WishlistViewModel;

public final class DeleteWishlistHandler extends Lambda implements Function0 {
    public final WishlistDetailsFragment fragment;

    public DeleteWishlistHandler(WishlistDetailsFragment wishlistDetailsFragment) {
        super(0);
        this.fragment = wishlistDetailsFragment;
    }

    @Override
    public final Object invoke() {
        int i1 = WishlistDetailsFragment.$r8$clinit;
        WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
        Context context = wishlistDetailsFragment.requireContext();
        Object[] objArr = new Object[1];
        WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
        // Reading viewModel before the fragment's onCreate has assigned it throws
        // UninitializedPropertyAccessException, so this callback must only run on a created
        // fragment.
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        objArr[0] = wishlistViewModel.wishlistName;
        String message = wishlistDetailsFragment.getString(R.string.delete_wishlist_message, objArr);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String title = wishlistDetailsFragment.getString(R.string.delete_wishlist);
        String string = context.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Locale.ROOT makes the upper-casing independent of the device locale, so the same
        // resource text gives the same label on every device.
        String upperCase = string.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, true);
        customAlertDialog.setMessage(message, title);
        customAlertDialog.setSuccessButton(upperCase, null);
        String noText = wishlistDetailsFragment.getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(noText, "getString(...)");
        customAlertDialog.setFailureButton(noText, null);
        String yesText = wishlistDetailsFragment.getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yesText, "getString(...)");
        // Of the success-button calls, only this one passes a listener, and that listener receives
        // the fragment itself rather than its view model.
        customAlertDialog.setSuccessButton(yesText, new DeleteWishlistConfirmListener(wishlistDetailsFragment));
        return Unit.INSTANCE;
    }
}
