// Stand-in for Glide CustomTarget under its short name (not served here): b = onResourceReady, i = onLoadCleared
// (both names can be overridden).
package w3;

import android.graphics.drawable.Drawable;

public abstract class c_2<T> {
    public void b(Object resource) {
        onResourceReady(resource);
    }

    public void onResourceReady(Object resource) {
    }

    public void i(Drawable placeholder) {
        onLoadCleared(placeholder);
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
