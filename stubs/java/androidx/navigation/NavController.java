// Stand-in for AndroidX Navigation NavController (not served here): graph, back stack of destinations, navigate/pop,
// destination-changed listeners; a Host (NavHostFragment) shows the top entry.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, this stub uses no Navigator objects: the Host and each destination's
 * navigatorName string take their place. It keeps no back stack entries for enclosing graphs,
 * because resolveStart pushes only leaf destinations, and it saves no state and handles no deep
 * links.
 */
public class NavController extends p1.i_2 {
    /** What a host does with the back stack: show the top entry, or remove one that was popped. */
    public interface Host {
        void show(Entry entry);

        void remove(Entry entry);
    }

    /** A back stack entry: the destination, its arguments, and what the host made for it (a fragment). */
    public static final class Entry {
        /**
         * Unlike AndroidX's NavBackStackEntry, an entry here is not a LifecycleOwner or a
         * ViewModelStoreOwner and has no SavedStateHandle, so nothing can scope ViewModels or
         * observe a lifecycle per destination.
         */
        public final NavDestination destination;
        public final Bundle arguments;
        public Object shown;

        Entry(NavDestination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    private final Context context;
    private final ArrayList<Entry> backStack = new ArrayList<>();
    private final List<p1.i_2.b_2> listeners = new ArrayList<>();
    private NavGraph graph;
    private NavInflater inflater;
    private Host host;

    public NavController(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void setHost(Host host) {
        this.host = host;
    }

    @Override
    public final NavInflater getNavInflater() {
        if (inflater == null) {
            inflater = new NavInflater(context);
        }
        return inflater;
    }

    public final NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    public final void setGraph(int graphResId) {
        setGraph(getNavInflater().inflate(graphResId), null);
    }

    public final void setGraph(int graphResId, Bundle startDestinationArgs) {
        setGraph(getNavInflater().inflate(graphResId), startDestinationArgs);
    }

    public final void setGraph(NavGraph graph) {
        setGraph(graph, null);
    }

    @Override
    public final void setGraph(NavGraph graph, Bundle startDestinationArgs) {
        while (!backStack.isEmpty()) {
            Entry popped = backStack.remove(backStack.size() - 1);
            if (host != null) {
                host.remove(popped);
            }
        }
        this.graph = graph;
        NavDestination start = resolveStart(graph);
        push(start, merge(start, startDestinationArgs));
    }

    /** The entries of the back stack, bottom first. */
    public final List<Entry> getBackStack() {
        return backStack;
    }

    @Override
    public final NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    public final Entry getCurrentBackStackEntry() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public final Entry getPreviousBackStackEntry() {
        return backStack.size() < 2 ? null : backStack.get(backStack.size() - 2);
    }

    public final void navigate(int resId) {
        navigate(resId, null, null);
    }

    public final void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    @Override
    public final void navigate(int resId, Bundle args, NavOptions navOptions) {
        NavDestination current = getCurrentDestination();
        NavAction action = current != null ? current.getAction(resId) : (graph != null ? graph.getAction(resId) : null);
        int destId = resId;
        Bundle combined = new Bundle();
        if (action != null) {
            destId = action.destinationId;
            if (navOptions == null) {
                navOptions = action.navOptions;
            }
            combined.putAll(action.defaultArguments);
        }
        if (args != null) {
            combined.putAll(args);
        }
        if (destId == 0 && navOptions != null && navOptions.popUpToId != -1) {
            popBackStack(navOptions.popUpToId, navOptions.popUpToInclusive);
            return;
        }
        NavDestination node = findDestination(destId);
        if (node == null) {
            String name = context.getResources().getResourceName(resId);
            throw new IllegalArgumentException("Navigation action/destination " + name
                    + " cannot be found from the current destination " + current);
        }
        node = resolveStart(node);
        boolean popped = false;
        if (navOptions != null && navOptions.popUpToId != -1) {
            popped = popInternal(navOptions.popUpToId, navOptions.popUpToInclusive);
        }
        if (navOptions != null && navOptions.singleTop && !backStack.isEmpty()
                && backStack.get(backStack.size() - 1).destination == node) {
            Entry top = backStack.remove(backStack.size() - 1);
            if (host != null) {
                host.remove(top);
            }
        }
        while (!backStack.isEmpty() && backStack.get(backStack.size() - 1).destination.navigatorName.equals("dialog")
                && !node.navigatorName.equals("dialog")) {
            Entry dialog = backStack.remove(backStack.size() - 1);
            if (host != null) {
                host.remove(dialog);
            }
        }
        Bundle destArgs = merge(node, combined);
        if (node.navigatorName.equals("activity")) {
            if (popped) {
                showTop();
            }
            startActivity(node, destArgs);
            return;
        }
        push(node, destArgs);
    }

    /**
     * With a single entry, AndroidX may relaunch the task when the activity was opened from a deep
     * link; this stub just returns false.
     */
    public final boolean navigateUp() {
        if (backStack.size() <= 1) {
            return false;
        }
        return popBackStack();
    }

    @Override
    public final boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        Entry top = backStack.remove(backStack.size() - 1);
        // Like the real fragment navigator, popping the initial entry leaves its fragment on screen.
        if (host != null && !backStack.isEmpty()) {
            host.remove(top);
        }
        showTop();
        // As in the real NavController: false when no destination is left to show (the caller finishes).
        return !backStack.isEmpty();
    }

    public final boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popInternal(destinationId, inclusive);
        if (popped) {
            showTop();
        }
        return popped && !backStack.isEmpty();
    }

    /** True when the current destination is the graph's start destination (nothing to go back to). */
    public final boolean isAtStartDestination() {
        return backStack.size() <= 1;
    }

    public final void addOnDestinationChangedListener(p1.i_2.b_2 listener) {
        listeners.add(listener);
        NavDestination current = getCurrentDestination();
        if (current != null) {
            listener.a(this, current);
        }
    }

    public final void removeOnDestinationChangedListener(p1.i_2.b_2 listener) {
        listeners.remove(listener);
    }

    private NavDestination findDestination(int destId) {
        if (graph == null) {
            return null;
        }
        if (graph.getId() == destId) {
            return graph;
        }
        NavDestination current = getCurrentDestination();
        NavGraph from = current == null ? graph : current instanceof NavGraph ? (NavGraph) current : current.parent;
        if (current != null && current.getId() == destId) {
            return current;
        }
        NavDestination node = from.findNode(destId);
        return node != null ? node : graph.findNode(destId);
    }

    private static NavDestination resolveStart(NavDestination node) {
        while (node instanceof NavGraph) {
            NavGraph g = (NavGraph) node;
            NavDestination start = g.nodes.get(g.startDestinationId);
            if (start == null) {
                throw new IllegalArgumentException("Start destination " + g.startDestinationId + " not found in " + g);
            }
            node = start;
        }
        return node;
    }

    private static Bundle merge(NavDestination node, Bundle args) {
        Bundle result = new Bundle();
        for (NavDestination d = node; d != null; d = d.parent) {
            Bundle defaults = new Bundle(d.defaultArguments);
            defaults.putAll(result);
            result = defaults;
        }
        if (args != null) {
            result.putAll(args);
        }
        return result;
    }

    /** Pops entries above the last one for destinationId (or within that graph), and that one too when inclusive. */
    private boolean popInternal(int destinationId, boolean inclusive) {
        // In AndroidX a graph id matches a back stack entry of its own. Graphs are never pushed
        // here, so an id that matches no entry falls back to the lowest entry whose destination
        // isIn that id. That entry is popped even when inclusive is false.
        int index = -1;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).destination.getId() == destinationId) {
                index = inclusive ? i : i + 1;
                break;
            }
        }
        if (index < 0) {
            for (int i = 0; i < backStack.size(); i++) {
                if (backStack.get(i).destination.isIn(destinationId)) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || index >= backStack.size()) {
            return false;
        }
        while (backStack.size() > index) {
            Entry popped = backStack.remove(backStack.size() - 1);
            if (host != null && !backStack.isEmpty()) {
                host.remove(popped);
            }
        }
        return true;
    }

    private void push(NavDestination node, Bundle args) {
        backStack.add(new Entry(node, args));
        showTop();
    }

    private void showTop() {
        Entry top = getCurrentBackStackEntry();
        if (top != null && host != null) {
            host.show(top);
        }
        if (top != null) {
            for (p1.i_2.b_2 listener : new ArrayList<>(listeners)) {
                listener.a(this, top.destination);
            }
        }
    }

    /**
     * AndroidX's ActivityNavigator also applies the destination's intent action, data URI and pop
     * animations; this stub starts the named class with only the merged arguments as extras.
     */
    private void startActivity(NavDestination node, Bundle args) {
        try {
            android.content.Intent intent = new android.content.Intent(context, Class.forName(node.className, true, context.getClassLoader()));
            intent.putExtras(args);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Activity destination class not found: " + node.className, e);
        }
    }
}
