// Stand-in for AndroidX AppCompatDialog under its short name: a framework Dialog.
package g;

import android.app.Dialog;
import android.content.Context;

public class p_2 extends Dialog {
    public p_2(Context context, int theme) { super(context, theme); }
}
