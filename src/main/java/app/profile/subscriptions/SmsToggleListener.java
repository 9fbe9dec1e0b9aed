/*
 * Couples the notification and SMS switches when the user presses one. Turning on always checks
 * notifications, and checks SMS only if a phone number is stored. Turning off unchecks both. It
 * first clears the fragment's smsSwitchEnabled and newsletterSwitchEnabled flags, so
 * EmailToggleListener skips its refresh on the next change. Finally it recolors the main label.
 */
package app.profile.subscriptions;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import app.ui.widgets.CustomAlertDialog;

/**
 * Checked change listener that switches the notification and SMS toggles together.
 */
public final class SmsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MySubscriptionsFragment fragment;

    public SmsToggleListener(MySubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes that arrive while the button is not pressed, such as ProfileLoadHandler's
        // setChecked calls, fall through with no effect.
        if (buttonView.isPressed()) {
            fragment.smsSwitchEnabled = false;
            fragment.newsletterSwitchEnabled = false;
            int newColor;
            if (buttonView.isChecked()) {
                // With an empty phone, SMS is not switched on and the add-phone message appears
                // instead, but notifications are still checked and the label still turns magenta.
                if (fragment.getSessionManager().getUserPhone().length() == 0) {
                    CustomAlertDialog.CustomAlertFactory.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.add_phone_msg),
                            null, null, null, 28
                    );
                } else {
                    fragment.binding.smsSwitch.setChecked(true);
                }
                fragment.binding.notificationSwitch.setChecked(true);
                newColor = ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.primaryTextMagenta
                );
            } else {
                fragment.binding.notificationSwitch.setChecked(false);
                fragment.binding.smsSwitch.setChecked(false);
                newColor = ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.charcoalGrayText
                );
            }
            // The main label ends magenta after turning on and charcoal gray after turning off,
            // whatever happened to the SMS switch.
            fragment.binding.mainSwitchLabel.setTextColor(newColor);
        }
    }
}
