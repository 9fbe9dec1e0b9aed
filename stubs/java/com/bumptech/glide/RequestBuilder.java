// Stand-in for Glide RequestBuilder (not served here): load(url), options, listener, into(ImageView or target).
// There is no network fetch: on the main looper the request delivers a solid grey image of the asked type
// (the placeholder, when one is set, goes into an ImageView first), telling the listeners as Glide does.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

public class RequestBuilder<T> extends m_2<T> {
    private final Context context;
    private final Class<T> type;
    private Object model;
    private int placeholderId;
    private final List<v3.f_2<T>> listeners = new ArrayList<>();

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> type, Context context) {
        this.context = context;
        this.type = type;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    @Override
    public RequestBuilder<T> D(String url) {
        return load(url);
    }

    /** set(option, value). */
    public RequestBuilder<T> set(Object option, Object value) {
        return this;
    }

    /** placeholder(resId). */
    public RequestBuilder<T> m(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder<T> placeholder(int resId) {
        return m(resId);
    }

    /** diskCacheStrategy(strategy). */
    public RequestBuilder<T> g(Object strategy) {
        return this;
    }

    /** skipMemoryCache(true). */
    public RequestBuilder<T> s() {
        return this;
    }

    public RequestBuilder<T> listener(v3.f_2<T> listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** addListener(listener). */
    public RequestBuilder<T> C(v3.f_2<T> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    private T resource() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        Object result = type == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        return type.cast(result);
    }

    /** Tells the listeners; true when one of them handled the resource (then the target is not set). */
    private boolean notifyReady(T resource) {
        boolean handled = false;
        for (v3.f_2<T> listener : listeners) {
            handled |= listener.b(resource);
        }
        return handled;
    }

    public void into(ImageView view) {
        if (placeholderId != 0 && placeholderId != -1) {
            view.setImageResource(placeholderId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            T resource = resource();
            if (notifyReady(resource)) {
                return;
            }
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    public <Y extends w3.c_2<T>> Y into(Y target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            T resource = resource();
            if (!notifyReady(resource)) {
                target.b(resource);
            }
        });
        return target;
    }

    @Override
    public w3.c_2<T> B(w3.c_2<T> target, Object options) {
        return into(target);
    }
}
