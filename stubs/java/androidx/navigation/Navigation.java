// Stand-in for AndroidX Navigation Navigation (not served here): the NavController set on a view, found by walking up.
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    /**
     * Controllers are kept in a static weak map keyed by view, not in a view tag as AndroidX does,
     * so View.getTag(int) never shows them.
     */
    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    public static void setViewNavController(View view, NavController controller) {
        if (controller == null) {
            CONTROLLERS.remove(view);
        } else {
            CONTROLLERS.put(view, controller);
        }
    }

    /** The controller set on this very view, or null. */
    public static NavController getViewNavController(View view) {
        return CONTROLLERS.get(view);
    }

    public static NavController findNavController(View view) {
        View v = view;
        while (v != null) {
            NavController controller = CONTROLLERS.get(v);
            if (controller != null) {
                return controller;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return findNavController(view);
    }
}
