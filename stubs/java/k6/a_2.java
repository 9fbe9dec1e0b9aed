// Stand-in for a merged class of library helpers under its short name (k6.a_2): DataStore's
// stringPreferencesKey (B) and booleanPreferencesKey (c), and ViewBinding's ViewBindings.findChildViewById (l).
package k6;

import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public final class a_2 {
    private a_2() {}

    /** stringPreferencesKey */
    public static c1.d_2.a_2<String> B(String name) {
        return new c1.d_2.a_2<>(name);
    }

    /** booleanPreferencesKey */
    public static c1.d_2.a_2<Boolean> c(String name) {
        return new c1.d_2.a_2<>(name);
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T l(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
