package views;

import android.view.View;

/** The view-binding lookup under the name the gallery screen uses; see {@link ViewFinder}. */
public final class ChildViews {
    private ChildViews() {
    }

    public static View find(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
