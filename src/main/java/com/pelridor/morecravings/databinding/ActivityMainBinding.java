/*
 * Inflates the main activity layout and finds its two required views, a toolbar and a navigation
 * host container. The inflate overloads build the view tree and pass its root to bind, which looks
 * each view up by id and builds the binding, or throws naming the first missing id.
 */
package com.pelridor.morecravings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;

public class ActivityMainBinding {
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(ConstraintLayout rootView, Toolbar toolbar, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHostFragment = navHostFragment;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params; the
        // caller sets those when it places the view.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to inflate: the parent only supplies layout params, and the
        // root is added by hand afterwards, so bind always gets the layout root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ActivityMainBinding bind(View rootView) {
        // Holds the id being looked up, so after a break the throw below names the view that
        // failed, for example the toolbar id when that view is absent.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            // Reached only when both views were found; the cast requires the layout's root to be a
            // ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, toolbar, navHostFragment);
        }
        // getResourceName gives the full package:type/entry form of the failing id for the
        // message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
