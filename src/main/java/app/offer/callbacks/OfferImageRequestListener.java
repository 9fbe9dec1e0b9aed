package app.offer.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

import g3.r_2;

/**
 * Executes when an image load request completes.
 *
 * On success, analyses the top of the image and hands the result to the fragment.
 */
public final class OfferImageRequestListener implements v3.f_2<Bitmap> {

    public final AvailOfferFragment fragment;

    public OfferImageRequestListener(AvailOfferFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Invoked when the image load fails. Does nothing.
     */
    @Override
    public final void c(r_2 exception, Object model) {
        // Intentionally left empty
    }

    /**
     * Invoked when the image is successfully loaded.
     *
     * Crops the top portion of the image (first 10%) and builds a palette from it
     * asynchronously; the result goes to the fragment.
     */
    @Override
    public final boolean b(Object resource) {
        Bitmap loaded = (Bitmap) resource;
        AvailOfferFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // Nothing is done if the fragment lost its context or view binding before the image
        // arrived.
        if (context == null || fragment._binding == null) {
            return true;
        }
        // The height is truncated toward zero. For example, an 800×1200 image yields an 800×120
        // slice from the top.
        Bitmap bitmap = Bitmap.createBitmap(loaded, 0, 0, loaded.getWidth(), (int) (loaded.getHeight() * 0.1));

        s1.b_2.b_3 paletteBuilder = new s1.b_2.b_3(bitmap);
        // Same flow as OfferImageLoadListener, but the fragment here is an AvailOfferFragment and
        // is passed to l4.d_2.
        l4.d_2 listener = new l4.d_2(9, fragment);
        paletteBuilder.b(listener);
        return false;
    }
}
