/*
 * Inflates the create-wishlist dialog layout and finds its four required views: a title, an
 * MCVEditText name field and cancel and confirm buttons, under a FrameLayout root. inflate builds
 * the view tree and passes its root to bind, which looks the views up by id in that order. The
 * first one not found stops the lookup and raises an exception naming its id, so a returned
 * binding always has all four views set.
 */
package com.pelridor.morecravings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVEditText;

public class LayoutCreateWishlistDialogBinding {
    public final FrameLayout rootView;

    public final TextView titleTV;
    public final MCVEditText nameET;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;

    public LayoutCreateWishlistDialogBinding(FrameLayout rootView, TextView titleTV, MCVEditText nameET, AppCompatButton cancelButton, AppCompatButton confirmButton) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.nameET = nameET;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutCreateWishlistDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCreateWishlistDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards only when asked, so bind gets
        // the dialog's own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_create_wishlist_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static LayoutCreateWishlistDialogBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks to the throw after it, with id still set to the
        // failing view's id.
        missingId: {
            id = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }
            id = R.id.nameET;
            // The cast requires the layout to declare nameET as an MCVEditText; another type
            // throws ClassCastException, not the missing-view error.
            MCVEditText nameET = (MCVEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameET == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // All four views found; the cast requires the dialog layout's root to be a
            // FrameLayout.
            return new LayoutCreateWishlistDialogBinding((FrameLayout) rootView, titleTV, nameET, cancelButton, confirmButton);
        }
        // For a missing confirmButton this gives com.pelridor.morecravings:id/confirmButton, which
        // the message below carries.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
