/*
 * Holds a CoordinatorLayout root and a Toolbar, both set once by the constructor and exposed as
 * final fields.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ToolbarBinding {
    public final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    public ToolbarBinding(CoordinatorLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
