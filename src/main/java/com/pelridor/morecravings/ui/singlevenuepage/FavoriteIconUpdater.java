/*
 * Chooses between the selected and the plain favorite drawable by asking the favorites store about
 * the outlet id held in the fragment's view model, then sets that drawable on the fragment's
 * favIV. As a Kotlin two-argument function object it can be passed to any caller that expects such
 * a callback, and it returns Unit. Its arguments are cast, but the drawable depends only on the
 * fragment's state.
 */
package com.pelridor.morecravings.ui.singlevenuepage;

import androidx.appcompat.widget.AppCompatImageView;

import binding.FragmentSingleVenueMenuBinding;

import com.pelridor.morecravings.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu.OutletMenuViewModel;

import app.session.FavoriteOutletStore;

/** Refreshes the favorite icon on the toolbar from the favorites store. */
public final class FavoriteIconUpdater extends Lambda implements Function2 {
    public final SingleVenueMenuFragment fragment;

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final String s = (String) obj;
        final List list = (List) obj2;
        final SingleVenueMenuFragment fragment = this.fragment;
        // A null context means the fragment is detached, and a null binding means its view is
        // gone; in either case there is no icon to update and the call does nothing.
        if (fragment.getContext() != null) {
            final FragmentSingleVenueMenuBinding binding = fragment.binding;
            if (binding != null) {
                final AppCompatImageView favIV = binding.favIV;
                if (favIV != null) {
                    final FavoriteOutletStore instance = FavoriteOutletStore.instance;
                    int ic_mc_favourite;
                    // Without a store instance the outlet cannot be looked up, so the plain icon
                    // is shown, exactly as for an outlet that is not a favorite.
                    if (instance != null) {
                        final OutletMenuViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // searchQuery holds the outlet_id argument that onCreate read into the
                        // view model.
                        if (instance.isFavorite(viewModel.searchQuery)) {
                            ic_mc_favourite = R.drawable.ic_fav_selected_24;
                        }
                        else {
                            ic_mc_favourite = R.drawable.ic_mc_favourite;
                        }
                    }
                    else {
                        ic_mc_favourite = R.drawable.ic_mc_favourite;
                    }
                    favIV.setImageResource(ic_mc_favourite);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FavoriteIconUpdater(final SingleVenueMenuFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
