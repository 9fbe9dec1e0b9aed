/*
 * Holds a Context, a LinearLayout container and a callback that takes a JSONObject. The
 * constructor only stores these three references.
 */
package app.outlet;

import android.content.Context;
import android.widget.LinearLayout;

import org.json.JSONObject;

public final class TagRowBuilder {
    public final Context context;
    public final LinearLayout container;
    public final kotlin.jvm.functions.Function1<? super JSONObject, kotlin.Unit> onSelected;

    public TagRowBuilder(Context context, LinearLayout linearLayout, kotlin.jvm.functions.Function1<? super JSONObject, kotlin.Unit> jsonSelectionHandler) {
        this.context = context;
        this.container = linearLayout;
        this.onSelected = jsonSelectionHandler;
    }
}
