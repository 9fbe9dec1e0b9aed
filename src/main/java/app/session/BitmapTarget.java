package app.session;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A simple target that forwards image load completion to a provided callback.
 */
public final class BitmapTarget extends w3.c_2<Bitmap> {

    /** Callback invoked with the loaded bitmap, or with null otherwise. */
    public final me.l_2<Bitmap, ae.m_2> callback;


    public BitmapTarget(me.l_2<? super Bitmap, ae.m_2> function_1) {
        super();
        // The wildcard is cast away so the field has one concrete type; the callback is only ever
        // given a Bitmap or null.
        this.callback = (me.l_2<Bitmap, ae.m_2>) function_1;
    }

    @Override
    public final void b(Object obj) {
        // A delivered object that is not a Bitmap throws ClassCastException here.
        callback.l((Bitmap) obj);
    }

    @Override
    public final void i(Drawable drawable) {
        // The drawable is discarded; this path always passes null.
        callback.l(null);
    }
}
