/*
 * Holds the views of an outlet carousel row, passed in already found. viewAllTV is typed as a
 * plain View, so any view class, text or not, can fill it.
 */
package app.ui.rows;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of an outlet carousel row: title, view-all and the outlets list. */
public final class FooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView outletsRV;
    public final TextView titleTV;
    public final View viewAllTV;

    public FooterBinding(ConstraintLayout root, RecyclerView outletsRV, TextView titleTV, View viewAllTV) {
        this.root = root;
        this.outletsRV = outletsRV;
        this.titleTV = titleTV;
        this.viewAllTV = viewAllTV;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
