/*
 * Receives the bitmap loaded for a description image and shows it inside the LevelListDrawable
 * that DescriptionImageGetter returned. The bitmap goes in at level 1 above the level-0
 * placeholder, and the bounds are scaled to two thirds of the bitmap. The level is then switched,
 * and the description text is re-set so it is rebuilt around the new size. The guard checks
 * contentBinding, which is the binding this handler writes to. A null bitmap or a missing context
 * skips the update.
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

public final class DescriptionBitmapHandler extends Lambda implements Function1 {
    public final OfferDetailsFragment fragment;
    public final LevelListDrawable levelDrawable;

    public DescriptionBitmapHandler(OfferDetailsFragment offerDetailsFragment, LevelListDrawable levelListDrawable) {
        super(1);
        this.fragment = offerDetailsFragment;
        this.levelDrawable = levelListDrawable;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            OfferDetailsFragment offerDetailsFragment = this.fragment;
            if (offerDetailsFragment.getContext() != null && offerDetailsFragment.contentBinding != null) {
                LevelListDrawable levelListDrawable = this.levelDrawable;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(offerDetailsFragment.requireContext().getResources(), bitmap);
                levelListDrawable.addLevel(1, 1, bitmapDrawable);
                // The bounds use integer two thirds of the bitmap: 300x150 becomes 200x100.
                levelListDrawable.setBounds(0, 0, (bitmap.getWidth() * 2) / 3, (bitmap.getHeight() * 2) / 3);
                // Switching to level 1 only shows the bitmap because a level 1..1 entry was just
                // added. Without it, the drawable would keep the placeholder.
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
