// Stand-in for AndroidX Navigation NavDestination (not served here): id, class name, actions, default arguments.
package androidx.navigation;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class NavDestination extends p1.w_2 {
    /** "fragment", "dialog", "activity" or "navigation". */
    final String navigatorName;
    String className;
    CharSequence label;
    NavGraph parent;
    final Map<Integer, NavAction> actions = new HashMap<>();
    final Bundle defaultArguments = new Bundle();

    public NavDestination(String navigatorName) {
        this.navigatorName = navigatorName;
    }

    public final int getId() {
        return A;
    }

    public final void setId(int id) {
        A = id;
    }

    public final NavGraph getParent() {
        return parent;
    }

    public final CharSequence getLabel() {
        return label;
    }

    public final String getNavigatorName() {
        return navigatorName;
    }

    /** Fragment, dialog or activity class name of this destination. */
    public final String getClassName() {
        return className;
    }

    /** The action of this destination or, failing that, of its parent graphs. */
    public final NavAction getAction(int id) {
        NavAction action = actions.get(id);
        if (action == null && parent != null) {
            return parent.getAction(id);
        }
        return action;
    }

    public final void putAction(int actionId, NavAction action) {
        actions.put(actionId, action);
    }

    /** True when id is this destination's id or the id of one of its parent graphs. */
    final boolean isIn(int id) {
        for (NavDestination d = this; d != null; d = d.parent) {
            if (d.A == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(A) + ")" + (className != null ? " class=" + className : "");
    }
}
