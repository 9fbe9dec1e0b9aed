/*
 * Passes a selected NamedItem on to WishlistDetailsFragment.onPickerItemSelected together with the
 * fragment held since construction. It wraps that static call as a one-argument Function1.
 */
package app.wishlist.details;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.session.NamedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerItemSelectedListener extends Lambda implements Function1 {
    public final WishlistDetailsFragment fragment;

    public PickerItemSelectedListener(WishlistDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        // A wrong argument type throws ClassCastException here, and the fragment is never called.
        NamedItem pickerItem = (NamedItem) item;
        Intrinsics.f("pickerItem", pickerItem);
        WishlistDetailsFragment.onPickerItemSelected(fragment, pickerItem);
        return Unit.INSTANCE;
    }
}
