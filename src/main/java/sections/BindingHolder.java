/*
 * Holds the views of the offers section, looked up once by inflate: the title, the offers list and
 * the view-all button, under the ConstraintLayout root that root() returns. Each lookup goes
 * through findRequired, so a layout that lacks any of the three ids fails at inflate time and not
 * later in use.
 */
package sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;

/** View binding of layout_offers_section: the venue page's titled offers grid with its view-all button. */
public final class BindingHolder {
    private final ConstraintLayout rootView;
    public final TextView titleView;
    public final RecyclerView offersList;
    public final TextView viewAllButton;

    public BindingHolder(ConstraintLayout rootView, TextView titleView, RecyclerView offersList, TextView viewAllButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.offersList = offersList;
        this.viewAllButton = viewAllButton;
    }

    public ConstraintLayout root() {
        return rootView;
    }

    /** Inflates the section (not attached to parent). */
    public static BindingHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params; the caller adds root() to a
        // container itself.
        View rootView = inflater.inflate(R.layout.layout_offers_section, parent, false);
        TextView titleView = (TextView) findRequired(rootView, R.id.titleTV);
        RecyclerView offersList = (RecyclerView) findRequired(rootView, R.id.offersRV);
        TextView viewAllButton = (TextView) findRequired(rootView, R.id.viewAllTV);
        // The layout's root view must be a ConstraintLayout, or this cast throws.
        return new BindingHolder((ConstraintLayout) rootView, titleView, offersList, viewAllButton);
    }

    /**
     * Searches the root's children for the id. On a miss, the exception carries the resource name
     * of that id, so the broken layout can be found.
     */
    private static View findRequired(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
