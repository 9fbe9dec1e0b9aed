package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a root view (as generated view bindings do): each child subtree of the
 * root is searched in order; the root itself is not matched. Null when nothing matches.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return (T) view;
        }
        return null;
    }

    public static View find(View rootView, int id) { return findChildViewById(rootView, id); }

    public static View findChild(View rootView, int id) { return findChildViewById(rootView, id); }

    public static View findChildView(View rootView, int id) { return findChildViewById(rootView, id); }

    public static View findView(View rootView, int id) { return findChildViewById(rootView, id); }

    public static View l(View rootView, int id) { return findChildViewById(rootView, id); }
}
