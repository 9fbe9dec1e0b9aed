/*
 * Supplies drawables for images in HTML text shown by the menu details fragment. Each source gets
 * a LevelListDrawable showing ic_img_placeholder at level 0, returned at once. Meanwhile a Glide
 * request for the source is given a BitmapTarget wrapping ImageLoadCallback, which adds the bitmap
 * as level 1 and switches to it.
 */
package app.menus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import app.session.BitmapTarget;

public final class VenueImageGetter implements Html.ImageGetter {
    public final SingleVenueMenuDetailsFragment fragment;


    public VenueImageGetter(SingleVenueMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }


        // Shows a placeholder first and switches to the loaded image once it arrives
        @Override
        public final Drawable getDrawable(String str) {
            ne.k_2.f("source", str);

            LevelListDrawable levelListDrawable = new LevelListDrawable();


            // requireContext throws when the fragment has no context, so this must only run while
            // the fragment is attached.
            Context context = fragment.requireContext();
            Object obj = g0.a_2.a;
            Drawable placeholder = g0.a_2.c_2.b(context, R.drawable.ic_img_placeholder);
            levelListDrawable.addLevel(0, 0, (Drawable) placeholder);


            ne.k_2.c(placeholder);
            // Html sizes an image span by the drawable's bounds, so the placeholder's intrinsic
            // size applies until ImageLoadCallback resets them to two thirds of the bitmap.
            levelListDrawable.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());



            {
                Context context2 = fragment.requireContext();

                ImageLoadCallback imageLoadCallback = new ImageLoadCallback(fragment, levelListDrawable);

                com.bumptech.glide.m_2<Bitmap> request = com.bumptech.glide.b_2.b(context2).b(context2).j().D(str);
                request.B(new BitmapTarget(imageLoadCallback), request);


            }

            return levelListDrawable;
        }


}
