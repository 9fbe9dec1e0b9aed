/*
 * Holds the cuisines screen's root, back button, list, divider view and a nested ToolbarBinding
 * stored under the name shimmerLayout, all set once in the constructor. getRoot returns the root
 * widened to View.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.views.ToolbarBinding;

/** View binding of fragment_cuisines. */
public final class FragmentCuisinesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backIV;
    public final RecyclerView cuisinesRV;
    /**
     * This field holds a whole nested binding rather than a single view, so its views are reached
     * through that object.
     */
    public final ToolbarBinding shimmerLayout;
    public final View stickyDiv;

    public FragmentCuisinesBinding(ConstraintLayout root, AppCompatImageView backIV, RecyclerView cuisinesRV,
                                   ToolbarBinding shimmerLayout, View stickyDiv) {
        this.root = root;
        this.backIV = backIV;
        this.cuisinesRV = cuisinesRV;
        this.shimmerLayout = shimmerLayout;
        this.stickyDiv = stickyDiv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
