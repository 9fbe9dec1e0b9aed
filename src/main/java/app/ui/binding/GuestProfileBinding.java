/*
 * Holds the views of either layout, depending on which constructor built the instance. Callers
 * must know which layout was bound, because reading a field of the other layout yields null.
 * getRoot returns root either way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of two layouts the code binds under this one name: the guest profile (fragment_guest_profile)
 * and the outlet menu (fragment_menu). Each constructor sets the views of its layout; the others stay null.
 */
public class GuestProfileBinding {
    /**
     * root is the only final field and the only one both constructors set; the view fields below
     * are not final and can be reassigned after construction.
     */
    public final ConstraintLayout root;

    // fragment_guest_profile
    public TextView actionButton;
    public ConstraintLayout headerHolder;
    public View menuAbout;
    public ConstraintLayout menuHolder;
    public View menuPrivacy;
    public View menuSettings;
    public View menuSupport;
    public View menuTerms;
    public NestedScrollView nestedSV;

    // fragment_menu
    public AppBarLayout appBar;
    public AppCompatImageView closeIV;
    public AppCompatImageView favIV;
    public View favIVBG;
    public RecyclerView menuGridRV;
    public TextView outletNameTV;
    public AppCompatImageView shareIV;
    public View shareIVBG;
    public View stickyDiv;

    /**
     * Takes the nine guest profile views in the order of the fields above and stores each as
     * given, null included.
     */
    public GuestProfileBinding(ConstraintLayout root, TextView actionButton, ConstraintLayout headerHolder, View menuAbout,
            ConstraintLayout menuHolder, View menuPrivacy, View menuSettings, View menuSupport, View menuTerms, NestedScrollView nestedSV) {
        this.root = root;
        this.actionButton = actionButton;
        this.headerHolder = headerHolder;
        this.menuAbout = menuAbout;
        this.menuHolder = menuHolder;
        this.menuPrivacy = menuPrivacy;
        this.menuSettings = menuSettings;
        this.menuSupport = menuSupport;
        this.menuTerms = menuTerms;
        this.nestedSV = nestedSV;
    }

    /**
     * Takes the menu views in field order. stickyDiv here belongs to the menu layout, not to the
     * guest profile.
     */
    public GuestProfileBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView closeIV, AppCompatImageView favIV,
            View favIVBG, RecyclerView menuGridRV, TextView outletNameTV, AppCompatImageView shareIV, View shareIVBG, View stickyDiv) {
        this.root = root;
        this.appBar = appBar;
        this.closeIV = closeIV;
        this.favIV = favIV;
        this.favIVBG = favIVBG;
        this.menuGridRV = menuGridRV;
        this.outletNameTV = outletNameTV;
        this.shareIV = shareIV;
        this.shareIVBG = shareIVBG;
        this.stickyDiv = stickyDiv;
    }

    /**
     * Returns root for either layout, since it is the one field both constructors set.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
