package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the time-logger database JSON and the session start time in {@link SharedPreferences}.
 */
public final class TimeLoggerStore {

    /** First instance created, kept as a static holder. */
    public static TimeLoggerStore instance;

    /** SharedPreferences used for persistent storage. */
    public final SharedPreferences prefs;

    /** Android SharedPrefs Editor; all writes go through this. */
    public final SharedPreferences.Editor editor;

    /** Key for storing the start-time string. */
    public final String keyStartTime;

    /** Key for the JSON representation of the time database. */
    public final String keyTimeDbJson;


    public TimeLoggerStore(Context context) {
        ne.k_2.f("context", context);
        // Mode 0 is Context.MODE_PRIVATE, so this preference file is private to the app.
        this.prefs = context.getSharedPreferences("time_logger_preference_db", 0);
        // A single editor is taken once here and reused for every write made through this object.
        android.content.SharedPreferences.Editor editor = prefs.edit();
        this.editor = editor;
        this.keyStartTime = "key_start_time";
        this.keyTimeDbJson = "key_time_db_json";
        // Only the first instance constructed is kept in the static holder; later instances never
        // replace it.
        if (TimeLoggerStore.instance == null) {
            TimeLoggerStore.instance = this;
        }
    }

    /**
     * Resets the stored time database and start time and commits the change.
     */
    public final void reset() {
        // An empty JSON object is written rather than removing the key, so the stored value stays
        // parseable JSON.
        editor.putString(keyTimeDbJson, "{}");
        editor.putString(keyStartTime, "");
        // commit writes synchronously, so the reset is stored before this method returns.
        editor.commit();
    }
}
