/*
 * Supplies drawables for images in Html text. Each image first appears as a placeholder and is
 * then swapped for the real bitmap once Glide delivers it. getDrawable returns a LevelListDrawable
 * straight away, with the placeholder at level 0 sized to its intrinsic size. It then starts a
 * Bitmap request whose target passes the result to BitmapLoadCallback, which adds level 1 to the
 * same drawable.
 */
package menudetails;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import app.session.BitmapTarget;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

public final class MenuImageGetter implements Html.ImageGetter {
    public final MenuDetailsFragment fragment;

    public MenuImageGetter(MenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Drawable getDrawable(String source) {
        ne.k_2.f("source", source);
        // The drawable must be returned synchronously, so a level list acts as the container that
        // the later bitmap is added to.
        LevelListDrawable drawable = new LevelListDrawable();
        MenuDetailsFragment fragment = this.fragment;
        Drawable placeHolderDrawable = g0.a_2.c_2.b(fragment.requireContext(), R.drawable.ic_img_placeholder);
        drawable.addLevel(0, 0, placeHolderDrawable);
        ne.k_2.c(placeHolderDrawable);
        // Html only draws drawables that have bounds, so the placeholder's intrinsic size is used
        // until the bitmap arrives.
        drawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(), placeHolderDrawable.getIntrinsicHeight());
        BitmapLoadCallback callback =
                new BitmapLoadCallback(fragment, drawable);
        var context = fragment.requireContext();
        com.bumptech.glide.m_2<Bitmap> request = com.bumptech.glide.b_2.b(context).b(context).j().D(source);
        request.B(new BitmapTarget(callback), request);

        return drawable;
    }
}
