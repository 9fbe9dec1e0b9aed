package app.image;

import android.graphics.Bitmap;

/** Base of the app's bitmap load targets: a Glide target for a Bitmap. */
public abstract class ImageTarget extends w3.c_2<Bitmap> {
}
