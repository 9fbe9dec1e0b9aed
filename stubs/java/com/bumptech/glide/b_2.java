// Stand-in for Glide under its short name (not served here): b(context) = the RequestManagerRetriever.
package com.bumptech.glide;

import android.content.Context;

public class b_2 extends Glide {
    private b_2() {
        super(null);
    }

    public static Retriever b(Context context) {
        return Glide.b(context);
    }
}
