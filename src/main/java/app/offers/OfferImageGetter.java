/*
 * Returns a drawable for each image source in the offer details text. It always returns a
 * LevelListDrawable. When the fragment has a context and a binding, the drawable gets a
 * placeholder at level 0 sized to its intrinsic bounds, and a Glide load of the source is started.
 * The loaded bitmap reaches a BitmapLoadedHandler bound to that same drawable. Without a context
 * or binding, the drawable is returned with no levels and no load is started.
 */
package app.offers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.session.BitmapTarget;
import androidx.core.content.ContextCompat;
import ne.Intrinsics;

public final class OfferImageGetter implements Html.ImageGetter {
    public final OfferDetailsFragment fragment;

    public OfferImageGetter(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Drawable getDrawable(String str) {
        Intrinsics.f("source", str);
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        // Both checks must pass before requireContext is called below.
        if (this.fragment.getContext() != null) {
            OfferDetailsFragment offerDetailsFragment = this.fragment;
            if (offerDetailsFragment.binding != null) {
                Drawable placeholder = ContextCompat.c_2.b(offerDetailsFragment.requireContext(), R.drawable.ic_img_placeholder);
                levelListDrawable.addLevel(0, 0, placeholder);
                Intrinsics.c(placeholder);
                levelListDrawable.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                OfferDetailsFragment offerDetailsFragment2 = this.fragment;
                Context context = offerDetailsFragment2.requireContext();
                // The handler shares this drawable, so the bitmap lands in the instance the text
                // is already showing.
                BitmapLoadedHandler handler = new BitmapLoadedHandler(offerDetailsFragment2, levelListDrawable);
                com.bumptech.glide.m_2<Bitmap> request = com.bumptech.glide.b_2.b(context).b(context).j().D(str);
                BitmapTarget bitmapTarget = new BitmapTarget(handler::invoke);
                request.B(bitmapTarget, request);
            }
        }
        // The drawable is returned whether or not a load started; in the guarded-out case it draws
        // nothing.
        return levelListDrawable;
    }
}
