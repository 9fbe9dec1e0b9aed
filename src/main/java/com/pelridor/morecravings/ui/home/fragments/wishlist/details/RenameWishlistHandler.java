/*
 * Zero-argument callback that opens a CreateWishlistDialog for the wishlist held by the fragment's
 * view model. The dialog is built on the fragment's host activity with the current wishlist name
 * and receives a RenameWishlistDialogHandler bound to the fragment. invoke returns Unit.INSTANCE.
 */
package com.pelridor.morecravings.ui.home.fragments.wishlist.details;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.wishlist.CreateWishlistDialog;

import app.wishlist.details.RenameWishlistDialogHandler;
import app.wishlist.details.WishlistViewModel;

public final class RenameWishlistHandler extends Lambda implements Function0 {
    public final WishlistDetailsFragment fragment;

    public RenameWishlistHandler(WishlistDetailsFragment wishlistDetailsFragment) {
        super(0);
        this.fragment = wishlistDetailsFragment;
    }

    @Override
    public final Object invoke() {
        WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
        WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
        // The view model is read twice, before and after the activity check, and each read throws
        // if onCreate has not assigned it yet.
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String wishlistName = wishlistViewModel.wishlistName;
        FragmentActivity supportFragmentManager = wishlistDetailsFragment.getActivity();
        // If getActivity() returns null, no dialog is shown and the call still returns normally.
        if (supportFragmentManager != null) {
            WishlistViewModel wishlistViewModel2 = wishlistDetailsFragment.viewModel;
            if (wishlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String wishlistName2 = wishlistViewModel2.wishlistName;
            // The same wishlist name goes to both the constructor and show, with an empty string
            // as show's second argument.
            new CreateWishlistDialog(supportFragmentManager, true, wishlistName2).show(wishlistName, "", new RenameWishlistDialogHandler(wishlistDetailsFragment));
        }
        return Unit.INSTANCE;
    }
}
