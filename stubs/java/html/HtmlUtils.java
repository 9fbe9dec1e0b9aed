// Stand-in for androidx.core.text.HtmlCompat.fromHtml (legacy mode) under a short name; hands on to android.text.Html.
package html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
