// Stand-in for Firebase Remote Config under its short member names (oa.b_2): a = A/B testing, c = the activated
// configs cache, b = toExperimentInfoMaps. com.google.firebase.remoteconfig.FirebaseRemoteConfig reaches it.
package oa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class b_2 {
    public final q8.c_2 a = new q8.c_2();
    public final pa.c_2 c = new pa.c_2();

    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject experiment = experiments.getJSONObject(i);
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
