// Stand-in for AndroidX Navigation NavGraph (not served here): nodes by id and the start destination.
package androidx.navigation;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination implements navigation.NavigationGraph, Iterable<NavDestination> {
    final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    int startDestinationId;

    public NavGraph() {
        super("navigation");
    }

    /**
     * Unlike AndroidX, which throws for a destination without an id, one with the graph's own id
     * or one that already has a parent, this stub accepts each and replaces any node with the same
     * id.
     */
    public final void addDestination(NavDestination node) {
        node.parent = this;
        nodes.put(node.getId(), node);
    }

    /** A direct child of this graph or of one of its parents; failing that, any node below this graph. */
    public final NavDestination findNode(int resId) {
        for (NavGraph g = this; g != null; g = g.parent) {
            if (g.getId() == resId) {
                return g;
            }
            NavDestination node = g.nodes.get(resId);
            if (node != null) {
                return node;
            }
        }
        return findBelow(resId);
    }

    private NavDestination findBelow(int resId) {
        for (NavDestination node : nodes.values()) {
            if (node.getId() == resId) {
                return node;
            }
            if (node instanceof NavGraph) {
                NavDestination found = ((NavGraph) node).findBelow(resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public final void setStartDestination(int startDestId) {
        startDestinationId = startDestId;
    }

    public final int getStartDestinationId() {
        return startDestinationId;
    }

    public final int getStartDestination() {
        return startDestinationId;
    }

    @Override
    public final Iterator<NavDestination> iterator() {
        return nodes.values().iterator();
    }
}
