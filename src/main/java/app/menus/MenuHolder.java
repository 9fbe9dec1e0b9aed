/*
 * Holds a context, a LinearLayout container and a callback that takes a ChipDataItem; it only
 * stores these three values and has no behaviour of its own.
 */
package app.menus;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public final class MenuHolder {
    public final Context context;
    public final LinearLayout container;
    public final Function1 onSelect;

    public MenuHolder(Context context, LinearLayout linearLayout, Function1<? super ChipDataItem, kotlin.Unit> function1) {
        this.context = context;
        this.container = linearLayout;
        this.onSelect = function1;
    }
}
