// Stand-in for Google Play services' GoogleApi under its short name (b6.c_2): the context an API client is made for;
// a_2.c = GoogleApi.Settings.DEFAULT_SETTINGS.
package b6;

import android.app.Activity;
import android.content.Context;

public abstract class c_2 {
    public final Context context;

    protected c_2(Context context, Activity activity, b6.a_2 api, b6.a_2.c_2 options, c_2.a_2 settings) {
        this.context = context;
    }

    /** GoogleApi.Settings */
    public static final class a_2 {
        public static final a_2 c = new a_2();

        private a_2() {}
    }
}
