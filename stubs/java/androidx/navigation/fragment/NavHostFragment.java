// Stand-in for AndroidX Navigation NavHostFragment (not served here): reads app:navGraph, owns the NavController and
// swaps destination fragments in its child FragmentManager.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment implements NavController.Host {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private NavController navController;
    private int graphId;
    private int containerId;
    /** The fragment in the container (not a dialog). */
    private Fragment current;

    /**
     * Only the graph id is taken; AndroidX also offers an overload with start-destination
     * arguments, which this stub lacks.
     */
    public static NavHostFragment create(int graphResId) {
        NavHostFragment fragment = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH_ID, graphResId);
        fragment.setArguments(args);
        return fragment;
    }

    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        View view = fragment.getView();
        if (view != null) {
            return Navigation.findNavController(view);
        }
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().getWindow() != null) {
            return Navigation.findNavController(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public final NavController getNavController() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Only navGraph is read; app:defaultNavHost is ignored here, so this fragment never
        // becomes the primary navigation fragment as it does in AndroidX.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    /**
     * savedInstanceState is ignored and no state is saved, so the back stack starts over after
     * recreation; AndroidX saves and restores the NavController's state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(requireContext());
        navController.setHost(this);
        Bundle args = getArguments();
        if (graphId == 0 && args != null) {
            graphId = args.getInt(KEY_GRAPH_ID);
        }
        if (graphId != 0) {
            navController.setGraph(graphId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host view is a FrameLayout here; AndroidX's is a FragmentContainerView.
        FrameLayout view = new FrameLayout(inflater.getContext());
        containerId = getId() != 0 && getId() != View.NO_ID ? getId() : View.generateViewId();
        view.setId(containerId);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == getId()) {
            Navigation.setViewNavController((View) view.getParent(), navController);
        }
        NavController.Entry top = navController.getCurrentBackStackEntry();
        if (top != null) {
            show(top);
        }
    }

    /**
     * Shows the entry's fragment (made once per entry): a dialog over the others, or in place of the shown one. As the
     * fragment navigator does, the one it covers is kept (detached: its view goes, the fragment, its arguments and view
     * models stay) while its entry is on the back stack, and removed when its entry is gone.
     */
    @Override
    public void show(NavController.Entry entry) {
        if (getView() == null) {
            return; // shown once the view exists
        }
        Fragment fragment = (Fragment) entry.shown;
        boolean made = fragment == null;
        if (made) {
            try {
                Class<?> type = Class.forName(entry.destination.getClassName(), true, requireContext().getClassLoader());
                fragment = (Fragment) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create fragment " + entry.destination.getClassName(), e);
            }
            fragment.setArguments(entry.arguments);
            entry.shown = fragment;
        }
        String tag = String.valueOf(entry.destination.getId());
        if (fragment instanceof DialogFragment) {
            if (!fragment.isAdded()) {
                ((DialogFragment) fragment).show(getChildFragmentManager(), tag);
            }
        } else if (fragment != current) {
            // Committed as the fragment navigator does, so it runs on the main looper.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (current != null) {
                if (isOnBackStack(current)) {
                    transaction.detach(current);
                } else {
                    transaction.remove(current);
                }
            }
            if (made) {
                transaction.add(containerId, fragment, tag);
            } else {
                transaction.attach(fragment);
            }
            current = fragment;
            transaction.commitAllowingStateLoss();
        }
    }

    private boolean isOnBackStack(Fragment fragment) {
        for (NavController.Entry entry : navController.getBackStack()) {
            if (entry.shown == fragment) {
                return true;
            }
        }
        return false;
    }

    /** A popped dialog is dismissed; a popped fragment is removed, and with it its view models. */
    @Override
    public void remove(NavController.Entry entry) {
        Object shown = entry.shown;
        entry.shown = null;
        if (shown instanceof DialogFragment) {
            if (((DialogFragment) shown).isAdded()) {
                ((DialogFragment) shown).dismissAllowingStateLoss();
            }
        } else if (shown != null) {
            if (shown == current) {
                current = null;
            }
            getChildFragmentManager().beginTransaction().remove((Fragment) shown).commitAllowingStateLoss();
        }
    }
}
