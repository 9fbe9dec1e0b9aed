/*
 * Reacts to a loaded header bitmap by cropping its top strip and passing that strip, together with
 * a callback bound to the activity, to the palette builder. b() always returns false, and c()
 * ignores load failures.
 */
package app.outlet.details;

import android.graphics.Bitmap;

import androidx.fragment.app.y0_2;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import g3.r_2;

import ne.k_2;

import v3.f_2;

public final class HeaderImageListener implements f_2<Bitmap> {
    public final OutletDetailsActivity activity;

    public HeaderImageListener(OutletDetailsActivity outletDetailsActivity) {
        this.activity = outletDetailsActivity;
    }

    @Override
    public final boolean b(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        // Only the top tenth of the image is used for the palette.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * 0.1d));
        k_2.e("createBitmap(...)", bitmapCreateBitmap);
        // The strip keeps the full width; for example, a 1080x1920 bitmap gives a 1080x192 strip,
        // because the height is truncated by the int cast.
        new s1.b_2.b_3(bitmapCreateBitmap).b(new y0_2(17, this.activity));
        return false;
    }

    @Override
    public final void c(r_2 error, Object model) {
    }
}
