/*
 * Holds the views of the verify-e-mail panel, each set once from the constructor, and returns the
 * panel's ConstraintLayout from getRoot. Nothing here looks up views or inflates.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the verify-e-mail panel inside the home mail card. */
public final class PanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView actionIcon;
    public final TextView actionButtonText;
    public final TextView titleText;
    /**
     * Typed as a LinearLayout, not a Button; actionIcon and actionButtonText are held as separate
     * fields.
     */
    public final LinearLayout verifyMailButton;
    public final TextView bodyText;
    /**
     * A second ConstraintLayout, distinct from root.
     */
    public final ConstraintLayout verifyCard;
    /**
     * Stored as given; no method here reads it.
     */
    public final int variant;

    public PanelBinding(ConstraintLayout root, AppCompatImageView actionIcon, TextView actionButtonText, TextView titleText, LinearLayout verifyMailButton, TextView bodyText, ConstraintLayout verifyCard, int variant) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.actionButtonText = actionButtonText;
        this.titleText = titleText;
        this.verifyMailButton = verifyMailButton;
        this.bodyText = bodyText;
        this.verifyCard = verifyCard;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
