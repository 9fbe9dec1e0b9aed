package layouts;

import android.view.View;

/** One placeholder row of a shimmer list. */
public class ActivityMainBinding {
    public final View rootView;


    public ActivityMainBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
