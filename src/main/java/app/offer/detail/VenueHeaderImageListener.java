/*
 * Reacts to a venue header bitmap finishing loading: it crops the top tenth of the image and
 * passes that strip on, together with a CallbackDispatcher bound to the fragment. Load failures
 * are ignored, because c() has an empty body.
 */
package app.offer.detail;

import android.graphics.Bitmap;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

import g3.r_2;

import ne.k_2;

public final class VenueHeaderImageListener implements v3.f_2<Bitmap> {
    public final OfferVenueDetailsFragment $fragment;

    public VenueHeaderImageListener(OfferVenueDetailsFragment offerVenueDetailsFragment) {
        this.$fragment = offerVenueDetailsFragment;
    }

    @Override // v3.f_2
    public final void c(r_2 error, Object obj) {
    }

    @Override // v3.f_2
    public final boolean b(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        OfferVenueDetailsFragment offerVenueDetailsFragment = this.$fragment;
        // Stays true when the fragment's view is gone
        boolean result = true;
        if (offerVenueDetailsFragment.getContext() != null && offerVenueDetailsFragment.binding != null) {
            // Keeps full width and the top 10% of height, truncated; for example, 1080x1920 gives
            // a 1080x192 strip, while a source under 10 px tall gives height 0, which
            // Bitmap.createBitmap rejects.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * 0.1d));
            k_2.e("createBitmap(...)", createBitmap);
            new s1.b_2.b_3(createBitmap).b(new app.input.CallbackDispatcher(8, offerVenueDetailsFragment));
            result = false;
        }
        return result;
    }
}
