// Stand-in for the Mixpanel Android SDK's MixpanelAPI (an analytics SDK; no network here): keeps the
// super properties, the distinct ids, the people properties and the tracked events in memory and
// writes each event to the log. pd.f_2 is the same class under its short member names.
package app.mixpanel;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelApi {
    protected final Context context;
    protected final String token;
    protected final JSONObject superProperties = new JSONObject();
    protected String eventsDistinctId;
    protected String peopleDistinctId;
    protected final Map<String, Object> peopleProperties = new HashMap<>();
    /** Events tracked since the last flush (name and properties). */
    public final List<JSONObject> pendingEvents = new ArrayList<>();

    public MixpanelApi(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.e("MixpanelAPI.API", "Exception registering super property.", e);
        }
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject all = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    all.put(key, properties.get(key));
                }
            }
            if (eventsDistinctId != null) all.put("distinct_id", eventsDistinctId);
            all.put("token", token);
            JSONObject event = new JSONObject().put("event", eventName).put("properties", all);
            pendingEvents.add(event);
            Log.d("MixpanelAPI.API", "track " + event);
        } catch (JSONException e) {
            Log.e("MixpanelAPI.API", "Exception tracking event " + eventName, e);
        }
    }

    public void identify(String distinctId, boolean usePeople) {
        eventsDistinctId = distinctId;
        if (usePeople) peopleDistinctId = distinctId;
    }

    public String getDistinctId() {
        return eventsDistinctId;
    }

    public boolean hasOptedOutTracking() {
        return false;
    }

    /** No server here: the queued events are dropped after logging how many there were. */
    public void flush() {
        Log.d("MixpanelAPI.API", "flush " + pendingEvents.size() + " events");
        pendingEvents.clear();
    }

    /** Clears the super properties, the distinct ids and the people properties. */
    public void reset() {
        for (Iterator<String> keys = superProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
        eventsDistinctId = null;
        peopleDistinctId = null;
        peopleProperties.clear();
    }
}
