package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The menu details screen's scroll views under the names its scroll listener reads.
 * ProfileBinding2 is this binding: its menu-details constructor fills these; its other layout
 * leaves them null.
 */
public class MenuDetailsBinding {
    /** The NestedScrollView that holds the menu. */
    public final View scrollView;
    /** The content above the menu; the menu position is measured below it. */
    public final View headerLayout;
    /** The sticky copy of the category tabs (a HorizontalScrollView). */
    public final View stickyTabsSV;
    /** The view whose height is the scroll offset at which the sticky tabs appear. */
    public final View topLayout;
    /** The category tabs in the page (a HorizontalScrollView). */
    public final View tabsSV;
    public final AppCompatImageView shareIV;
    public final View shareIVBG;

    public MenuDetailsBinding(View scrollView, View headerLayout, View stickyTabsSV, View topLayout, View tabsSV,
            AppCompatImageView shareIV, View shareIVBG) {
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.stickyTabsSV = stickyTabsSV;
        this.topLayout = topLayout;
        this.tabsSV = tabsSV;
        this.shareIV = shareIV;
        this.shareIVBG = shareIVBG;
    }
}
