/*
 * Holds the views of the subscriptions screen, which a caller finds and passes in; the class does
 * no inflation or lookup of its own. Seventeen constructor arguments fill the first seventeen
 * fields. Ten more fields are second names for some of those same views, so a change made through
 * either name affects one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelridor.morecravings.widgets.MCVButton;

/** View binding of the my-subscriptions fragment. */
public final class SubscriptionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backIV;
    public final TextView changeMobileTV;
    public final ConstraintLayout headerBGHolder;
    public final ConstraintLayout headerHolder;
    public final TextView promotionalAllTV;
    public final TextView promotionalSmsTV;
    public final TextView promotionalTV;
    public final SwitchCompat pushNotificationSwitch;
    public final SwitchCompat recieveAllSwitch;
    public final MCVButton saveChangesButton;
    public final SwitchCompat smsSwitch;
    public final View smsSwitchBlocker;
    public final View updatePreferenceClickView;
    public final ImageView userIV;
    public final TextView userMobileTV;
    public final TextView userNameTV;
    /**
     * The fields from here down are aliases: none gets a view of its own, and each points at a
     * view also held by an earlier field.
     */
    public final SwitchCompat notificationSwitch;
    public final MCVButton saveBtn;
    public final TextView firstText;
    public final TextView secondText;
    public final MCVButton saveButton;
    public final TextView phoneActionTV;
    public final TextView mainSwitchLabel;
    public final TextView secondarySwitchLabel;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are stored as given with no null or type check, so a null argument leaves both its
     * field and any alias of it null.
     */
    public SubscriptionsBinding(ConstraintLayout root, AppCompatImageView backIV, TextView changeMobileTV, ConstraintLayout headerBGHolder, ConstraintLayout headerHolder, TextView promotionalAllTV, TextView promotionalSmsTV, TextView promotionalTV, SwitchCompat pushNotificationSwitch, SwitchCompat recieveAllSwitch, MCVButton saveChangesButton, SwitchCompat smsSwitch, View smsSwitchBlocker, View updatePreferenceClickView, ImageView userIV, TextView userMobileTV, TextView userNameTV) {
        this.root = root;
        this.backIV = backIV;
        this.changeMobileTV = changeMobileTV;
        this.headerBGHolder = headerBGHolder;
        this.headerHolder = headerHolder;
        this.promotionalAllTV = promotionalAllTV;
        this.promotionalSmsTV = promotionalSmsTV;
        this.promotionalTV = promotionalTV;
        this.pushNotificationSwitch = pushNotificationSwitch;
        this.recieveAllSwitch = recieveAllSwitch;
        this.saveChangesButton = saveChangesButton;
        this.smsSwitch = smsSwitch;
        this.smsSwitchBlocker = smsSwitchBlocker;
        this.updatePreferenceClickView = updatePreferenceClickView;
        this.userIV = userIV;
        this.userMobileTV = userMobileTV;
        this.userNameTV = userNameTV;
        this.notificationSwitch = pushNotificationSwitch;
        // saveBtn and saveButton both refer to saveChangesButton, and firstText and
        // secondarySwitchLabel both refer to promotionalTV. A click listener set through one name
        // replaces one set through another on the same view.
        this.saveBtn = saveChangesButton;
        this.firstText = promotionalTV;
        this.secondText = promotionalSmsTV;
        this.saveButton = saveChangesButton;
        this.phoneActionTV = changeMobileTV;
        this.mainSwitchLabel = promotionalAllTV;
        this.secondarySwitchLabel = promotionalTV;
        this.containerLayout = headerHolder;
        this.contentLayout = headerBGHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
