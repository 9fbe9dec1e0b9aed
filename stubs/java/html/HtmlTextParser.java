// Stand-in for androidx.core.text.HtmlCompat.fromHtml (legacy mode) under a short name; hands on to android.text.Html.
package html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlTextParser {
    private HtmlTextParser() {
    }

    public static Spanned parse(String source, Html.ImageGetter imageGetter) {
        return HtmlUtils.fromHtml(source, imageGetter);
    }
}
