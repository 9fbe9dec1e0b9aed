package app.offer.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.y0_2;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;

import g3.r_2;

/**
 * Load/result listener for image requests associated with available offer details.
 *
 * When a bitmap has been loaded, its top slice is analysed and the result is handed to the
 * fragment.
 */
public final class OfferImageLoadListener implements v3.f_2<Bitmap> {

    public final AvailOfferDetailsFragment fragment;

    public OfferImageLoadListener(AvailOfferDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Load failed callback.
     *
     * Currently a no-op.
     */
    @Override
    public final void c(r_2 exception, Object model) {
    }

    /**
     * Load success callback.
     *
     * Cuts the top tenth of the loaded bitmap and builds a palette from it asynchronously; the
     * result goes to the fragment.
     */
    @Override
    public final boolean b(Object resource) {
        Bitmap loaded = (Bitmap) resource;
        AvailOfferDetailsFragment fragment = this.fragment;
        Context context = fragment.getContext();

        // Nothing is done when the fragment has lost its context or view binding before the image
        // arrived.
        if (context == null || fragment.binding == null) {
            return true; // fragment is not in a valid state
        }

        // Take the top 10% of the bitmap for palette analysis.
        final double PALETTE_EXTRACTION_FRACTION = 0.1;
        // The height is truncated toward zero. For example, a 1080×1920 bitmap gives a 1080×192
        // slice taken from the top edge.
        Bitmap bitmap = Bitmap.createBitmap(loaded, 0, 0, loaded.getWidth(), (int) (loaded.getHeight() * PALETTE_EXTRACTION_FRACTION));

        s1.b_2.b_3 paletteBuilder = new s1.b_2.b_3(bitmap);
        // The fragment is handed to y0_2, which receives the builder's result.
        y0_2 listener = new y0_2(13, fragment);
        paletteBuilder.b(listener);
        return false;
    }
}
