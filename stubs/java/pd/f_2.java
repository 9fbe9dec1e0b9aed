// Stand-in for the Mixpanel SDK's MixpanelAPI under its short names (pd.f_2); the work is done by
// app.mixpanel.MixpanelApi. k = instances by token and context, l = the SharedPreferences loader,
// m = the referrer preferences, j = registerSuperProperties, l(...) = track, h = identify,
// f = getPeople(), g() = hasOptedOutTracking, g = the persistent identity, k() = reset.
package pd;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

public class f_2 extends app.mixpanel.MixpanelApi {
    public static final HashMap<String, java.util.Map<Context, f_2>> k = new HashMap<>();
    public static final a_2 l = new a_2();
    public static Future<SharedPreferences> m;

    public final b_2 f = new b_2(this);
    public final c_2 g = new c_2(this);

    public f_2(Context context, Future<SharedPreferences> referrerPreferences, String token) {
        super(context, token);
    }

    /** registerAppLinksListener: app links come from no SDK here. */
    public static void i(Context context, f_2 instance) {
    }

    /** checkIntentForInboundAppLink: app links come from no SDK here. */
    public static void b(Context context) {
    }

    public void j(JSONObject superProperties) { registerSuperProperties(superProperties); }

    public void l(String eventName, JSONObject properties) { track(eventName, properties); }

    public void h(String distinctId, boolean usePeople) { identify(distinctId, usePeople); }

    public boolean g() { return hasOptedOutTracking(); }

    public void k() { reset(); }

    /** SharedPreferencesLoader: a = loadPreferences(context, name, listener). */
    public static final class a_2 {
        public Future<SharedPreferences> a(Context context, String name, Object listener) {
            FutureTask<SharedPreferences> task = new FutureTask<>(() -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
            task.run();
            return task;
        }
    }

    /** People: b = identify, d = set, c = increment. */
    public static final class b_2 {
        public final f_2 this$0;

        b_2(f_2 outer) {
            this.this$0 = outer;
        }

        public void b(String distinctId) { this$0.peopleDistinctId = distinctId; }

        public void d(String property, Object value) { this$0.peopleProperties.put(property, value); }

        public void c(String property, double by) {
            Object old = this$0.peopleProperties.get(property);
            double start = old instanceof Number ? ((Number) old).doubleValue() : 0d;
            this$0.peopleProperties.put(property, start + by);
        }
    }

    /** PersistentIdentity: c = getEventsDistinctId. */
    public static final class c_2 {
        private final f_2 owner;

        c_2(f_2 owner) {
            this.owner = owner;
        }

        public String c() { return owner.getDistinctId(); }
    }
}
