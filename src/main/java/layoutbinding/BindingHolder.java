package layoutbinding;

import android.view.View;

/** Views of an included section: its root and the shimmer shown while it loads. */
public class BindingHolder {
    public final View root;
    public final View shimmer;

    public BindingHolder(View root, View shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }
}
