package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelridor.morecravings.MCVApplication;

/**
 * App-wide state made once at start-up ({@link #instance}); its preferences ("mcv_app_globals")
 * are wiped on logout through {@link #editor}. Routed entries carry an int and a string key.
 */
public class AppGlobals {
    public static AppGlobals instance;

    public final SharedPreferences.Editor editor;
    public Integer intKey;
    public String stringKey;

    public AppGlobals() {
        Context context = MCVApplication.instance;
        editor = context != null
                ? context.getSharedPreferences("mcv_app_globals", Context.MODE_PRIVATE).edit()
                : null;
    }
}
