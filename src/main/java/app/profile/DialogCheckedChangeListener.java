/*
 * One checked-change listener that serves two uses, chosen by kind. Kind 0 treats the target as a
 * Button and enables it exactly while the box is checked; ConfirmDialog uses this for its confirm
 * button. Any other kind treats the target as MySubscriptionsFragment, may refresh its switch
 * states and recolours its text. A target of the wrong type for its kind fails with a
 * ClassCastException.
 */
package app.profile;

import android.content.Context;
import android.widget.Button;
import android.widget.CompoundButton;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import androidx.core.content.ContextCompat;
import app.ui.binding.SubscriptionsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public DialogCheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((Button) this.target).setEnabled(isChecked);
                return;
            default:
                MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) this.target;
                int flags = MySubscriptionsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mySubscriptionsFragment, "this$0");
                // refreshSwitchStates runs only if smsSwitchEnabled was already true. The flag is
                // then set to true, so every call that follows a call setting it will refresh.
                if (mySubscriptionsFragment.smsSwitchEnabled) {
                    mySubscriptionsFragment.refreshSwitchStates();
                }
                mySubscriptionsFragment.smsSwitchEnabled = true;
                // When checked, only secondText turns magenta and firstText keeps its current
                // colour. When unchecked, both texts become charcoal gray.
                if (isChecked) {
                    SubscriptionsBinding checkedBinding = mySubscriptionsFragment.binding;
                    // A null binding, for example after the fragment's view is gone, makes this
                    // check throw.
                    Intrinsics.checkNotNull(checkedBinding);
                    Context checkedContext = mySubscriptionsFragment.requireContext();
                    checkedBinding.secondText.setTextColor(ContextCompat.getColor(checkedContext, R.color.primaryTextMagenta));
                    return;
                }
                SubscriptionsBinding uncheckedBinding = mySubscriptionsFragment.binding;
                Intrinsics.checkNotNull(uncheckedBinding);
                Context uncheckedContext = mySubscriptionsFragment.requireContext();
                int color = ContextCompat.getColor(uncheckedContext, R.color.charcoalGrayText);
                uncheckedBinding.firstText.setTextColor(color);
                SubscriptionsBinding binding = mySubscriptionsFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.secondText.setTextColor(ContextCompat.getColor(mySubscriptionsFragment.requireContext(), R.color.charcoalGrayText));
                return;
        }
    }
}
