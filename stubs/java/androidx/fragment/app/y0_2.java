// Stand-in for a merged listener the code's build placed in androidx.fragment.app (kind picks the
// body): 13 and 17 take the dominant colour of a header image's palette as the status bar colour
// of the offer details / outlet details screen, 16 reloads the wish lists when pulled to refresh,
// 15 and 18 pick the tapped outlet marker on the venues map / search map.
package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

public final class y0_2 implements SwipeRefreshLayout.f_2, s1.b_2.d_2, x6.b_2.d_2 {
    private final int kind;
    private final Object target;

    public y0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void f() {
        if (kind == 16) ((WishListFragment) target).fetchWishlist();
        else throw new IllegalArgumentException("kind " + kind);
    }

    @Override
    public boolean i(z6.c_2 marker) {
        switch (kind) {
            case 15: {
                com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment fragment =
                        (com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment) target;
                // The user-location marker is not an outlet: its tap is left to the map.
                if (!fragment.getMarkerIds().contains(marker.a())) return false;
                fragment.selectOutlet(marker.a(), marker.b(), false);
                return true;
            }
            case 18: {
                app.search.handlers.SearchMapController controller = (app.search.handlers.SearchMapController) target;
                if (!controller.markerIds.contains(marker.a()) || controller.onMarkerSelected == null) return false;
                controller.onMarkerSelected.i(marker.a(), marker.b());
                return true;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public void b(s1.b_2 palette) {
        if (palette == null || palette.e == null) return;
        int color = palette.e.d;
        switch (kind) {
            case 13: {
                AvailOfferDetailsFragment fragment = (AvailOfferDetailsFragment) target;
                fragment.setExpandedScrollOffset(color);
                if (fragment.getActivity() instanceof BaseActivity) ((BaseActivity) fragment.getActivity()).setStatusBarColorCompat(color);
                break;
            }
            case 17: {
                OutletDetailsActivity activity = (OutletDetailsActivity) target;
                activity.defaultColor = color;
                activity.setStatusBarColorCompat(color);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
