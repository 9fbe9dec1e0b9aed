// Stand-in for Glide RequestListener under its short name (not served here): c = onLoadFailed, b = onResourceReady.
package v3;

public interface f_2<R> {
    void c(g3.r_2 error, Object model);

    boolean b(Object resource);
}
