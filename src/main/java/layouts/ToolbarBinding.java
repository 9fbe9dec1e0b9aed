package layouts;

import android.view.View;

/** View binding of an included shimmer section: its root and the shimmer inside (root and shimmer may be the same view). */
public final class ToolbarBinding extends layoutbinding.BindingHolder {
    public ToolbarBinding(View root, View shimmer) {
        super(root, shimmer);
    }
}
