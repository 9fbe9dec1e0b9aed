/*
 * Recolors the main and secondary switch labels when a compound button changes state, and decides
 * from the fragment's newsletterSwitchEnabled flag whether the fragment should refresh its switch
 * states. The listener shares that flag with SmsToggleListener, which clears it on a user press.
 */
package app.profile.subscriptions;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

/**
 * Checked change listener that updates the switch label colors.
 */
public final class EmailToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MySubscriptionsFragment fragment;

    public EmailToggleListener(MySubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The first change after the flag has been cleared skips the refresh. The flag is then
        // set, so every later change refreshes.
        if (fragment.newsletterSwitchEnabled) {
            fragment.refreshSwitchStates();
        }
        fragment.newsletterSwitchEnabled = true;

        // Checked only tints the secondary label magenta. Unchecked grays both the main and the
        // secondary label, so the main label's checked color is left to SmsToggleListener.
        if (isChecked) {
            int primary = ContextCompat.getColor(
                    fragment.requireContext(), R.color.primaryTextMagenta);
            fragment.binding.secondarySwitchLabel.setTextColor(primary);
        } else {
            int gray = ContextCompat.getColor(
                    fragment.requireContext(), R.color.charcoalGrayText);
            fragment.binding.mainSwitchLabel.setTextColor(gray);
            fragment.binding.secondarySwitchLabel.setTextColor(
                    ContextCompat.getColor(
                            fragment.requireContext(), R.color.charcoalGrayText));
        }
    }
}
