// Stand-in for Glide HttpGlideUrlLoader under its short name (not served here): b = the TIMEOUT option.
package l3;

public final class a_2 {
    public static final String b = "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout";
}
