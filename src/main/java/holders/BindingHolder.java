package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;

/**
 * A small included section, in one of three forms: the wishlist action menu (rename / delete),
 * the titled menus grid of the venue page (create), or a loading shimmer (bind). The fields of
 * the other forms stay null.
 */
public class BindingHolder extends databinding.BindingHolder {
    // action menu
    public final View deleteMenu;
    public final View divDiv;
    public final View renameMenu;
    /** The view the menu's show/hide animation scales: the menu itself. */
    public final View circleImageView;
    // menus section
    /** A TextView. */
    public final View titleView;
    /** A RecyclerView. */
    public final View recyclerView;
    /** A TextView. */
    public final View moreButton;

    public BindingHolder(ConstraintLayout root, View deleteMenu, View divDiv, View renameMenu, int variant) {
        super(root, null);
        this.deleteMenu = deleteMenu;
        this.divDiv = divDiv;
        this.renameMenu = renameMenu;
        this.circleImageView = root;
        this.titleView = null;
        this.recyclerView = null;
        this.moreButton = null;
    }

    private BindingHolder(View root, View shimmer, View titleView, View recyclerView, View moreButton) {
        super(root, shimmer);
        this.deleteMenu = null;
        this.divDiv = null;
        this.renameMenu = null;
        this.circleImageView = null;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
    }

    /** Inflates the titled menus section (not attached to parent). */
    public static BindingHolder create(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_menus_section, parent, false);
        View titleView = findRequired(rootView, R.id.titleTV);
        View recyclerView = findRequired(rootView, R.id.menusRV);
        View moreButton = findRequired(rootView, R.id.viewAllTV);
        return new BindingHolder((ConstraintLayout) rootView, null, titleView, recyclerView, moreButton);
    }

    /** Binds a loading shimmer: the root (a FrameLayout) and its shimmer view. */
    public static BindingHolder bind(View rootView) {
        View shimmer = findRequired(rootView, R.id.shimmerView);
        return new BindingHolder(rootView, shimmer, null, null, null);
    }

    private static View findRequired(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
