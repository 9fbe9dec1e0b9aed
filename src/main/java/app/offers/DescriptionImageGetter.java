/*
 * Returns a drawable for each image source in an offer description and starts an asynchronous
 * Glide load of that source. The drawable is a LevelListDrawable that shows the placeholder at
 * level 0 at its intrinsic size, so the text reserves space straight away. The loaded bitmap goes
 * to a DescriptionBitmapHandler that holds this same drawable instance.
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

/**
 * Works like OfferImageGetter, but it does no attached or binding check before calling requireContext().
 * Callers must use it only while the fragment's view exists.
 */
public final class DescriptionImageGetter implements Html.ImageGetter {
    public final OfferDetailsFragment fragment;

    public DescriptionImageGetter(OfferDetailsFragment offerDetailsFragment) {
        this.fragment = offerDetailsFragment;
    }

    @Override
    public final Drawable getDrawable(String str) {
        Intrinsics.f("source", str);
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable placeholder = ContextCompat.c_2.b(this.fragment.requireContext(), R.drawable.ic_img_placeholder);
        levelListDrawable.addLevel(0, 0, placeholder);
        Intrinsics.c(placeholder);
        // Taking the bounds from the placeholder means the text keeps this space until the handler
        // resizes the drawable.
        levelListDrawable.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        Context context = offerDetailsFragment.requireContext();
        // The handler keeps the exact drawable returned below, so its later level change alters
        // what the text already shows.
        DescriptionBitmapHandler handler = new DescriptionBitmapHandler(offerDetailsFragment, levelListDrawable);
        com.bumptech.glide.m_2<Bitmap> request = com.bumptech.glide.b_2.b(context).b(context).j().D(str);
        BitmapTarget bitmapTarget = new BitmapTarget(handler::invoke);
        request.B(bitmapTarget, request);
        // This returns before the load completes; the bitmap arrives later through the handler.
        return levelListDrawable;
    }
}
