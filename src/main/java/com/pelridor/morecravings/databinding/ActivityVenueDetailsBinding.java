/*
 * Inflates the venue details activity layout and finds its single required view, the navigation
 * host container. inflate builds the tree and passes its root to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.pelridor.morecravings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;

public class ActivityVenueDetailsBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    public ActivityVenueDetailsBinding(ConstraintLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVenueDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVenueDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is applied by hand after inflating, so bind always sees the layout's own root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_venue_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ActivityVenueDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the throw after the labeled block can name it.
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityVenueDetailsBinding((ConstraintLayout) rootView, navHostFragment);
        }
        // Reached only when navHostFragment is absent; the message carries the id's full resource
        // name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
