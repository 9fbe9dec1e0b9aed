/*
 * Holds the views of the settings content section: the auto, dark-theme and light-theme
 * MCSelectableMenu items and a back image, all under a ConstraintLayout root. It has no lookup of
 * its own, and SettingsBinding keeps one of these as its contentSettings field.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelridor.morecravings.widgets.MCSelectableMenu;

public class ContentSettingsBinding {
    public final ConstraintLayout rootView;

    public final MCSelectableMenu autoMenu;
    public final AppCompatImageView backIV;
    public final MCSelectableMenu darkThemeMenu;
    public final MCSelectableMenu lightThemeMenu;

    public ContentSettingsBinding(ConstraintLayout rootView, MCSelectableMenu autoMenu, AppCompatImageView backIV, MCSelectableMenu darkThemeMenu, MCSelectableMenu lightThemeMenu) {
        this.rootView = rootView;
        this.autoMenu = autoMenu;
        this.backIV = backIV;
        this.darkThemeMenu = darkThemeMenu;
        this.lightThemeMenu = lightThemeMenu;
    }

    /**
     * Returns the root given to the constructor, unchanged.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
