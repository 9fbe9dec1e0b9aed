/*
 * Redraws the favourite icon when called with an outlet id and a list. It does so only while the
 * fragment has a context and both the binding and heroIcon exist. The icon shows the selected or
 * plain favourite drawable, depending on whether favouriteManager lists the view model's
 * selectedId.
 */
package app.outlet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import java.util.List;

import app.session.FavoriteOutletStore;

import app.ui.binding.VenueDetailBinding;

public final class FavouriteIconBinder extends ne.l_2 implements me.p_2 {
    public final OutletOverviewFragment fragment;

    public FavouriteIconBinder(OutletOverviewFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object idValue, Object listValue) {
        String outletId = (String) idValue;
        List outlets = (List) listValue;
        OutletOverviewFragment fragment = this.fragment;
        // Returns without touching any view when fragment.getContext() is null, or when the binding or the
        // icon is null.
        if (fragment.getContext() != null) {
            VenueDetailBinding binding = fragment.binding;
            if (binding != null) {
                AppCompatImageView appCompatImageView = binding.heroIcon;
                if (appCompatImageView != null) {
                    FavoriteOutletStore favouriteManager = fragment.favouriteManager;
                    // When favouriteManager is unset, ne.k_2.l is called with the field name.
                    // Should that return, throw null raises NullPointerException, so the icon is
                    // never set from a missing store.
                    if (favouriteManager == null) {
                        ne.k_2.l("favouriteManager");
                        throw null;
                    }
                    // The favourite state is read for selectedId on the view model, not for the
                    // outletId argument.
                    appCompatImageView.setImageResource(favouriteManager.isFavorite(fragment.getViewModel().selectedId)
                            ? com.pelridor.morecravings.R.drawable.ic_fav_selected_24
                            : com.pelridor.morecravings.R.drawable.ic_mc_favourite);
                }
            }
        }
        return ae.m_2.a;
    }
}
