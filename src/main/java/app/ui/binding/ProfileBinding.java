package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one of two layouts: the profile fragment (first constructor) or the
 * add-to-wishlist sheet (second constructor, through LayoutAddToWishlistDialogBinding). The
 * fields of the other layout stay null.
 */
public class ProfileBinding implements ViewBinding {
    public final View root;

    // fragment_profile
    public final View headerBgHolder;
    public final View headerHolder;
    /** The header the body is sized against (headerHolder). */
    public final View headerLayout;
    /** The header background that is resized (headerBGHolder). */
    public final View bodyLayout;
    public final View scrollView;
    /** A NavMenuBinding. */
    public final Object navMenu;
    public final View avatar;
    public final TextView userName;

    // layout_add_to_wishlist_dialog
    public final View stickyDiv;
    public final View recyclerView;
    public final View doneButton;

    public ProfileBinding(ConstraintLayout root, ConstraintLayout headerBGHolder, ConstraintLayout headerHolder,
            NestedScrollView nestedSV, NavMenuBinding navMenu, ImageView userIV, TextView userNameTV) {
        this.root = root;
        this.headerBgHolder = headerBGHolder;
        this.headerHolder = headerHolder;
        this.headerLayout = headerHolder;
        this.bodyLayout = headerBGHolder;
        this.scrollView = nestedSV;
        this.navMenu = navMenu;
        this.avatar = userIV;
        this.userName = userNameTV;
        this.stickyDiv = null;
        this.recyclerView = null;
        this.doneButton = null;
    }

    protected ProfileBinding(View root, View stickyDiv, RecyclerView recyclerView, View doneButton) {
        this.root = root;
        this.headerBgHolder = null;
        this.headerHolder = null;
        this.headerLayout = null;
        this.bodyLayout = null;
        this.scrollView = null;
        this.navMenu = null;
        this.avatar = null;
        this.userName = null;
        this.stickyDiv = stickyDiv;
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
