/*
 * Binds the special codes screen: inflate builds the layout and hands its root to bind, which
 * looks up fourteen child views in a fixed order and stores them with the root as final fields.
 * All lookups share one labeled block. The first view not found breaks out of it, and the id left
 * in the shared variable names that view in the thrown NullPointerException. Unlike the other
 * fields, shimmerLayout holds a nested ShimmerBinding built from its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;

/**
 * View binding of fragment_special_codes: the header, the list of code inputs and the loading shimmer.
 */
public final class FragmentSpecialCodesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final View appbarOverLayView;
    public final AppCompatImageView backIV;
    public final ConstraintLayout contentHolder;
    public final ConstraintLayout headerBGHolder;
    public final LinearLayoutCompat inputHolderLL;
    public final ShimmerBinding shimmerLayout;
    public final View stickyDiv;
    public final ImageView userIV;
    public final TextView userNameTV;
    /**
     * collapsingToolbar, headerView, footerView and contentLayout are kept as plain Views, so code
     * needing their concrete types must cast.
     */
    public final View collapsingToolbar;
    public final View headerView;
    public final View footerView;
    public final View contentLayout;

    public FragmentSpecialCodesBinding(ConstraintLayout rootView, AppBarLayout appBar, View appbarOverLayView, AppCompatImageView backIV, ConstraintLayout contentHolder, ConstraintLayout headerBGHolder, LinearLayoutCompat inputHolderLL, ShimmerBinding shimmerLayout, View stickyDiv, ImageView userIV, TextView userNameTV, View collapsingToolbar, View headerView, View footerView, View contentLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appbarOverLayView = appbarOverLayView;
        this.backIV = backIV;
        this.contentHolder = contentHolder;
        this.headerBGHolder = headerBGHolder;
        this.inputHolderLL = inputHolderLL;
        this.shimmerLayout = shimmerLayout;
        this.stickyDiv = stickyDiv;
        this.userIV = userIV;
        this.userNameTV = userNameTV;
        this.collapsingToolbar = collapsingToolbar;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSpecialCodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToRoot false, so parent only supplies layout params, then
        // attaches by hand when asked. parent must be non-null in that case. bind runs on the
        // inflated root either way.
        View root = inflater.inflate(R.layout.fragment_special_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static FragmentSpecialCodesBinding bind(View rootView) {
        // id is written before each lookup and read only after the block, so on a break it holds
        // exactly the id that failed. For example, if backIV is absent, the block exits with id
        // set to R.id.backIV, the message names that resource, and the views already found are
        // dropped.
        int id;
        missingId: {
            // The app bar is looked up as R.id.app_bar, not R.id.appBar.
            id = R.id.app_bar;
            // findChildViewById is generic, so each assignment casts to the declared type. A view
            // of the wrong type throws ClassCastException there, not the missing-view error.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.appbarOverLayView;
            View appbarOverLayView = ViewBindings.findChildViewById(rootView, id);
            if (appbarOverLayView == null) {
                break missingId;
            }
            id = R.id.backIV;
            AppCompatImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }
            id = R.id.contentHolder;
            ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }
            id = R.id.headerBGHolder;
            ConstraintLayout headerBGHolder = ViewBindings.findChildViewById(rootView, id);
            if (headerBGHolder == null) {
                break missingId;
            }
            id = R.id.inputHolderLL;
            LinearLayoutCompat inputHolderLL = ViewBindings.findChildViewById(rootView, id);
            if (inputHolderLL == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            // This runs before the stickyDiv lookup, so the nested binding is built even when a
            // later view turns out to be missing.
            ShimmerBinding shimmerLayout = ShimmerBinding.bind(shimmerLayoutView);
            id = R.id.stickyDiv;
            View stickyDiv = ViewBindings.findChildViewById(rootView, id);
            if (stickyDiv == null) {
                break missingId;
            }
            id = R.id.userIV;
            ImageView userIV = ViewBindings.findChildViewById(rootView, id);
            if (userIV == null) {
                break missingId;
            }
            id = R.id.userNameTV;
            TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
            if (userNameTV == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            View collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // This is reached only when all fourteen lookups succeeded. rootView must itself be a
            // ConstraintLayout for the cast to hold.
            return new FragmentSpecialCodesBinding((ConstraintLayout) rootView, appBar, appbarOverLayView, backIV, contentHolder, headerBGHolder, inputHolderLL, shimmerLayout, stickyDiv, userIV, userNameTV, collapsingToolbar, headerView, footerView, contentLayout);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is
        // appended to the fixed message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
