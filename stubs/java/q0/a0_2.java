// Stand-in for AndroidX ViewCompat under its short name (h = performReceiveContent; i_2 = Api21Impl,
// w = setTranslationZ; h_2 = Api20Impl, c = requestApplyInsets); ViewCompat does the work.
package q0;

import android.view.ContentInfo;
import android.view.View;
import androidx.core.view.ViewCompat;

public final class a0_2 {
    private a0_2() {}

    public static c_2 h(View view, c_2 payload) {
        ContentInfo platform = payload.toContentInfo();
        ContentInfo remaining = view.performReceiveContent(platform);
        if (remaining == null) return null;
        return remaining == platform ? payload : new c_2(remaining);
    }

    public static final class i_2 {
        private i_2() {}

        public static void w(View view, float translationZ) { view.setTranslationZ(translationZ); }
    }

    public static final class h_2 {
        private h_2() {}

        public static void c(View view) { ViewCompat.requestApplyInsets(view); }
    }
}
