// Stand-in for Glide (not served here): with(...) gives a RequestManager; b(context) the manager retriever.
// Nothing is fetched from the network: a load delivers a solid placeholder image (see RequestBuilder).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

public class Glide {
    private static Glide instance;
    final Context context;

    Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The RequestManagerRetriever of the app's Glide. */
    public static Retriever b(Context context) {
        return new Retriever(get(context));
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    /** RequestManagerRetriever: b(context) gives the RequestManager for that context. */
    public static final class Retriever {
        private final Glide glide;

        Retriever(Glide glide) {
            this.glide = glide;
        }

        public RequestManager b(Context context) {
            return new RequestManager(glide, context);
        }
    }
}
