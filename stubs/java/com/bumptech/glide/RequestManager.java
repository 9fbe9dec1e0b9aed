// Stand-in for Glide RequestManager (not served here): starts requests. Fields t = the Glide, u = the context;
// j() = asBitmap().
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide t;
    public final Context u;

    RequestManager(Glide glide, Context context) {
        this.t = glide;
        this.u = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(t, this, Bitmap.class, u);
    }

    public RequestBuilder<Bitmap> j() {
        return asBitmap();
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(t, this, Drawable.class, u);
    }

    public RequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }
}
