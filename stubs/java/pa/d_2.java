// Stand-in for Firebase Remote Config's ConfigContainer under its short name (pa.d_2): d = the A/B experiments.
package pa;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d_2 {
    public final JSONObject configs;
    public final JSONArray d;

    public d_2(JSONObject configs, JSONArray abtExperiments) {
        this.configs = configs;
        this.d = abtExperiments;
    }
}
