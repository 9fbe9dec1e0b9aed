// Stand-in for AndroidX HtmlCompat (androidx.core, not served here): framework Html does the work.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    public static final int FROM_HTML_MODE_LEGACY = 0;

    private HtmlCompat() {}

    public static Spanned fromHtml(String source, int flags) { return Html.fromHtml(source, flags); }
}
