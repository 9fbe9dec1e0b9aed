// Stand-in for AndroidX HtmlCompat under its short name (a = fromHtml in legacy mode with an image getter).
package o0;

import android.text.Html;
import android.text.Spanned;

public final class b_2 {
    private b_2() {}

    public static Spanned a(String source, Html.ImageGetter imageGetter) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
