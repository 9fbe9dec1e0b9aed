/*
 * Builds a filter request for one experience value and passes it to the stored callback. d()
 * begins with ApiRequests.jsonObjectOf("type", "filter"), nests a data object holding an
 * experience array with that single value, calls $callback.l with it and returns ae.m_2.a.
 */
package animation;

import api.ApiRequests;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExperienceFilterAction extends ne.l_2 implements me.a_2 {
    public final me.l_2<JSONObject, ae.m_2> $callback;
    public final String $experience;

    public ExperienceFilterAction(String str, me.l_2 function1) {
        super(0);
        this.$callback = function1;
        this.$experience = str;
    }

    @Override
    public final Object d() {
        try {
            JSONObject jSONObject = ApiRequests.jsonObjectOf("type", "filter");
            JSONObject jSONObject2 = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(this.$experience);
            ae.m_2 unit = ae.m_2.a;
            jSONObject2.put("experience", jSONArray);
            jSONObject.put("data", jSONObject2);
            // If any put throws, the callback never runs and the exception escapes d() unchanged.
            this.$callback.l(jSONObject);
            return ae.m_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
