// Stand-in for Glide RequestBuilder under its short name (not served here): D(url) = load, B(target, options) = into.
package com.bumptech.glide;

public abstract class m_2<T> {
    public abstract m_2<T> D(String url);

    public abstract w3.c_2<T> B(w3.c_2<T> target, Object options);
}
