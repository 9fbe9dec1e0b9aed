package l4;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

/**
 * The palette listener of the offer-claim screen (kind 9): the status bar takes the dominant colour
 * of the top of the header image, or -1 when the image gives no swatch. Kind 11 is the search map's
 * camera-move-started listener: a move by the user's gesture ends the map's first load.
 */
public final class d_2 implements s1.b_2.d_2, x6.b_2.f_2 {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void h(int reason) {
        if (this.kind != 11) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        if (reason == REASON_GESTURE) {
            ((app.search.handlers.SearchMapController) this.target).firstLoad = false;
        }
    }

    @Override
    public final void b(s1.b_2 palette) {
        if (this.kind != 9) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        AvailOfferFragment fragment = (AvailOfferFragment) this.target;
        int color = -1;
        if (palette != null && palette.e != null) {
            color = palette.e.d;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setStatusBarColorCompat(color);
        }
    }
}
