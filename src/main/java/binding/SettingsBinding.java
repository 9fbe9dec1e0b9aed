/*
 * Holds the views of the settings screen: the header parts (app bar, background image and its
 * holder, user image and name, status overlay, action button) and a nested ContentSettingsBinding
 * for the theme menus below. The nested binding is passed in whole, so its menus are reached as
 * contentSettings.autoMenu and the like rather than as fields of this class. All fields are final
 * and set once; getRoot returns the ConstraintLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;

public class SettingsBinding {
    public final ConstraintLayout rootView;

    public final TextView actionButton;
    public final AppBarLayout appBar;
    public final ImageView bgImage;
    public final ContentSettingsBinding contentSettings;
    public final ConstraintLayout headerBGHolder;
    public final View statusOverlay;
    public final ImageView userIV;
    public final TextView userNameTV;

    public SettingsBinding(ConstraintLayout rootView, TextView actionButton, AppBarLayout appBar, ImageView bgImage, ContentSettingsBinding contentSettings, ConstraintLayout headerBGHolder, View statusOverlay, ImageView userIV, TextView userNameTV) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.bgImage = bgImage;
        this.contentSettings = contentSettings;
        this.headerBGHolder = headerBGHolder;
        this.statusOverlay = statusOverlay;
        this.userIV = userIV;
        this.userNameTV = userNameTV;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
