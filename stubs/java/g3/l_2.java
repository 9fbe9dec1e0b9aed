// Stand-in for Glide DiskCacheStrategy under its short name (not served here): a = ALL (nothing is cached here).
package g3;

public final class l_2 {
    public static final l_2 a = new l_2();
}
