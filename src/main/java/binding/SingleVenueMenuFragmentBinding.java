package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The single-venue menu screen as the layout listener sees it: its collapsing header. */
public class SingleVenueMenuFragmentBinding {
    public final ConstraintLayout rootView;

    public final View headerLayout;

    public SingleVenueMenuFragmentBinding(ConstraintLayout rootView, View headerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
