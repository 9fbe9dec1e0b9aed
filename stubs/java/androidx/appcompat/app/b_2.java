// Stand-in for AndroidX AlertDialog under its short name (a_2 = its Builder, a() = create()).
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends AlertDialog {
    b_2(Context context, int theme, AlertController.b_2 params) { super(context, theme, params); }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context, int themeResId) { super(context, themeResId); }

        @Override
        b_2 newDialog() { return new b_2(a.context, theme(), a); }

        public b_2 a() { return newDialog(); }
    }
}
