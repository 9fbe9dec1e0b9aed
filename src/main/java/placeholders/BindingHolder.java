package placeholders;

import android.view.View;

/** A shimmer placeholder block that has no views of its own to look up: only its root. */
public final class BindingHolder {
    public final View root;

    public BindingHolder(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static BindingHolder attach(View root) {
        return new BindingHolder(root);
    }
}
