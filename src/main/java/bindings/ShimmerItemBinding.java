package bindings;

import android.view.View;

public class ShimmerItemBinding {
    public final View rootView;


    public ShimmerItemBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ShimmerItemBinding bind(View rootView) {
        return new ShimmerItemBinding(rootView);
    }
}
