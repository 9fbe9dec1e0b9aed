package views;

import android.view.View;

/** The view-binding lookup under the name the home screen uses; see {@link ViewFinder}. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
