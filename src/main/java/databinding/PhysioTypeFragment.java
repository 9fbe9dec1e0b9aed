/*
 * Holds the root ConstraintLayout and four child views, stored once by the constructor with no
 * checks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelridor.morecravings.widgets.MCVButton;

/** Views of the welcome screen: guest button, login button, sound toggle and the background video. */
public class PhysioTypeFragment {
    public final ConstraintLayout rootView;

    public final AppCompatButton footerLabel;
    public final MCVButton primaryAction;
    public final ImageView secondaryAction;
    /**
     * Field names do not follow the view types: textLabel holds the VideoView, footerLabel an
     * AppCompatButton and secondaryAction an ImageView.
     */
    public final VideoView textLabel;

    public PhysioTypeFragment(ConstraintLayout rootView, AppCompatButton footerLabel, MCVButton primaryAction, ImageView secondaryAction, VideoView textLabel) {
        this.rootView = rootView;
        this.footerLabel = footerLabel;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.textLabel = textLabel;
    }

    /**
     * Same object as rootView.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
