/*
 * Swaps a loaded bitmap into the LevelListDrawable that OfferImageGetter returned with a
 * placeholder at level 0. The bitmap is added at level 1, the bounds are resized and the level is
 * switched, and then the description text is set again so the text is rebuilt with the drawable's
 * new size. A null bitmap, or a fragment without a context or binding, leaves the placeholder as
 * it is.
 */
package app.offers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.ui.binding.OfferDetailsBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadedHandler extends Lambda implements Function1 {
    public final OfferDetailsFragment fragment;
    public final LevelListDrawable levelDrawable;

    public BitmapLoadedHandler(OfferDetailsFragment offerDetailsFragment, LevelListDrawable levelListDrawable) {
        super(1);
        this.fragment = offerDetailsFragment;
        this.levelDrawable = levelListDrawable;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            OfferDetailsFragment offerDetailsFragment = this.fragment;
            if (offerDetailsFragment.getContext() != null && offerDetailsFragment.binding != null) {
                LevelListDrawable levelListDrawable = this.levelDrawable;
                // Building the drawable from the fragment's resources ties the bitmap's scaling to
                // the screen density.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(offerDetailsFragment.requireContext().getResources(), bitmap);
                levelListDrawable.addLevel(1, 1, bitmapDrawable);
                // The image is drawn at two thirds of its pixel size, with integer division:
                // 300x150 gives 200x100, and 100x50 gives 66x33.
                levelListDrawable.setBounds(0, 0, (bitmap.getWidth() * 2) / 3, (bitmap.getHeight() * 2) / 3);
                // Level 1 falls inside the 1..1 range added above, so the bitmap replaces the
                // placeholder, which sits at level 0.
                levelListDrawable.setLevel(1);
                OfferDetailsBinding2 offerDetailsBinding2 = offerDetailsFragment.contentBinding;
                Intrinsics.c(offerDetailsBinding2);
                OfferDetailsBinding2 offerDetailsBinding22 = offerDetailsFragment.contentBinding;
                Intrinsics.c(offerDetailsBinding22);
                offerDetailsBinding2.descriptionText.setText(offerDetailsBinding22.descriptionText.getText());
            }
        }
        return Unit.INSTANCE;
    }
}
