/*
 * A no-argument callback that starts the UniversalActivity screen with the "contact_support" key
 * from the OTP entry fragment it holds, and returns Unit so that it fits where Kotlin's Function0
 * is expected.
 */
package app.otp.callbacks;

import com.pelridor.morecravings.ui.UniversalActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactSupportFromOtpAction extends Lambda implements Function0 {
    public final EditOTPFragment fragment;

    public ContactSupportFromOtpAction(EditOTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // me.Function0
    public final Object invoke() {
        int i2 = UniversalActivity.STABLE;
        EditOTPFragment editOTPFragment = this.fragment;
        // Because requireContext throws once the fragment is detached, invoke is only usable while
        // the OTP fragment is still attached.
        editOTPFragment.startActivity(UniversalActivity.IntentFactory.createIntent(editOTPFragment.requireContext(), null, "contact_support"));
        return Unit.INSTANCE;
    }
}
